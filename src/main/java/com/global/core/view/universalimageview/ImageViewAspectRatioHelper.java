/*
 * Computes measure specs that keep an image view at a configured width-to-height ratio. The view's
 * onMeasure passes its incoming specs here; on true the adjusted pair sits in a reused
 * MeasureSpecWH read through getMeasureSpec, and on false the original specs apply.
 */
package com.global.core.view.universalimageview;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import com.global.core.R;

class ImageViewAspectRatioHelper
{
    /**
     * One instance is overwritten by every onMeasure call, so its values must be read before the
     * next measure pass.
     */
    private final MeasureSpecWH mMeasureSpecWH = new MeasureSpecWH();
    private final ImageView mImageView;
    private int mAspectWidth = 0;
    private int mAspectHeight = 0;

    static class MeasureSpecWH
    {
        public int widthMeasureSpec;
        public int heightMeasureSpec;
    }

    ImageViewAspectRatioHelper(ImageView imageView)
    {
        mImageView = imageView;
    }

    void loadFromAttributes(AttributeSet attrs, final int defStyle)
    {
        TypedArray a = mImageView.getContext().getTheme()
            .obtainStyledAttributes(attrs, R.styleable.UniversalImageView, defStyle, 0);

        if (a != null)
        {
            mAspectWidth = a.getInt(R.styleable.UniversalImageView_aspectWidth, 0);
            mAspectHeight = a.getInt(R.styleable.UniversalImageView_aspectHeight, 0);

            a.recycle();
        }

        mImageView.requestLayout();
    }

    /**
     * Sets a new aspect ratio.
     *
     * @param aspectWidth  Width ratio
     * @param aspectHeight Height ratio
     */
    void setAspectRatio(int aspectWidth, int aspectHeight)
    {
        mAspectWidth = aspectWidth;
        mAspectHeight = aspectHeight;

        mImageView.requestLayout();
    }

    boolean onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Zero on either side turns the ratio off; this also keeps the divisions below from
        // dividing by zero.
        if (mAspectWidth == 0 || mAspectHeight == 0)
            return false;

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final int widthRatio = mAspectWidth;
        final int heightRatio = mAspectHeight;

        final int widthAtHeight = heightSize * widthRatio / heightRatio;
        final int heightAtWidth = widthSize * heightRatio / widthRatio;

        // When both sides are fixed or both are open there is nothing to derive, so the specs stay
        // unchanged.
        if ((widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) ||
            (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED))
        {
            return false;
        }
        else if (widthMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.UNSPECIFIED &&
            (heightMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.UNSPECIFIED))
        {
            // Height drives here: height EXACTLY with width not EXACTLY, or height AT_MOST with
            // width UNSPECIFIED. At 16:9 with height EXACTLY 90, widthAtHeight is 160, and a width
            // AT_MOST 120 caps it to an exact 120.
            int calculatedWidth = widthMode == MeasureSpec.AT_MOST ?
                Math.min(widthAtHeight, widthSize) : widthAtHeight;

            mMeasureSpecWH.widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY);

            mMeasureSpecWH.heightMeasureSpec = heightMeasureSpec;

            return true;
        }
        else if (heightMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.UNSPECIFIED &&
            (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.UNSPECIFIED))
        {
            // Mirror case driven by width: the height becomes widthSize * heightRatio /
            // widthRatio, truncated, and limited by heightSize when that is AT_MOST.
            int calculatedHeight = heightMode == MeasureSpec.AT_MOST ?
                Math.min(heightAtWidth, heightSize) : heightAtWidth;

            mMeasureSpecWH.widthMeasureSpec = widthMeasureSpec;

            mMeasureSpecWH.heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY);

            return true;
        }
        else
        {
            // Only both AT_MOST reaches here. At 16:9 within 400 by 90, widthAtHeight is 160,
            // under 400, so width becomes exactly 160 and height keeps its AT_MOST spec.
            if (widthSize > widthAtHeight)
            {
                mMeasureSpecWH.widthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(widthAtHeight, MeasureSpec.EXACTLY);

                mMeasureSpecWH.heightMeasureSpec = heightMeasureSpec;
            }
            else
            {
                mMeasureSpecWH.widthMeasureSpec = widthMeasureSpec;

                mMeasureSpecWH.heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(heightAtWidth, MeasureSpec.EXACTLY);
            }

            return true;
        }
    }

    MeasureSpecWH getMeasureSpec()
    {
        return mMeasureSpecWH;
    }
}
