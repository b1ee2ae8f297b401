/*
 * Builds each setting once in the constructor, all on one storage group. Every getter therefore
 * returns the same wrapper, and reads and writes go straight to storage.
 */
package com.global.guacamole.storage;

import com.global.guacamole.data.location.Location;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's own settings and state, in the storage group "preferences". Renaming a key strands
 * the value stored under the old one.
 */
@Singleton
public class Preferences {

    private static final String GROUP_KEY = "preferences";

    private final PersistentBoolean onboardingPagesDone;
    private final PersistentLong onboardingFinishedTimestamp;
    private final PersistentBoolean downloadOverMeteredNetwork;
    private final PersistentObject<Location> lastKnownLocation;

    @Inject
    public Preferences(IPersistentStorageFactory persistentStorageFactory, Gson gson) {
        // All four settings share this group, so their key strings must stay distinct.
        IPersistentStorage storage = persistentStorageFactory.create(GROUP_KEY);
        onboardingPagesDone = new PersistentBoolean(storage, "onboarding_pages_done", false);
        // get returns -1 until a value has been set.
        onboardingFinishedTimestamp = new PersistentLong(storage, "onboarding_finished_timestamp", -1L);
        // Off until the user turns it on.
        downloadOverMeteredNetwork = new PersistentBoolean(storage, "download_over_metered_network", false);
        // The default Location(0, 0, false) comes back while nothing is stored. Stored JSON is
        // decoded into Location by Gson.
        lastKnownLocation = new PersistentObject<>(gson, storage, "last_known_location", Location.class,
                new Location(0, 0, false));
    }

    public PersistentBoolean getOnboardingPagesDone() {
        return onboardingPagesDone;
    }

    /** Milliseconds since the epoch, -1 until recorded. */
    public PersistentLong getOnboardingFinishedTimestamp() {
        return onboardingFinishedTimestamp;
    }

    public PersistentBoolean getDownloadOverMeteredNetwork() {
        return downloadOverMeteredNetwork;
    }

    public PersistentObject<Location> getLastKnownLocation() {
        return lastKnownLocation;
    }
}
