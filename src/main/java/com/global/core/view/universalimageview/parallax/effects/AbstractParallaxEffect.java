/*
 * Base for effects that turn a view's position into horizontal and vertical ratios. Subclasses
 * recompute mX and mY in invalidate, and both start at 0.
 */
package com.global.core.view.universalimageview.parallax.effects;

import android.view.View;

public abstract class AbstractParallaxEffect {
    protected final View mView;

    protected float mX = 0f;
    protected float mY = 0f;

    AbstractParallaxEffect(View pView) {
        mView = pView;
    }

    public float getXRatio() {
        return mX;
    }

    public float getYRatio() {
        return mY;
    }

    public abstract void invalidate();
}
