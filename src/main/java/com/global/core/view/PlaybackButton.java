/*
 * Configures a state-animated image button for stream playback. It registers one icon and content
 * description for each of the playing, paused and stopped states, plus animated drawables for
 * moving between playing and each of the other two. BUFFERING gets no icon and is rejected by
 * setAction, which reports it through the injected analytics logger.
 */
package com.global.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.global.core.R;
import com.global.core.analytics.AnalyticsLogger;
import com.global.guacamole.playback.streams.StreamStatus;

import javax.inject.Inject;

public class PlaybackButton extends StateAnimatedButton<StreamStatus.State>
{
    @Inject
    AnalyticsLogger analyticsLogger;

    public PlaybackButton(Context context)
    {
        super(context);
        init();
    }

    public PlaybackButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public PlaybackButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init()
    {
        // setActions must run first: it allocates the per-state arrays, sized to every
        // StreamStatus.State value, that addAction and addTransition write into.
        setActions(StreamStatus.State.values());
        addAction(StreamStatus.State.PLAYING, R.drawable.ic_play, R.string.resume_content_description);
        addAction(StreamStatus.State.PAUSED, R.drawable.ic_pause, R.string.pause_content_description);
        addAction(StreamStatus.State.STOPPED, R.drawable.ic_stop, R.string.stop_content_description);

        // No transition is registered between paused and stopped, so that change falls back to the
        // static icon.
        addTransition(StreamStatus.State.PLAYING, StreamStatus.State.PAUSED, R.drawable.avd_play_to_pause);
        addTransition(StreamStatus.State.PAUSED, StreamStatus.State.PLAYING, R.drawable.avd_pause_to_play);
        addTransition(StreamStatus.State.PLAYING, StreamStatus.State.STOPPED, R.drawable.avd_play_to_stop);
        addTransition(StreamStatus.State.STOPPED, StreamStatus.State.PLAYING, R.drawable.avd_stop_to_play);
    }

    @Override
    public void setAction(StreamStatus.State state)
    {
        if (state == StreamStatus.State.BUFFERING)
        {
            // Requires analyticsLogger to have been injected before this path runs; the button
            // keeps its previous state instead of changing.
            analyticsLogger.logException(new RuntimeException("Playback action cannot be buffering"));
            return;
        }
        super.setAction(state);
    }
}
