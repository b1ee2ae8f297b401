package com.global.core.location;

import com.global.core.IBackgroundWatcher;
import com.global.guacamole.data.location.Location;
import com.global.guacamole.storage.PersistentObject;
import com.global.guacamole.storage.Preferences;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The device location is read only while the app is in the foreground and is then stored. Else,
 * and when no fix exists, the stored location is given, which is invalid until one was stored.
 */
public class GetLastKnownLocationInteractor {

    private final LocationModel locationModel;
    private final PersistentObject<Location> storedLocation;
    private final IBackgroundWatcher backgroundWatcher;

    @Inject
    public GetLastKnownLocationInteractor(
            LocationModel locationModel,
            Preferences preferences,
            IBackgroundWatcher backgroundWatcher) {
        this.locationModel = locationModel;
        this.storedLocation = preferences.getLastKnownLocation();
        this.backgroundWatcher = backgroundWatcher;
    }

    public Single<Location> getLastKnownLocation() {
        return backgroundWatcher.getStateObservable()
                .firstElement()
                .filter(isForeground -> isForeground)
                .flatMap(isForeground -> locationModel.getLastKnownLocation())
                .map(fix -> new Location(fix.getLatitude(), fix.getLongitude(), true))
                .doOnSuccess(storedLocation::put)
                .switchIfEmpty(Single.fromCallable(storedLocation::get));
    }

    /** Gives the stored location when the device takes longer than timeoutMs. */
    public Single<Location> getLastKnownLocation(long timeoutMs) {
        return getLastKnownLocation()
                .timeout(timeoutMs, TimeUnit.MILLISECONDS, Single.fromCallable(storedLocation::get));
    }
}
