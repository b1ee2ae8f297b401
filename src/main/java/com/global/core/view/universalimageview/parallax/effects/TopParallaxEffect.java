package com.global.core.view.universalimageview.parallax.effects;

import android.graphics.Rect;
import android.view.View;

/**
 * The Y ratio is the part of the view's height scrolled off above its visible area: 0 while the
 * top edge shows, towards 1 as the view leaves at the top. The X ratio stays 0.
 */
public class TopParallaxEffect extends AbstractParallaxEffect {

    public TopParallaxEffect(View pView) {
        super(pView);
    }

    @Override
    public void invalidate() {
        if (mView == null || mView.getHeight() == 0) {
            return;
        }

        final Rect visibleRect = new Rect();
        if (!mView.getLocalVisibleRect(visibleRect)) {
            return;
        }

        mY = (float) visibleRect.top / mView.getHeight();
    }
}
