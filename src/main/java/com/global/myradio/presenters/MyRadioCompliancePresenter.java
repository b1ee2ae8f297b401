/*
 * Runs the compliance prompt for one view at a time. On attach, the view's accept, reject and
 * terms callbacks each push into their own subject, and each subject has a subscription that
 * reacts on the main thread. A terms click looks up the brand's localization details and opens the
 * "Terms Of Use" legal link as a web page. Accept stores acceptance and dismisses the view. Reject
 * dismisses the view, stores rejection and starts live playback for the brand. The listener and
 * the subscription bundle are kept per view, and onDetach with the same view removes the listener
 * and disposes the subscriptions.
 */
package com.global.myradio.presenters;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.Constants;
import com.global.guacamole.MyRadioComplianceModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.FeatureListDTO;
import com.global.guacamole.data.services.LegalLinksFeatureDTO;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.stream.StreamUtils;
import com.global.myradio.injection.MyRadioParameterProvider;
import com.global.myradio.views.IMyRadioComplianceView;
import com.global.myradio.views.MyRadioComplianceViewListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import java8.util.Optional;

public class MyRadioCompliancePresenter implements IPresenter<IMyRadioComplianceView> {

    private static final Logger LOG = Logger.FACTORY.create(MyRadioCompliancePresenter.class);

    /**
     * Keyed by the attached view, so onDetach can hand back the exact listener instance that was
     * added; a second attach of the same view replaces the stored entry.
     */
    private final Map<IMyRadioComplianceView, MyRadioComplianceViewListener> mViewListeners = new HashMap<>();
    /**
     * Same key as mViewListeners; onDetach removes the entry and disposes it.
     */
    private final Map<IMyRadioComplianceView, Disposable> mViewSubscriptions = new HashMap<>();
    private MyRadioParameterProvider myRadioParameterProvider;
    /**
     * Compared with String.equals against each legal link's title, so the case and spacing must
     * match exactly.
     */
    static final String TERMS_OF_USE_TITLE_KEY = "Terms Of Use";

    private ILocalizationModel mLocalizationModel;
    private IStreamMultiplexer mStreamMultiplexer;
    private MyRadioComplianceModel myRadioComplianceModel;

    public MyRadioCompliancePresenter(MyRadioParameterProvider myRadioParameterProvider, ILocalizationModel mLocalizationModel, IStreamMultiplexer mStreamMultiplexer, MyRadioComplianceModel myRadioComplianceModel) {
        this.myRadioParameterProvider = myRadioParameterProvider;
        this.mLocalizationModel = mLocalizationModel;
        this.mStreamMultiplexer = mStreamMultiplexer;
        this.myRadioComplianceModel = myRadioComplianceModel;
    }

    @Override
    public void onAttach(IMyRadioComplianceView view) {
        // New subjects are made on each attach, so every view gets its own streams; the listener
        // pushes Constants.NEXT into them, and only the arrival of a value matters, not the value
        // itself.
        PublishSubject<Object> termsClickedSubject = PublishSubject.create();
        PublishSubject<Object> complianceRejectedSubject = PublishSubject.create();
        PublishSubject<Object> complianceAcceptedSubject = PublishSubject.create();

        MyRadioComplianceViewListener listener = new MyRadioComplianceViewListener() {
            @Override
            public void complianceRejected() {
                complianceRejectedSubject.onNext(Constants.NEXT);
            }

            @Override
            public void complianceAccepted() {
                complianceAcceptedSubject.onNext(Constants.NEXT);
            }

            @Override
            public void termsClicked() {
                termsClickedSubject.onNext(Constants.NEXT);
            }

            // Dismiss events coming from the view are ignored here; the presenter dismisses the
            // view itself after accept or reject.
            @Override
            public void dismiss() {

            }
        };

        view.addListener(listener);
        mViewListeners.put(view, listener);


        // Read once per attach and captured by all three subscriptions, so later parameter changes
        // are not seen until the view is attached again.
        Brand brand = myRadioParameterProvider.getMyRadioParameters().getBrand();

        Disposable subscriptions = new CompositeDisposable(
                termsClickedSubject
                        .flatMap(click -> {
                            // flatMap merges every emission of each click's details lookup, so a
                            // single click opens one page for each emission that carries a
                            // matching link.
                            return mLocalizationModel
                                    .getDetailsObservable(brand)
                                    .map(LocalizationDetailsDTO::getFeatures)
                                    .map(FeatureListDTO::getLegal)
                                    .map(LegalLinksFeatureDTO::getLinks);
                        })
                        .map(legalLinks -> {
                            // Takes the first link whose title equals the key; when none matches,
                            // the Optional is empty and is filtered out below, so the click does
                            // nothing.
                            return StreamUtils.stream(legalLinks)
                                    .filter(legalLink -> legalLink.getTitle().equals(TERMS_OF_USE_TITLE_KEY))
                                    .findFirst();
                        })
                        .filter(Optional::isPresent)
                        .map(Optional::get)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(legalLinkDTO -> {
                            LOG.i("Starting web page: " + legalLinkDTO.getUrl() + " for brand " + brand);
                            view.startWebPage(legalLinkDTO.getUrl(), legalLinkDTO.getTitle(), brand);
                        }),
                complianceAcceptedSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((o) -> {
                            // Acceptance is stored before the view is dismissed.
                            setAcceptedMyRadioCompliance(true);
                            view.dismiss();
                        }),
                complianceRejectedSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((o) -> {
                            // Order here is dismiss, then store the rejection, then start the
                            // brand's live stream in place of My Radio.
                            view.dismiss();
                            setAcceptedMyRadioCompliance(false);
                            mStreamMultiplexer.playLive(brand);
                        })
        );
        // Stored only so that onDetach can dispose all three subscriptions together.
        mViewSubscriptions.put(view, subscriptions);
    }


    @Override
    public void onDetach(IMyRadioComplianceView view) {
        // Takes the listener out of the map and hands that same instance back to the view for
        // removal.
        view.removeListener(mViewListeners.remove(view));
        Disposable subscriptions = mViewSubscriptions.remove(view);
        // Null when the view was never attached or was already detached, so a repeated detach does
        // not dispose anything twice.
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }

    private void setAcceptedMyRadioCompliance(boolean accepted) {
        myRadioComplianceModel.setAcceptedMyRadioCompliance(accepted);
    }

}
