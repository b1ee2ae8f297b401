package com.sylerio.guacamole.analytics;

import android.content.Context;
import android.os.AsyncTask;

import com.global.core.advertising.AdvertisingInfo;
import com.global.core.advertising.IAnalyticsInfoProvider;
import com.global.guacamole.types.Logger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * AdvertisingInfo での情報取得処理
 * Google Play Services 未導入の場合はデータの取得が行えないので適切なエラーハンドリングを実装すること
 */
@Singleton
public class AnalyticsInfoProvider implements IAnalyticsInfoProvider {

    private static final Logger LOG = Logger.FACTORY.create(AnalyticsInfoProvider.class);

    private final Context mContext;


    @Inject
    public AnalyticsInfoProvider(Context context) {
        mContext = context;
        // Building the provider starts a background lookup at once, so a result may already be in
        // the subject before anyone subscribes.
        requestAdvertisingInfoData(context);
    }

    /**
     * Static, so every provider instance shares one subject, and a late subscriber is replayed
     * only the latest value it has received.
     */
    private static final ReplaySubject<AdvertisingInfo> mAdInfoSubject =
            ReplaySubject.createWithSize(1);

    private void requestAdvertisingInfoData(final Context context) {
        new AdvertisingIdInfoTask().execute(context);
    }

    /**
     * Blocking call. Any failure, including a call from the main thread, is logged and becomes
     * AdvertisingInfo.INVALID, so callers never get an error.
     */
    private AdvertisingInfo requestAdvertisingInfoDataSync(final Context context) {
        try {
            Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return AdvertisingInfo.fromAdvertisingIdClientInfo(adInfo);
        } catch (Exception exception) {
            LOG.d("AdvertisingIdClient (sync) Fail", exception);
        }
        return AdvertisingInfo.INVALID;
    }

    private static class AdvertisingIdInfoTask extends AsyncTask<Context, Void, Info> {

        /**
         * Runs on a worker thread because the Play Services lookup blocks.
         */
        @Override
        protected Info doInBackground(final Context... contexts) {
            try {
                return AdvertisingIdClient.getAdvertisingIdInfo(contexts[0]);
            } catch (Exception exception) {
                LOG.d("AdvertisingIdClient Fail", exception);
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Info adInfo) {
            if (adInfo != null) {
                final String id = adInfo.getId();
                LOG.d("AdvertisingId " + id);
                mAdInfoSubject.onNext(AdvertisingInfo.fromAdvertisingIdClientInfo(adInfo));

                final boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                LOG.d("IsLimitAdTrackingEnabled " + isLimitAdTrackingEnabled);
            }
        }
    }

    private Observable<AdvertisingInfo> mAdInfoObservable = null;

    @Override
    public Observable<AdvertisingInfo> getAdInfoObservable() {
        // Built once per provider, so all callers share one replayed stream.
        if (mAdInfoObservable == null) {
            mAdInfoObservable = createAdInfoObservable();
        }
        return mAdInfoObservable;
    }

    @Override
    public Single<AdvertisingInfo> getAdInfo() {
        // Each subscription does a fresh blocking lookup on the subscribing thread and always
        // succeeds, with INVALID on failure.
        return Single.fromCallable(() -> requestAdvertisingInfoDataSync(mContext));
    }

    private Observable<AdvertisingInfo> createAdInfoObservable() {
        // Each subscription starts another lookup, and the first non-null value completes the
        // stream. A failed lookup is only logged: an error would end the shared subject for good,
        // and retry would then resubscribe and look up again without end.
        // replay(1).refCount() shares one upstream among concurrent subscribers and hands them the
        // latest value.
        return mAdInfoSubject
                .doOnSubscribe(() -> requestAdvertisingInfoData(mContext))
                .first(info -> info != null)
                .retry()
                .replay(1)
                .refCount();
    }
}
