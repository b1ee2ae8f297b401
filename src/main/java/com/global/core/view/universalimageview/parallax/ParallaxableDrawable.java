/*
 * A drawable that wraps another, scales it to cover its bounds, and draws it shifted by a parallax
 * offset. onBoundsChange works out the scaled size and how far the image can travel. parallaxTo
 * stores fractional positions and invalidates, and draw turns those into a canvas translation.
 * Most other calls forward to the wrapped drawable, while the intrinsic size reports the width and
 * height given at construction. onAttachedToImageView relays the wrapped drawable's invalidate and
 * schedule calls to this wrapper's own callback, which must be set by then.
 */
package com.global.core.view.universalimageview.parallax;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParallaxableDrawable extends Drawable {

    private Drawable mWrappedDrawable;
    private float mHorizontalParallax;
    private float mVerticalParallax;
    /**
     * Pixel ranges the image can move, recomputed on every bounds change; draw multiplies them by
     * the parallax fractions.
     */
    private float mHorizontalParallaxDistance;
    private float mVerticalParallaxDistance;
    private int mWidth;
    private int mHeight;
    /**
     * Assigned from a primitive in the constructor, so it is not null here; it picks between the
     * two offset formulas.
     */
    private Boolean mParallaxWithinBounds;

    public ParallaxableDrawable(Drawable pDrawable, int pWidth, int pHeight, boolean pParallaxWithinBounds) {
        mWrappedDrawable = pDrawable;
        mWidth = pWidth;
        mHeight = pHeight;
        mHorizontalParallax = 0;
        mVerticalParallax = 0;
        mParallaxWithinBounds = pParallaxWithinBounds;
    }

    @Override
    public void draw(final Canvas canvas) {
        final float horizontalParallaxDistance;
        final float verticalParallaxDistance;

        // Within bounds, an image scaled to 1200 wide in a 1000-wide view has a distance of 200,
        // so a fraction of 0.5 shifts it 100 pixels left. Otherwise the distance is 2200 and 1000
        // is subtracted, so fraction 0 starts the image one view width to the right and fraction 1
        // leaves it fully to the left.
        if (mParallaxWithinBounds) {
            horizontalParallaxDistance = mHorizontalParallax * mHorizontalParallaxDistance;
            verticalParallaxDistance = mVerticalParallax * mVerticalParallaxDistance;
        } else {
            horizontalParallaxDistance = (mHorizontalParallax * mHorizontalParallaxDistance) - mWidth;
            verticalParallaxDistance = (mVerticalParallax * mVerticalParallaxDistance) - mHeight;
        }

        // Save and restore keep the translation from leaking into anything else drawn on this
        // canvas.
        canvas.save();
        canvas.translate(-horizontalParallaxDistance, -verticalParallaxDistance);
        mWrappedDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int pAlpha) {
        mWrappedDrawable.setAlpha(pAlpha);
    }

    @Override
    public void setColorFilter(ColorFilter pColorFilter) {
        mWrappedDrawable.setColorFilter(pColorFilter);
    }

    @Override
    public int getOpacity() {
        return mWrappedDrawable.getOpacity();
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        float wrappedDrawableWidth = mWrappedDrawable.getMinimumWidth();
        float wrappedDrawableHeight = mWrappedDrawable.getMinimumHeight();

        // Taking the larger scale makes the image cover the bounds in both directions: a 500x500
        // image in 1000x600 bounds gets scales 2 and 1.2, so it becomes 1000x1000.
        float widthScale = bounds.width() / wrappedDrawableWidth;
        float heightScale = bounds.height() / wrappedDrawableHeight;

        float scale = heightScale;
        if (widthScale > heightScale)
        {
            scale = widthScale;
        }

        float newWidth = scale * wrappedDrawableWidth;
        float newHeight = scale * wrappedDrawableHeight;

        // The image is anchored at the origin; all positioning comes from the translation in draw.
        mWrappedDrawable.setBounds(0, 0, (int) newWidth, (int) newHeight);

        if (mParallaxWithinBounds) {
            // With the 1000x1000 example and a 1000x600 construction size, horizontal travel is 0
            // and vertical travel is 400 pixels.
            mHorizontalParallaxDistance = newWidth - mWidth;
            mVerticalParallaxDistance = newHeight - mHeight;
        } else {
            mHorizontalParallaxDistance = newWidth + mWidth;
            mVerticalParallaxDistance = newHeight + mHeight;
        }
    }

    @Override
    public boolean setState(int[] stateSet) {
        super.setState(stateSet);
        return mWrappedDrawable.setState(stateSet);
    }

    @Nullable
    @SuppressWarnings("deprecation")
    @Override
    public ConstantState getConstantState() {
        return mWrappedDrawable.getConstantState();
    }

    @Override
    public boolean isStateful() {
        return mWrappedDrawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        mWrappedDrawable.jumpToCurrentState();
    }

    @SuppressWarnings("deprecation")
    @Override
    public int[] getState() {
        return mWrappedDrawable.getState();
    }

    @Override
    public Drawable mutate() {
        // The mutated inner drawable is kept, so later state or alpha changes do not reach
        // drawables that share its constant state; the wrapper itself is returned.
        mWrappedDrawable = mWrappedDrawable.mutate();
        return this;
    }

    /**
     * Reports zero minimum size, while the intrinsic size below is the construction width and
     * height.
     */
    @Override
    public int getMinimumHeight() {
        return 0;
    }

    @Override
    public int getMinimumWidth() {
        return 0;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return mWrappedDrawable.getPadding(padding);
    }

    public void parallaxTo(float pHorizontalParallax, float pVerticalParallax) {
        // Redraws only when a fraction actually changes, so repeated updates with the same values
        // trigger no work.
        if (mHorizontalParallax != pHorizontalParallax || mVerticalParallax != pVerticalParallax) {
            mHorizontalParallax = pHorizontalParallax;
            mVerticalParallax = pVerticalParallax;
            invalidateSelf();
        }
    }

    public void onAttachedToImageView() {
        mWrappedDrawable.setCallback(new Callback() {
            @Override
            public void invalidateDrawable(@NonNull Drawable who) {
                // Forwards the request to the host callback and also invalidates this wrapper, so
                // the translated frame is redrawn.
                getCallback().invalidateDrawable(who);
                invalidateSelf();
            }

            @Override
            public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                getCallback().scheduleDrawable(who, what, when);
            }

            @Override
            public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                getCallback().unscheduleDrawable(who, what);
            }
        });
    }

}
