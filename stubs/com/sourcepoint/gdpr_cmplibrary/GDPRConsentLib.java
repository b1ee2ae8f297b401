// Stand-in for the SourcePoint GDPR consent library (not served by any registry): no consent server is asked. run()
// reports the neutral consent; showPm() shows a privacy manager whose Accept all / Reject all report that choice for
// the vendors the consent service is set up with here.
package com.sourcepoint.gdpr_cmplibrary;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import java.util.Arrays;
import java.util.Collections;

public class GDPRConsentLib {

    /** The vendors the consent service lists for the app's properties. */
    private static final String[] VENDORS = {"GOOGLE", "GOOGLE_IMA", "FACEBOOK", "NIELSEN", "APPSFLYER"};

    private final Builder builder;

    private GDPRConsentLib(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder(Integer accountId, String siteName, Integer siteId, String pmId, Activity activity) {
        return new Builder(activity);
    }

    public void run() {
        builder.onConsentReady.run(new GDPRUserConsent());
    }

    public void showPm() {
        LinearLayout view = new LinearLayout(builder.activity);
        view.addView(choice(view, "Accept all", new GDPRUserConsent("standin-consent-all", Arrays.asList(VENDORS))));
        view.addView(choice(view, "Reject all", new GDPRUserConsent("standin-consent-none", Collections.emptyList())));
        builder.onConsentUIReady.run(view);
    }

    private Button choice(View pm, String text, GDPRUserConsent consent) {
        Button button = new Button(builder.activity);
        button.setText(text);
        button.setOnClickListener(v -> {
            builder.onConsentUIFinished.run(pm);
            builder.onConsentReady.run(consent);
        });
        return button;
    }

    public interface OnConsentUIReadyCallback {
        void run(View view);
    }

    public interface OnConsentUIFinishedCallback {
        void run(View view);
    }

    public interface OnErrorCallback {
        void run(ConsentLibException exception);
    }

    public interface OnConsentReadyCallback {
        void run(GDPRUserConsent consent);
    }

    public static class Builder {
        private final Activity activity;
        private OnConsentUIReadyCallback onConsentUIReady = view -> { };
        private OnConsentUIFinishedCallback onConsentUIFinished = view -> { };
        private OnConsentReadyCallback onConsentReady = consent -> { };

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** No message is fetched, so targeting has no effect. */
        public Builder setTargetingParam(String key, String value) {
            return this;
        }

        public Builder setOnConsentUIReady(OnConsentUIReadyCallback callback) {
            onConsentUIReady = callback;
            return this;
        }

        public Builder setOnConsentUIFinished(OnConsentUIFinishedCallback callback) {
            onConsentUIFinished = callback;
            return this;
        }

        /** No message is fetched, so it cannot time out. */
        public Builder setMessageTimeOut(long timeoutMs) {
            return this;
        }

        /** Nothing here fails, so the error callback is never called. */
        public Builder setOnError(OnErrorCallback callback) {
            return this;
        }

        public Builder setOnConsentReady(OnConsentReadyCallback callback) {
            onConsentReady = callback;
            return this;
        }

        public GDPRConsentLib build() {
            return new GDPRConsentLib(this);
        }
    }
}
