/*
 * Holds the user's persisted settings: last played station, whether the station picker was used,
 * sign-in state and account, a compliance flag and a sign-in gate counter. Every value lives in
 * one storage group, created once in the constructor. Each getter returns a shared typed wrapper
 * over one key in that group, and reads and writes go through those wrappers. clearForSignOut
 * erases only the two sign-in entries.
 */
package com.global.guacamole.storage;

import com.global.guacamole.data.signin.UserAccountDetails;
import com.global.guacamole.types.Logger;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * There is one instance per Dagger component, so all callers share the same wrappers.
 */
@Singleton
public class UserPreferences {

    private static final Logger LOG = Logger.FACTORY.create(UserPreferences.class);

    private static final String USER_GROUP_KEY = "user_preferences";

    private static final String LAST_PLAYED_STATION_KEY = "last_station";
    private static final String USER_INTERACTED_WITH_STATION_PICKER_KEY = "user_interacted_with_station_picker";
    private static final String SIGNED_IN_STATE_KEY = "signed_in_state";
    private static final String SIGNED_IN_ACCOUNT_KEY = "signed_in_account";
    private static final String MYRADIO_COMPLIANCE_PREF_KEY = "myradio_compliance";
    private static final String HARD_SIGN_IN_GATE_TOTAL_COUNT = "hard_sign_in_gate_total_count";

    private final PersistentString mLastPlayedStation;
    private final InterProcessPersistentBoolean mUserInteractedWithStationPicker;
    private final InterProcessPersistentBoolean mSignInState;
    private final InterProcessPersistentObject<UserAccountDetails> mSignedInAccount;
    private final InterProcessPersistentBoolean mMyRadioCompliance;
    private final InterProcessPersistentInteger mHardSignInGateTotalCount;

    private final IInterProcessStorage mUserPersistentStorage;

    @Inject
    public UserPreferences(IInterProcessStorageFactory persistentStorageFactory,
                           IAvocadoPersistentStorage avocadoPersistentStorage,
                           Gson gson) {
        // The group is created first because every wrapper below is bound to it.
        mUserPersistentStorage = persistentStorageFactory.create(USER_GROUP_KEY);
        // The null default means no station has been stored yet.
        mLastPlayedStation = new PersistentString(mUserPersistentStorage, LAST_PLAYED_STATION_KEY, null);
        mUserInteractedWithStationPicker = new InterProcessPersistentBoolean(mUserPersistentStorage, USER_INTERACTED_WITH_STATION_PICKER_KEY, false);
        mSignInState = new InterProcessPersistentBoolean(mUserPersistentStorage, SIGNED_IN_STATE_KEY, false);
        // Gson converts the account under its key, and a new empty UserAccountDetails is passed as
        // the default value.
        mSignedInAccount = new InterProcessPersistentObject<>(gson, mUserPersistentStorage, SIGNED_IN_ACCOUNT_KEY, UserAccountDetails.class, new UserAccountDetails());
        // The default comes from the value stored under the same key in the other storage. It is
        // read once, here at construction, so a later change there does not alter this default.
        mMyRadioCompliance = new InterProcessPersistentBoolean(
            mUserPersistentStorage,
            MYRADIO_COMPLIANCE_PREF_KEY,
            avocadoPersistentStorage.getBoolean(MYRADIO_COMPLIANCE_PREF_KEY, false)
        );
        mHardSignInGateTotalCount = new InterProcessPersistentInteger(
            mUserPersistentStorage,
            HARD_SIGN_IN_GATE_TOTAL_COUNT,
            0
        );
    }

    /**
     * The last played station, picker interaction, compliance flag and gate count all survive
     * sign-out.
     */
    public void clearForSignOut() {
        mSignInState.remove();
        mSignedInAccount.remove();
    }

    public PersistentString getLastPlayedStation() {
        return mLastPlayedStation;
    }

    public InterProcessPersistentBoolean getUserInteractedWithStationPicker() {
        return mUserInteractedWithStationPicker;
    }

    public InterProcessPersistentBoolean getSignInState() {
        return mSignInState;
    }

    public InterProcessPersistentObject<UserAccountDetails> getSignedInAccount() {
        return mSignedInAccount;
    }

    public InterProcessPersistentBoolean getMyRadioCompliance() {
        return mMyRadioCompliance;
    }

    /**
     * Gives package-private access to the raw storage group that backs every wrapper here.
     */
    IInterProcessStorage getUserPersistentStorage() {
        return mUserPersistentStorage;
    }

    public InterProcessPersistentInteger getHardSignInGateTotalCount() {
        return mHardSignInGateTotalCount;
    }
}
