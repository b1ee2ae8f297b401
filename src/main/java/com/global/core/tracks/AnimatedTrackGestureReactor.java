/*
 * Turns touches on a track view into a swipe-to-dismiss gesture. Touches go to a
 * TrackGestureDetector, whose callbacks drag the view left as the finger scrolls and, on release,
 * either commit a swipe or spring the view back. A swipe is committed by a fast leftward fling or
 * by a drag past 60% of the view's width, and the TrackViewListener hears of it before any
 * slide-out starts. Taps reach the listener even when swiping is off.
 */
package com.global.core.tracks;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.global.guacamole.types.Logger;

public class AnimatedTrackGestureReactor implements View.OnTouchListener {

    private static final int BACK_TO_DEFAULT_ANIMATION_DELAY_MS = 15;
    public static final int SLIDE_AWAY_ANIMATION_DURATION_MS = 500;
    private static final float SWIPE_THRESHOLD = 0.6f;
    private static final Logger LOG = Logger.FACTORY.create(AnimatedTrackGestureReactor.class);

    private final TrackViewListener mTrackViewListener;
    private final TrackGestureDetector mTrackGestureDetector;
    private final boolean mAnimateAfterSwipe;

    public AnimatedTrackGestureReactor(ViewGroup view, TrackViewListener listener, final boolean isSwipeable, final boolean animateAfterSwipe) {
        mTrackViewListener = listener;
        mAnimateAfterSwipe = animateAfterSwipe;
        mTrackGestureDetector = new TrackGestureDetector(view, new TrackGestureDetector.TrackGestureListener() {

            @Override
            public void onTap() {
                listener.onTap();
            }

            @Override
            public void onFling() {
                if (isSwipeable) {
                    onSwipe(view);
                }
            }

            @Override
            public void onScroll(int scrolledBy) {
                if (isSwipeable) {
                    // scrolledBy is the distance since the last event and is positive for leftward
                    // movement, so subtracting it follows the finger. Clamping at 0 stops the view
                    // moving right of its resting place.
                    int translationX = (int) (view.getTranslationX() - scrolledBy);
                    view.setTranslationX(Math.min(0, translationX));
                    listener.onScroll();
                }
            }

            @Override
            public boolean onScrollEnd() {
                // For example, with a measured width of 1000 and a translation of -650, the ratio
                // 0.65 passes the threshold. Returning true keeps this up event from reaching the
                // gesture detector.
                if (isSwipeable && (Math.abs(view.getTranslationX()) / view.getMeasuredWidth() > SWIPE_THRESHOLD)) {
                    onSwipe(view);
                    return true;
                }
                returnToOrigin(view);
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mTrackGestureDetector.onTouch(v, event);
    }

    private void onSwipe(View view) {
        mTrackViewListener.onSwipe();
        // An up event reaches onScrollEnd before any fling is detected, so a fling swipe arrives
        // with returnToOrigin already running, and cancelling stops it. Without slide-away, the
        // view stays where the drag left it.
        view.animate().cancel();
        if (mAnimateAfterSwipe) {
            slideAway(view);
        }
    }

    private void slideAway(View view) {
        view.animate()
                .translationX(-view.getWidth())
                .setDuration(SLIDE_AWAY_ANIMATION_DURATION_MS)
                .alpha(0)
                .start();
    }

    private void returnToOrigin(View view) {
        view.animate()
                .setStartDelay(BACK_TO_DEFAULT_ANIMATION_DELAY_MS)
                .translationX(0)
                .alpha(1)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }
}
