/*
 * Supplies the player id sent with stream requests, read from the dax_player_id string resource
 * through ResourceProvider.
 */
package com.sylerio.guacamole.utils;

import com.global.core.IStreamUrlPlayerId;
import com.sylerio.guacamole.R;

import javax.inject.Inject;

/**
 * The player id this app sends with its stream requests.
 */
public class StreamUrlPlayerId implements IStreamUrlPlayerId {

    private final ResourceProvider mResourceProvider;

    @Inject
    public StreamUrlPlayerId(ResourceProvider resourceProvider) {
        mResourceProvider = resourceProvider;
    }

    /**
     * Read on each call, not cached, so it follows the current resource configuration.
     */
    @Override
    public String getDaxId() {
        return mResourceProvider.getString(R.string.dax_player_id);
    }
}
