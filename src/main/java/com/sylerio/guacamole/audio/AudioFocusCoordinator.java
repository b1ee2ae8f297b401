/*
 * Tracks which Android audio focus the app holds and gives it to one IAudioPlayer at a time,
 * pausing, resuming, ducking or unducking that player as system focus changes arrive. Callers ask
 * for focus through requestFullFocus or requestTransientFocus. These ask the system again only
 * when the focus already held is too weak, then make the given player current. Players report
 * completion through dispatchFinished. The request path and the focus listener share mCurrentFocus
 * and mCurrentPlayer, and -1 in mCurrentFocus means no focus is held.
 */
package com.sylerio.guacamole.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;

import com.global.guacamole.types.Logger;
import com.sylerio.guacamole.playback.service.IAudioPlayer;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Action1;

@Singleton
public class AudioFocusCoordinator {

    private static final Logger LOG = Logger.FACTORY.create(AudioFocusCoordinator.class);
    private final AudioFocusProvider mFocusProvider;
    /**
     * Called with the listener to give focus back; abandonFocus is its only caller.
     */
    private final Action1<OnAudioFocusChangeListener> mFocusReleaser;
    /**
     * The player that focus changes act on; null when no player owns focus.
     */
    private IAudioPlayer mCurrentPlayer;
    /**
     * The same listener instance is passed both when requesting and when abandoning focus.
     */
    private final OnAudioFocusChangeListener mAudioFocusChangeListener
            = new OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            // The previous value is kept because resuming only follows a transient loss: GAIN
            // after LOSS_TRANSIENT resumes and unducks, while GAIN after LOSS_TRANSIENT_CAN_DUCK
            // only unducks.
            int previousFocus = mCurrentFocus;
            mCurrentFocus = focusChange;
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (previousFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        resumeCurrentPlayer();
                    }
                    unduckCurrentPlayer();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    pauseCurrentPlayer();
                    // Permanent loss drops the player, so a later GAIN neither resumes nor unducks
                    // it.
                    mCurrentPlayer = null;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Transient loss keeps the player, so the next GAIN can resume it.
                    pauseCurrentPlayer();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    duckCurrentPlayer();
                    break;
            }
        }
    };
    /**
     * Set when the coordinator pauses the player itself, so that player's next dispatchFinished is
     * swallowed instead of clearing it as current.
     */
    private boolean mSurpressDispatchFinished = false;
    /**
     * -1 means no focus is held; otherwise this is the last granted request or the last change the
     * listener reported.
     */
    private int mCurrentFocus = -1;

    /**
     * Takes the request and release steps as arguments, so the focus logic can run against
     * something other than AudioManager.
     */
    AudioFocusCoordinator(final AudioFocusProvider focusProvider,
            final Action1<OnAudioFocusChangeListener> focusReleaser) {
        mFocusProvider = focusProvider;
        mFocusReleaser = focusReleaser;
    }

    @Inject
    AudioFocusCoordinator(final Context context) {
        this((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }

    private AudioFocusCoordinator(final AudioManager audioManager) {
        // Requests focus on the music stream and treats a result of 1 as granted;
        // abandonAudioFocus is passed as the releaser.
        this((listener, focus) -> audioManager.requestAudioFocus(listener,
                AudioManager.STREAM_MUSIC, focus) == 1, audioManager::abandonAudioFocus);
    }

    public boolean requestFullFocus(final IAudioPlayer player) {
        // Full focus already counts as held under GAIN or LOSS_TRANSIENT_CAN_DUCK. From
        // GAIN_TRANSIENT, LOSS_TRANSIENT or no focus, a new GAIN request is made, and a refusal
        // returns false without changing the player.
        if (!hasFullFocus() && !requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN)) {
            return false;
        }
        onFocusAcquired(player);
        return true;
    }

    public boolean requestTransientFocus(final IAudioPlayer player) {

        // Any full focus or GAIN_TRANSIENT satisfies this. For example, with mCurrentFocus at GAIN
        // no request is made and the player simply becomes current.
        if (!hasTransientFocus() && !requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)) {
            return false;
        }
        onFocusAcquired(player);
        return true;
    }

    public void dispatchFinished(final IAudioPlayer player, final boolean abandonFocus) {
        // Reports from a player that is not current are ignored.
        if (player != mCurrentPlayer) {
            return;
        }
        if (mSurpressDispatchFinished) {
            mSurpressDispatchFinished = false;
            return;
        }
        mCurrentPlayer = null;
        // With abandonFocus false, focus stays held with no current player, so the next request
        // for the same or weaker focus skips the system call.
        if (abandonFocus) {
            abandonFocus();
        }
    }

    private boolean requestAudioFocus(final int focus) {
        // Any held focus is given up first, which also clears mCurrentPlayer, so onFocusAcquired
        // then finds no previous player to pause.
        abandonFocus();
        if (mFocusProvider.requestAudioFocus(mAudioFocusChangeListener, focus)) {
            mCurrentFocus = focus;
            return true;
        }
        return false;
    }

    private void onFocusAcquired(final IAudioPlayer player) {
        // A different player replaces the current one after the old one is paused; passing the
        // current player again changes nothing.
        if (mCurrentPlayer != player) {
            pauseCurrentPlayer();
            mCurrentPlayer = player;
        }
    }

    private void abandonFocus() {
        // Releasing only when focus is held keeps repeated calls from reaching the releaser twice.
        if (mCurrentFocus != -1) {
            mCurrentPlayer = null;
            mFocusReleaser.call(mAudioFocusChangeListener);
            mCurrentFocus = -1;
        }
    }

    private void resumeCurrentPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.resume();
            if (mCurrentFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                duckCurrentPlayer();
            }
        } else {
            // Focus regained with no player to resume is handed straight back.
            abandonFocus();
        }
    }

    private void pauseCurrentPlayer() {
        if (mCurrentPlayer != null) {
            // The flag is set before pausing, so the next dispatchFinished from this player is
            // ignored once.
            mSurpressDispatchFinished = true;
            stopCurrentPlayer();
        }
    }

    private void stopCurrentPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.pause();
        }
    }

    private void duckCurrentPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.duck();
        }
    }

    private void unduckCurrentPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.unduck();
        }
    }

    /**
     * Ducked focus counts as full here, so a ducked player asking for full focus skips the system
     * call.
     */
    private boolean hasFullFocus() {
        return mCurrentFocus == AudioManager.AUDIOFOCUS_GAIN
                || mCurrentFocus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;
    }

    private boolean hasTransientFocus() {
        return hasFullFocus() || mCurrentFocus == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
    }

    /**
     * The request step used by requestAudioFocus; returns whether the given focus kind was granted
     * to the listener.
     */
    interface AudioFocusProvider {

        boolean requestAudioFocus(OnAudioFocusChangeListener listener, int focus);
    }
}
