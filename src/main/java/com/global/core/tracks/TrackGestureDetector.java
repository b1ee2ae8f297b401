/*
 * Wraps Android's GestureDetector to report taps, leftward flings, horizontal scroll distances and
 * the end of each gesture to a TrackGestureListener. Once a scroll begins, it asks the view's
 * parents not to intercept touches, so an enclosing container cannot take over the drag. It
 * releases that request when the finger lifts or the gesture is cancelled.
 */
package com.global.core.tracks;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TrackGestureDetector implements View.OnTouchListener {

    private final TrackGestureListener mListener;
    private final ViewGroup mView;
    private final GestureDetector mGestureDetector;
    private boolean mIsIntercepted = false;

    public TrackGestureDetector(ViewGroup view, TrackGestureListener listener) {
        mView = view;
        mGestureDetector = new GestureDetector(view.getContext(), new GestureListener());
        mListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Up and cancel are handled before the gesture detector sees the event. If onScrollEnd
        // claims the event, the detector never gets that up, so no tap or fling fires for it.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mIsIntercepted) {
                mView.requestDisallowInterceptTouchEvent(false);
                mIsIntercepted = false;
            }
            if (mListener.onScrollEnd()) {
                return true;
            }
        }
        return mGestureDetector.onTouchEvent(event);
    }

    private class GestureListener implements GestureDetector.OnGestureListener {

        private static final int SWIPE_THRESHOLD_VELOCITY = 300;

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Returning true for the down event makes onTouch consume it, so the view goes on
            // receiving the rest of the gesture's events.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            mListener.onTap();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent firstMotionEvent, MotionEvent secondMotionEvent, float distanceX, float distanceY) {
            if (!mIsIntercepted) {
                // The request is made once per gesture; mIsIntercepted is reset on up or cancel so
                // the next gesture asks again.
                mView.requestDisallowInterceptTouchEvent(true);
                mIsIntercepted = true;
            }
            mListener.onScroll((int) distanceX);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            // velocityX is negative for leftward motion. Only a leftward fling faster than 300
            // pixels per second counts; rightward flings never do.
            if (-velocityX > SWIPE_THRESHOLD_VELOCITY) {
                mListener.onFling();
                return true;
            }
            return false;
        }
    }

    public interface TrackGestureListener {

        void onTap();

        void onFling();

        void onScroll(int distance);

        boolean onScrollEnd();
    }
}
