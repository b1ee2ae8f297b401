/*
 * Gives the most recent location that any enabled provider already holds, without requesting a new
 * fix. The lookup runs when the Maybe is subscribed, on the subscribing thread.
 */
package com.global.core.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class LocationModel {

    private final Context context;

    @Inject
    public LocationModel(Context context) {
        this.context = context;
    }

    /**
     * The newest fix the enabled providers already have; empty without a location permission or a
     * fix.
     */
    public Maybe<Location> getLastKnownLocation() {
        // fromCallable completes empty when the lookup returns null.
        return Maybe.fromCallable(this::findLastKnownLocation);
    }

    @SuppressLint("MissingPermission")
    private Location findLastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // && binds before ||, so this returns null when there is no manager or when neither the
        // fine nor the coarse permission is granted; either one is enough.
        if (manager == null || !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // Picks the newest fix by time; on equal times the provider listed first is kept.
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
