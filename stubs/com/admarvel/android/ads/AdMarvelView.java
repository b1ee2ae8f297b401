// Stand-in for the AdMarvel ad SDK (not served by any registry): a banner container that requests nothing over the
// network and reports every request as unfilled.
package com.admarvel.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Map;

public class AdMarvelView extends FrameLayout {

    /** HTTP "no content", the code given with a no-fill. */
    private static final int NO_FILL_CODE = 204;

    private AdMarvelViewListener listener;

    public AdMarvelView(Context context) {
        super(context);
    }

    public void setDisableAnimation(boolean disableAnimation) {
    }

    public void setEnableAutoScaling(boolean enableAutoScaling) {
    }

    public void setAdMarvelBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setListener(AdMarvelViewListener listener) {
        this.listener = listener;
    }

    public void requestNewAd(Map<String, Object> targetParams, String partnerId, String siteId, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRequestAd(this);
                listener.onFailedToReceiveAd(this, NO_FILL_CODE, AdMarvelUtils.ErrorReason.NO_AD_FOUND);
            }
        });
    }

    public interface AdMarvelViewListener {
        void onClickAd(AdMarvelView adMarvelView, String url);

        void onClose();

        void onExpand();

        void onFailedToReceiveAd(AdMarvelView adMarvelView, int errorCode, AdMarvelUtils.ErrorReason errorReason);

        void onReceiveAd(AdMarvelView adMarvelView);

        void onRequestAd(AdMarvelView adMarvelView);
    }
}
