/*
 * Connects a localization screen to the localization model for the injected brand. On attach it
 * subscribes to the sorted list of available localizations and to the current localization id, and
 * passes both to the view on the main thread. It also registers a listener that logs a selection
 * and stores it in the model. Subscriptions and listeners are kept per view in two maps, so
 * onDetach can remove that view's listener and dispose its subscriptions.
 */
package com.sylerio.guacamole.localization.presenters;

import com.global.core.IForegroundAnalytics;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.error.rx2.ErrorHandler;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.LocalizedStationDTO;
import com.global.guacamole.injection.scopes.BrandScope;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.types.Logger;
import com.sylerio.guacamole.localization.views.ILocalizationView;
import com.sylerio.guacamole.localization.views.LocalizationViewListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

@BrandScope
public class LocalizationPresenter implements IPresenter<ILocalizationView> {

    private static final Logger LOG = Logger.FACTORY.create(LocalizationPresenter.class);

    @Inject ILocalizationModel mLocalizationModel;
    @Inject ErrorHandler mErrorHandler;
    @Inject IForegroundAnalytics mAnalytics;
    @Inject Brand mBrand;

    /**
     * Keyed by view so several views can be attached at once; onDetach must receive the same view
     * instance that was attached.
     */
    private final Map<ILocalizationView, LocalizationViewListener> mViewListeners = new HashMap<>();
    private final Map<ILocalizationView, Disposable> mSubscriptions = new HashMap<>();

    @Inject
    LocalizationPresenter() {
    }

    @Override
    public void onAttach(final ILocalizationView view) {
        LocalizationViewListener listener = new LocalizationViewListener() {
            @Override
            public void onItemClicked(LocalizedStationDTO localization) {
                // The view is not updated here; its checked row changes only when the current-id
                // observable below emits.
                mAnalytics.logLocalizationSelected(localization.getId());
                mLocalizationModel.setLocalizationId(mBrand, localization.getId());
            }
        };

        mSubscriptions.put(
            view,
            new CompositeDisposable(
                mLocalizationModel.getAvailableLocalizationsListObservable(mBrand)
                    .map(l -> StreamSupport.stream(l).sorted().collect(Collectors.toList()))
                    .compose(mErrorHandler.handleErrorsObservable(ignore -> view.onNetworkError(), ignore -> view.onDataError()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::displayAvailableLocalizations, this::onError),

                mLocalizationModel.getCurrentLocalizationIdObservable(mBrand)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::setCurrentLocalization, this::onError)
            )
        );

        mViewListeners.put(view, listener);
        view.addListener(listener);
    }

    @Override
    public void onDetach(final ILocalizationView view) {
        view.removeListener(mViewListeners.remove(view));
        // The null check covers a view that was never attached or is detached a second time.
        Disposable subscription = mSubscriptions.remove(view);
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private void onError(final Throwable throwable) {
        LOG.e("Unexpected error in localization presenter subscription.", throwable);
        // Errors that reach here are logged and then rethrown as an unchecked exception instead of
        // being shown in the view.
        throw new IllegalStateException("Unexpected error in localization presenter subscription.");
    }
}
