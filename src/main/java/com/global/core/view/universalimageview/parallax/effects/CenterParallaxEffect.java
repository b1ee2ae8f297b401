/*
 * Measures how far a view's centre sits from a reference view's centre, as a fraction of the
 * reference view's size, using their on-screen visible rectangles.
 */
package com.global.core.view.universalimageview.parallax.effects;

import android.graphics.Rect;
import android.view.View;

public class CenterParallaxEffect extends AbstractParallaxEffect {
    private View mReferenceView;

    public CenterParallaxEffect(View pView, View pReferenceView) {
        super(pView);
        mReferenceView = pReferenceView;
    }

    @Override
    public void invalidate() {
        // Without both views, the previous ratios are kept.
        if (mReferenceView == null || mView == null) {
            return;
        }

        final Rect referenceViewRect = new Rect();
        mReferenceView.getGlobalVisibleRect(referenceViewRect);
        final Rect imageViewRect = new Rect();
        mView.getGlobalVisibleRect(imageViewRect);

        final int imageViewRectCenterX = imageViewRect.left + imageViewRect.width() / 2;
        final int referenceViewRectCenterX = referenceViewRect.left + referenceViewRect.width() / 2;

        // Example: the image centre is at x=700 and the reference spans 0 to 1000, centred at 500,
        // so mX = 200 / 1000 = 0.2. Storing into a float first keeps the division from truncating.
        mX = (imageViewRectCenterX - referenceViewRectCenterX);
        mX = mX / referenceViewRect.width();

        final int imageViewRectCenterY = imageViewRect.top + imageViewRect.height() / 2;
        final int referenceViewRectCenterY = referenceViewRect.top + referenceViewRect.height() / 2;

        mY = (imageViewRectCenterY - referenceViewRectCenterY);
        mY = mY / referenceViewRect.height();
    }
}
