/*
 * Builds the live radio stream URL for the injected brand as an RxJava 2 stream that emits a new
 * URL whenever its inputs change. getLiveStreamUrlObservable combines four sources: the brand's
 * radio feature settings, the HD audio preference gated by sign-in state, Nielsen segment data and
 * the last known location. Each combination goes to buildLiveRadioUrl, which picks the HD or
 * standard URL and template and lets the in-audio ads coordinator decorate the finished URL with
 * the Nielsen data and location. All collaborators arrive by field injection, so none is set while
 * the constructor runs.
 */
package com.sylerio.guacamole.playback.live.models;

import com.global.core.NielsenProvider;
import com.global.core.location.GetLastKnownLocationInteractor;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.playback.ILiveStreamUrlModel;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.NielsenUserData;
import com.global.guacamole.data.location.Location;
import com.global.guacamole.data.services.FeatureListDTO;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.data.services.RadioFeatureDTO;
import com.global.guacamole.injection.scopes.BrandBackgroundScope;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.analytics.InstallationIdProvider;
import com.sylerio.guacamole.playback.live.utils.LiveRadioUrlBuilder;

import io.reactivex.Observable;

import javax.inject.Inject;

@BrandBackgroundScope
public class LiveStreamUrlModel implements ILiveStreamUrlModel {
    @Inject
    ILocalizationModel mLocalizationModel;
    @Inject
    IRetryHandler mRetryHandler;
    @Inject
    InAudioStreamAdsCoordinator mInAudioStreamAdsCoordinator;
    @Inject
    InstallationIdProvider mInstallationIdProvider;
    @Inject
    IBrandPreferences mBrandInterProcessPreferences;
    @Inject
    ISignInUserModel mSignInUserModel;
    @Inject
    Brand mBrand;
    @Inject
    NielsenProvider nielsen;
    @Inject
    GetLastKnownLocationInteractor lastKnownLocationInteractor;

    @Inject
    public LiveStreamUrlModel() {
    }

    @Override
    public Observable<String> getLiveStreamUrlObservable() {
        // combineLatest emits nothing until every one of the four sources has emitted at least
        // once, then rebuilds the URL whenever any of them emits. Only the localization source
        // retries with connectivity-aware backoff; an error from any of the other three ends the
        // whole stream.
        return Observable.combineLatest(
                mLocalizationModel.getDetailsObservable(mBrand)
                                            .map(LocalizationDetailsDTO::getFeatures)
                                            .map(FeatureListDTO::getRadio)
                                            .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff()),
                mBrandInterProcessPreferences.getHdAudioEnabled(mBrand)
                                             .getObservable()
                                             .map(this::needsSignIn),
                nielsen.loadSegments(),
                lastKnownLocationInteractor.getLastKnownLocation(150L).toObservable(),
                this::buildLiveRadioUrl
        );
    }

    /**
     * Yields true only when the HD preference is on and the sign-in gate should not be shown, and
     * this value reaches buildLiveRadioUrl as isHdEnabled.
     */
    private boolean needsSignIn(final boolean hdEnabled) {
        return !mSignInUserModel.shouldShowSignInGate() && hdEnabled;
    }

    private String buildLiveRadioUrl(final RadioFeatureDTO radioFeatureDTO,
                                     final boolean isHdEnabled,
                                     final NielsenUserData nielsenUserData,
                                     final Location location) {
        boolean isHdBuild;
        // HD is used only if it is enabled and the feature has both a non-empty HD URL and a
        // non-empty HD query template. For example, an HD URL with an empty template falls back to
        // the standard stream URL with an empty template.
        if (isHdEnabled && !radioFeatureDTO.getHdStreamUrl().isEmpty() && !radioFeatureDTO.getHdStreamQueryTemplate().isEmpty()) {
            isHdBuild = true;
        } else {
            isHdBuild = false;
        }

        return new LiveRadioUrlBuilder(mInstallationIdProvider)
                .withStreamUrl(isHdBuild ? radioFeatureDTO.getHdStreamUrl() : radioFeatureDTO.getStreamUrl())
                .withHdStreamQueryTemplate(isHdBuild ? radioFeatureDTO.getHdStreamQueryTemplate() : "")
                .withDecorator(completeLiveStreamUrl -> mInAudioStreamAdsCoordinator.decorateUrl(completeLiveStreamUrl, nielsenUserData, location))
                .build();
    }
}
