/*
 * Decides, each time the app returns to the foreground, whether to show an ad, which kind, and for
 * which brand. It reads the last-played station and maps it to a Brand. It asks that brand's
 * localization model for details, which AdDisplayLogic turns into a show/no-show answer. It then
 * reads the current stream state to pick the ad kind. getDisplayAdObservable builds this chain
 * once and hands the same shared observable to every caller.
 */
package com.global.ads.model;

import com.global.core.IBackgroundWatcher;
import com.global.core.advertising.IAdModel;
import com.global.core.analytics.AnalyticsLogger;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.injection.scopes.ForegroundScope;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.storage.PersistentString;
import com.global.guacamole.storage.UserPreferences;
import com.global.guacamole.types.Logger;
import com.global.guacamole.types.Mapper;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java8.util.Optional;

import javax.inject.Inject;

import kotlin.Pair;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;

@ForegroundScope
public class AdModel implements IAdModel {
    private final PersistentString mLastPlayedStation;
    private final IStreamObservable mStreamObservable;
    private final IRetryHandler mRetryHandler;
    private final IBackgroundWatcher mBackgroundWatcher;
    private final AnalyticsLogger analyticsLogger;

    private static final Logger LOG = Logger.FACTORY.create("ADV-", AdModel.class);

    /**
     * Resolves a localization model for a brand from Koin, passing the brand as a definition
     * parameter. It is package-private and non-final, so code in the same package can swap it.
     */
    Mapper<Brand, ILocalizationModel> mLocalizationModelProvider = brand ->
            KoinJavaComponent.get(ILocalizationModel.class, QualifierKt.named(""), () -> new DefinitionParameters(brand));

    private final AdDisplayLogic mAdDisplayLogic;
    /**
     * Null until the first getDisplayAdObservable call, then holds the one shared chain.
     */
    private Observable<Pair<AdType, Brand>> mDisplayAdObservable = null;

    @Inject
    public AdModel(UserPreferences userPreferences,
                   IFeaturesConfigModel featuresConfigModel,
                   IStreamObservable streamObservable,
                   IRetryHandler retryHandler,
                   IBackgroundWatcher backgroundWatcher,
                   AnalyticsLogger analyticsLogger,
                   LastAdPlayedInfoStore lastAdPlayedInfoStore) {
        // Only the preference holder is kept here; its value is read on each foreground emission,
        // so a station played after construction is still picked up.
        mLastPlayedStation = userPreferences.getLastPlayedStation();
        mStreamObservable = streamObservable;
        mRetryHandler = retryHandler;
        mBackgroundWatcher = backgroundWatcher;
        this.analyticsLogger = analyticsLogger;
        mAdDisplayLogic = new AdDisplayLogic(featuresConfigModel, backgroundWatcher, lastAdPlayedInfoStore);
    }

    /**
     * Lazily creates the chain once, so later calls return the same instance and subscribers share
     * a single upstream subscription via share().
     */
    public Observable<Pair<AdType, Brand>> getDisplayAdObservable() {
        if (mDisplayAdObservable == null) {
            mDisplayAdObservable = createDisplayAdObservable();
        }
        return mDisplayAdObservable;
    }

    /**
     * The logic here is:
     *  * The first background state emission is skipped
     *  * When app goes into background -> no work to be done
     *  * If foreground -> then we check with the last played station's details whether an ad should be shown
     *  * If no condition fails, we now can display an ad.
     *  * The type of ad depends upon the current state of stream
     *  * If audio is playing (playing or buffering) -> RESUME
     *  * else its STARTUP
     */
    private Observable<Pair<AdType, Brand>> createDisplayAdObservable() {
        // skip(1) drops the first state emission, and flatMapMaybe turns each later state into at
        // most one decision. A background state yields nothing; share() lets all subscribers use
        // one subscription to the watcher while any remain subscribed.
        return mBackgroundWatcher.getStateObservable().skip(1).flatMapMaybe(isForeground -> {
            if (!isForeground) {
                return Maybe.empty();
            }

            // A null preference, or a mapping that returns null, both leave the brand null, which
            // ends this emission with no decision.
            final Brand lastPlayedBrand
                    = Optional.ofNullable(mLastPlayedStation.get())
                    .map(Brand::valueOfRespectingRemovedStations)
                    .orElse(null);

            LOG.d("Last played station brand " + lastPlayedBrand);

            if (lastPlayedBrand == null) {
                return Maybe.empty();
            }

            // Maps each details emission through shouldShowAd and resubscribes on errors as the
            // retry handler's policy dictates. firstOrError then keeps only the first boolean, or
            // errors if the details stream completes empty.
            return
                    mLocalizationModelProvider.map(lastPlayedBrand)
                            .getDetailsObservable(lastPlayedBrand)
                            .map(mAdDisplayLogic::shouldShowAd)
                            .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
                            .firstOrError()
                            .flatMap(shouldDisplayAds -> {
                                if (!shouldDisplayAds) {
                                    // A no-ad decision carries a null brand, so consumers must not
                                    // use the brand when the type is NONE.
                                    return Single.just(new Pair<>(AdType.NONE, (Brand) null));
                                }

                                // Only the first stream status is read: PLAYING or BUFFERING gives
                                // RESUME, any other state gives STARTUP. doOnError logs a failure
                                // to analytics but still passes it downstream.
                                return
                                        mStreamObservable.onStreamStatusChanged()
                                                .firstOrError()
                                                .map(StreamStatus::getState)
                                                .map(state -> {
                                                    final boolean isPlaying = state == StreamStatus.State.PLAYING;
                                                    final boolean isBuffering = state == StreamStatus.State.BUFFERING;
                                                    return new Pair<AdType, Brand>(
                                                            isPlaying || isBuffering ? AdType.RESUME : AdType.STARTUP,
                                                            lastPlayedBrand);
                                                })
                                                .doOnError(analyticsLogger::logException);
                            })
                            .toMaybe();
        })
                .share();
    }


    /**
     * NONE pairs with a null brand; STARTUP and RESUME always pair with the last-played brand.
     */
    public enum AdType {
        NONE,
        STARTUP,
        RESUME
    }

}
