/*
 * Loads bitmaps into an image view through Glide, with placeholder, error image, optional
 * thumbnail, cross-fade and fixed-size overrides taken from view attributes. IImageUrl requests
 * resolve to a URL for the view's measured width times scaleFactor, so a request made before
 * measurement is stored and issued from a one-shot pre-draw listener; plain string URLs load at
 * once. loadFromAttributes must run before fetching, since it reads the attributes and creates
 * that listener.
 */
package com.global.core.view.universalimageview;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.global.core.R;
import com.global.guacamole.playback.tracks.data.IImageUrl;
import com.global.guacamole.types.Logger;
import com.global.guacamole.types.SuccessListener;

class ImageViewRequestHelper
{
    private static final Logger LOG = Logger.FACTORY.create(ImageViewRequestHelper.class);
    /**
     * Square override size for requests from views that have a transition name but no width yet.
     */
    private static final int UNKNOWN_REASON_SIZE_FOR_TRANSITION = 256;

    private IImageUrl mImageUrl;
    private IImageUrl mThumbnailImageUrl;
    private final ImageView mView;
    private Drawable mPlaceholder;
    private float mScaleFactor;
    private int mOverrideDimen;
    private int mOverrideThumbnailDimen;

    private ViewTreeObserver.OnPreDrawListener mPreDrawListener;

    /**
     * Optional; when null, loads complete without a callback.
     */
    private SuccessListener<Bitmap> mSuccessListener = null;
    private boolean mFadeIn = false;

    ImageViewRequestHelper(ImageView imageView)
    {
        mView = imageView;
    }

    void loadFromAttributes(AttributeSet attrs, final int defStyle)
    {
        @DrawableRes int placeholderRes = 0;

        TypedArray a = mView.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UniversalImageView, defStyle, 0);

        if (a != null)
        {
            placeholderRes = a.getResourceId(R.styleable.UniversalImageView_placeholder, 0);
            mFadeIn = a.getBoolean(R.styleable.UniversalImageView_fadeIn, false);
            // Defaults to 1 when the attribute is missing, so the requested width equals the
            // measured width.
            mScaleFactor = a.getFloat(R.styleable.UniversalImageView_scaleFactor, 1f);
            mOverrideDimen = a.getInt(R.styleable.UniversalImageView_overrideDimen, 0);
            mOverrideThumbnailDimen = a.getInt(R.styleable.UniversalImageView_overrideThumbnailDimen, 0);

            a.recycle();
        }

        // The attribute placeholder wins; otherwise an existing placeholder is kept, and only when
        // none is set is the theme's artworkPlaceholder used.
        if (placeholderRes != 0)
        {
            mPlaceholder = ContextCompat.getDrawable(mView.getContext(), placeholderRes);
        }
        else if (mPlaceholder == null)
        {
            loadPlaceholderFromTheme();
        }

        // In the layout editor only the placeholder is shown.
        if (mView.isInEditMode())
        {
            mView.setImageDrawable(mPlaceholder);
        }

        // This listener removes itself after each pre-draw whether or not a URL was pending;
        // fetchBitmap adds it again when a URL must wait for measurement.
        mPreDrawListener = new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // Fetch a pending image once the view has been measured
                if (mImageUrl != null)
                {
                    // Both URLs are resolved for getImageWidth; a measured width of 300 with
                    // scaleFactor 1.5 gives 450 pixels.
                    fetchBitmapInternal(
                        mImageUrl.getImageUrl(getImageWidth()),
                        mThumbnailImageUrl != null ?
                            mThumbnailImageUrl.getImageUrl(getImageWidth()) :
                            null);
                }

                // Removing itself makes the listener one-shot; fetchBitmap registers it again when
                // another load has to wait.
                mView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        };

        mView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
    }

    // region Image Fetching
    void fetchBitmap(final IImageUrl url)
    {
        fetchBitmap(url, null);
    }

    void fetchBitmap(final IImageUrl url, final IImageUrl thumbnailUrl)
    {
        mImageUrl = url;
        mThumbnailImageUrl = thumbnailUrl;

        // An unmeasured view has no width to size the URL, so the URLs are kept for the pre-draw
        // listener. Removing before adding keeps a single registration across repeated calls. If
        // loadFromAttributes has not run, the listener is null and the URLs are only stored.
        if (mView.getMeasuredWidth() <= 0)
        {
            if (mPreDrawListener != null)
            {
                mView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
                mView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
            }
            return;
        }

        fetchBitmapInternal(url.getImageUrl(getImageWidth()), thumbnailUrl != null ? thumbnailUrl.getImageUrl(getImageWidth()) : null);
    }

    void fetchBitmap(String url)
    {
        fetchBitmap(url, null);
    }

    void fetchBitmap(String url, String thumbnailUrl)
    {
        // Clearing the stored IImageUrls stops a still-registered pre-draw listener from replacing
        // this load with an older one.
        mImageUrl = null;
        mThumbnailImageUrl = null;
        fetchBitmapInternal(url, thumbnailUrl);
    }
    // endregion

    void setPlaceholder(int placeholder)
    {
        this.mPlaceholder = ContextCompat.getDrawable(mView.getContext(), placeholder);
    }

    void setSuccessListener(SuccessListener<Bitmap> successListener)
    {
        this.mSuccessListener = successListener;
    }

    private void fetchBitmapInternal(final String url, @Nullable String thumbnailUrl)
    {
        RequestListener<Bitmap> requestListener = new RequestListener<Bitmap>()
        {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
            {
                LOG.e("Load failed " + url);
                // Returning false in both callbacks lets Glide go on to set the resource or error
                // placeholder on the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
            {
                if (mSuccessListener != null && resource != null)
                {
                    mSuccessListener.onRequestSuccess(resource);
                }
                return false;
            }
        };

        // With a thumbnail URL, the thumbnail request uses its own override size and is shown
        // until the full image arrives.
        RequestBuilder<Bitmap> requestBuilder = thumbnailUrl != null ?
            createRequest(url, mOverrideDimen).thumbnail(createRequest(thumbnailUrl, mOverrideThumbnailDimen)) :
            createRequest(url, mOverrideDimen);

        requestBuilder.listener(requestListener).into(mView);
    }

    private RequestBuilder<Bitmap> createRequest(String url, int overrideDimen)
    {
        RequestOptions options = new RequestOptions()
            .placeholder(mPlaceholder)
            .error(mPlaceholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter();

        if (overrideDimen > 0)
        {
            // A positive override requests a square of that size, for example 200 by 200, and
            // dontTransform drops the fitCenter set above.
            options = options.override(overrideDimen, overrideDimen).dontTransform();
        }

        // This sets the memory category on the shared Glide instance, so it affects every load in
        // the app, not just this view.
        Glide.get(mView.getContext()).setMemoryCategory(MemoryCategory.HIGH);

        // Applied after the attribute override, so for these views it replaces it.
        if (mView.getTransitionName() != null && mView.getWidth() == 0)
        {
            // Views with a transition name but no width yet get a fixed size
            options = options.override(UNKNOWN_REASON_SIZE_FOR_TRANSITION, UNKNOWN_REASON_SIZE_FOR_TRANSITION);
        }

        RequestBuilder<Bitmap> requestBuilder = Glide.with(mView.getContext()).asBitmap().load(url).apply(options);

        if (mFadeIn)
        {
            requestBuilder = requestBuilder.transition(BitmapTransitionOptions.withCrossFade());
        }

        return requestBuilder;
    }

    private void loadPlaceholderFromTheme()
    {
        TypedArray a = mView.getContext().obtainStyledAttributes(new int[] { R.attr.artworkPlaceholder});
        if (a != null)
        {
            mPlaceholder = a.getDrawable(0);
            a.recycle();
        }
    }

    private int getImageWidth()
    {
        // The product is truncated to int; an unmeasured view gives 0.
        return (int)(mView.getMeasuredWidth() * mScaleFactor);
    }
}
