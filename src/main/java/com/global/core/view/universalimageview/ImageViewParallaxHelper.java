/*
 * Shifts an image view's drawable by an effect computed before each frame. With parallaxEnabled
 * set, a pre-draw listener stays registered while the view is attached; each pass resolves a
 * reference view once, creates the effect chosen by parallaxType, wraps the current drawable in a
 * ParallaxableDrawable and moves it by the effect's ratios, scaled and offset by the configured
 * attributes.
 */
package com.global.core.view.universalimageview;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.global.core.R;
import com.global.core.view.universalimageview.parallax.ParallaxableDrawable;
import com.global.core.view.universalimageview.parallax.effects.AbstractParallaxEffect;
import com.global.core.view.universalimageview.parallax.effects.CenterParallaxEffect;
import com.global.core.view.universalimageview.parallax.effects.ParallaxEffectType;
import com.global.core.view.universalimageview.parallax.effects.TopParallaxEffect;
import com.global.guacamole.types.Logger;

class ImageViewParallaxHelper
{
    private static final Logger LOG = Logger.FACTORY.create(ImageViewParallaxHelper.class);

    private final ImageView mView;
    private ParallaxableDrawable mParallaxDrawable;
    private AbstractParallaxEffect mEffect;
    private View mReferenceView;
    private boolean mEnabled = false;
    private int mReferenceId = 0;
    private float mHorizontalRatio = 0.f;
    private float mHorizontalOffset = 0.f;
    private float mVerticalRatio = 0.f;
    private float mVerticalOffset = 0.f;
    private ParallaxEffectType mParallaxType = ParallaxEffectType.CENTER;
    /**
     * A single listener instance, so the add and remove calls on attach and detach refer to the
     * same object.
     */
    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = this::preDraw;

    public ImageViewParallaxHelper(ImageView imageView)
    {
        mEffect = null;

        mView = imageView;
    }

    /* package */ void loadFromAttributes(AttributeSet attrs, final int defStyle)
    {
        TypedArray a = mView.getContext().getTheme()
            .obtainStyledAttributes(attrs, R.styleable.ImageViewParallaxHelper, defStyle, 0);

        if (a != null)
        {
            mEnabled = a.getBoolean(R.styleable.ImageViewParallaxHelper_parallaxEnabled, false);
            mReferenceId = a.getResourceId(R.styleable.ImageViewParallaxHelper_parallaxReference, 0);
            mHorizontalRatio = a.getFloat(R.styleable.ImageViewParallaxHelper_parallaxHorizontalRatio, 0.f);
            mHorizontalOffset = a.getFloat(R.styleable.ImageViewParallaxHelper_parallaxHorizontalOffset, 0.f);
            mVerticalRatio = a.getFloat(R.styleable.ImageViewParallaxHelper_parallaxVerticalRatio, 0.f);
            mVerticalOffset = a.getFloat(R.styleable.ImageViewParallaxHelper_parallaxVerticalOffset, 0.f);
            // The stored integer indexes values(), so it must be a valid ordinal of
            // ParallaxEffectType; it defaults to CENTER.
            mParallaxType = ParallaxEffectType.values()[a.getInt(R.styleable.ImageViewParallaxHelper_parallaxType, mParallaxType.ordinal())];

            a.recycle();
        }

        if (mEnabled)
        {
            // This listener runs before every frame while the view is attached to a window.
            mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View v)
                {
                    v.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v)
                {
                    v.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
                }
            });
            // Registers at once when the view is already attached, since the attach callback only
            // fires on later attachments.
            if (mView.isAttachedToWindow())
            {
                mView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
            }
        }
    }

    private boolean preDraw()
    {
        // Returning true in every branch lets the frame draw; a hidden or zero-sized view is just
        // skipped.
        if ((!mView.isShown()) ||
            (mView.getWidth() == 0) ||
            (mView.getHeight() == 0))
            return true;

        // Resolved lazily at draw time; if the lookup gives null it is retried on the next frame.
        if (mReferenceView == null)
        {
            if (mReferenceId != 0)
            {
                mReferenceView = mView.getRootView().findViewById(mReferenceId);
            }
            else
            {
                mReferenceView = (View) mView.getParent();
            }

            if (mReferenceView != null)
            {
                // The effect is created once, with the first reference view found; TOP does not
                // use the reference view.
                if (mEffect == null)
                {
                    mEffect = createParallaxEffect();
                }
            }
        }

        Drawable drawable = mView.getDrawable();
        if (drawable == null)
        {
            mParallaxDrawable = null;
            return true;
        }

        // After setImageDrawable the view returns the wrapper itself, so this matches on later
        // frames; any other drawable, such as a newly loaded image, is wrapped again at the view's
        // current size.
        if ((mParallaxDrawable == null) ||
            (mParallaxDrawable != drawable))
        {
            mParallaxDrawable = new ParallaxableDrawable(mView.getDrawable(), mView.getWidth(), mView.getHeight(), false);
            mView.setImageDrawable(mParallaxDrawable);
            mParallaxDrawable.onAttachedToImageView();
        }

        if (mEffect != null &&
            mParallaxDrawable != null)
        {
            mEffect.invalidate();
            // Each axis is effect ratio times configured ratio plus offset, around 0.5: with
            // ratios and offsets at 0 the target is (0.5, 0.5); an effect ratio of 0.2 with a
            // configured ratio of 0.5 gives 0.6.
            mParallaxDrawable.parallaxTo(
                mEffect.getXRatio() * mHorizontalRatio + mHorizontalOffset + 0.5f,
                mEffect.getYRatio() * mVerticalRatio + mVerticalOffset + 0.5f
            );
        }

        return true;
    }

    @Nullable
    @MainThread
    private AbstractParallaxEffect createParallaxEffect()
    {
        switch (mParallaxType)
        {
            case TOP:
                return new TopParallaxEffect(mView);

            case CENTER:
                return new CenterParallaxEffect(mView, mReferenceView);

            // A type without a case yields no effect, so the drawable is wrapped but never moved.
            default:
                return null;
        }
    }
}
