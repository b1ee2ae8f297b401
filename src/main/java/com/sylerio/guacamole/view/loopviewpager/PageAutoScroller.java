/*
 * Moves a pager to its next page every ten seconds until stopped. A shared background scheduler
 * times the ticks, and a Handler posts each page change back to the thread that created this
 * object, where the view is touched.
 */
package com.sylerio.guacamole.view.loopviewpager;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PageAutoScroller {

    private static final int SLIDE_DELAY_MS = 10 * 1000;

    private final IPagerView mView;
    private final Handler mHandler = new Handler();

    /**
     * Static, so every scroller shares this single scheduling thread.
     */
    private static final ScheduledExecutorService mWorker =
            Executors.newScheduledThreadPool(1);

    private ScheduledFuture<?> mScheduledFuture;

    public PageAutoScroller(IPagerView viewPager) {
        mView = viewPager;
    }

    public void start() {
        // Cancelling first means repeated start calls never stack two timers.
        stop();
        mScheduledFuture = mWorker.scheduleAtFixedRate(() -> mHandler.post(mView::goToNextPage),
                SLIDE_DELAY_MS, SLIDE_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (mScheduledFuture != null) {
            // With false, a tick already running finishes, so one posted page change may still
            // occur.
            mScheduledFuture.cancel(false);
            mScheduledFuture = null;
        }
    }
}
