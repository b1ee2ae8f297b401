/*
 * An AppCompat image view that hands its work to three helpers, each built around this view: one
 * loads bitmaps from URLs, one handles parallax, and one enforces an aspect ratio. The public
 * setters only forward to the matching helper. onMeasure asks the aspect-ratio helper whether to
 * replace the incoming measure specs before the normal image view measurement runs.
 */
package com.global.core.view.universalimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.global.guacamole.playback.tracks.data.IImageUrl;
import com.global.guacamole.types.Logger;
import com.global.guacamole.types.SuccessListener;

public class UniversalImageView extends AppCompatImageView {

    private static final Logger LOG = Logger.FACTORY.create(UniversalImageView.class);
    private final ImageViewRequestHelper mImageViewRequestHelper;
    private final ImageViewParallaxHelper mImageViewParallaxHelper;
    private final ImageViewAspectRatioHelper mImageViewAspectRatioHelper;

    /**
     * Constructor for code use: the helpers are created, but unlike the attribute constructor,
     * none of them reads XML attributes.
     */
    public UniversalImageView(Context context) {
        super(context);
        mImageViewRequestHelper = new ImageViewRequestHelper(this);
        mImageViewParallaxHelper = new ImageViewParallaxHelper(this);
        mImageViewAspectRatioHelper = new ImageViewAspectRatioHelper(this);
    }

    /**
     * All three helpers must exist before any of them reads attributes. Each then reads its own
     * values from the same attribute set and default style.
     */
    public UniversalImageView (Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        mImageViewRequestHelper = new ImageViewRequestHelper(this);
        mImageViewParallaxHelper = new ImageViewParallaxHelper(this);
        mImageViewAspectRatioHelper = new ImageViewAspectRatioHelper(this);
        mImageViewRequestHelper.loadFromAttributes(attrs, defStyleAttr);
        mImageViewParallaxHelper.loadFromAttributes(attrs, defStyleAttr);
        mImageViewAspectRatioHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Inflation entry point; it passes a default style attribute of 0 so that the three-argument
     * constructor does all the setup.
     */
    public UniversalImageView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setSuccessListener(SuccessListener<Bitmap> pCallback) {
        mImageViewRequestHelper.setSuccessListener(pCallback);
    }

    public void setUrl (String pUrl) {
        mImageViewRequestHelper.fetchBitmap(pUrl);
    }

    public void setUrl (IImageUrl pImageUrl) {
        mImageViewRequestHelper.fetchBitmap(pImageUrl);
    }

    public void setUrl (String pUrl, String pTempUrl) {
        mImageViewRequestHelper.fetchBitmap(pUrl, pTempUrl);
    }

    public void setUrl (IImageUrl pImageUrl, IImageUrl pImageThumbnailUrl) {
        mImageViewRequestHelper.fetchBitmap(pImageUrl, pImageThumbnailUrl);
    }

    public void setAspectRatio(int pWidth, int pHeight) {
        mImageViewAspectRatioHelper.setAspectRatio(pWidth, pHeight);
    }

    public void setPlaceholder (int pPlaceholderResource) {
        mImageViewRequestHelper.setPlaceholder(pPlaceholderResource);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the helper returns true, it has computed adjusted specs that replace the parent's.
        // Otherwise measurement goes ahead with the specs as given.
        if (mImageViewAspectRatioHelper.onMeasure(widthMeasureSpec, heightMeasureSpec)) {
            super.onMeasure(mImageViewAspectRatioHelper.getMeasureSpec().widthMeasureSpec, mImageViewAspectRatioHelper.getMeasureSpec().heightMeasureSpec );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
