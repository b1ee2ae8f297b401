package com.sylerio.guacamole.behaviors;

import android.media.AudioManager;
import android.os.Bundle;

import com.global.core.behavioral.activity.IBehaviorActivity;
import com.global.core.behavioral.lifecycle.behaviors.AbstractActivityBehavior;

/**
 * Lets the volume keys set the playback volume while the host is shown.
 */
public class PlaybackBehavior extends AbstractActivityBehavior {

    @Override
    public void onCreate(IBehaviorActivity activity, Bundle savedInstanceState) {
        activity.getCompatActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
