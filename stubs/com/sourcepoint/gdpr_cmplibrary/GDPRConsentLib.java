// Stand-in for the SourcePoint GDPR consent library (not served by any registry): no consent server is asked. run()
// reports the neutral consent; showPm() shows a one-button privacy manager that reports it when closed.
package com.sourcepoint.gdpr_cmplibrary;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

public class GDPRConsentLib {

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
        Button view = new Button(builder.activity);
        view.setText("Privacy settings: nothing to set. Save & Exit");
        view.setOnClickListener(v -> {
            builder.onConsentUIFinished.run(v);
            run();
        });
        builder.onConsentUIReady.run(view);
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
