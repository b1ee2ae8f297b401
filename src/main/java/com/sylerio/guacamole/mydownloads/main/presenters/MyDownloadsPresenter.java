/*
 * The presenter for the My Library downloads list. onAttach registers a listener that logs the
 * selected show and asks the view to open its downloads. It also starts one load of the subscribed
 * shows, then reloads on every refresh signal and every sign-in state change. Each result is
 * converted to DownloadedShow items and applied on the main scheduler. onDetach clears the
 * subscriptions and removes the same listener instance it added. The injected fields are filled
 * through the @Inject constructor before any of this runs.
 */
package com.sylerio.guacamole.mydownloads.main.presenters;

import com.global.catchup.api.ShowSubscriptionsModel;
import com.global.core.IForegroundAnalytics;
import com.global.core.injection.SchedulersProvider;
import com.global.core.view.refresh.RefreshHandlable;
import com.global.db.CatchupShowEntity;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.types.Logger;
import com.global.subsync.sync.SyncManager;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.mydownloads.main.views.IMyDownloadsView;
import com.sylerio.guacamole.mydownloads.main.views.MyDownloadsViewListener;
import com.sylerio.guacamole.mydownloads.models.DownloadedShow;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the user's catch-up shows in My Library, again on refresh and after each sign-in change,
 * and opens the downloads of a clicked show.
 */
public class MyDownloadsPresenter implements IPresenter<IMyDownloadsView> {

    private static final Logger LOG = Logger.FACTORY.create(MyDownloadsPresenter.class);

    @Inject ShowSubscriptionsModel mShowSubscriptionsModel;
    @Inject IForegroundAnalytics mAnalytics;
    @Inject RefreshHandlable refreshHandlable;
    @Inject SyncManager syncManager;
    @Inject SchedulersProvider schedulersProvider;
    @Inject ISignInUserModel signInUserModel;

    /**
     * Holds every subscription of one attach. It is cleared rather than disposed, so it can still
     * take subscriptions on the next attach.
     */
    private final CompositeDisposable mSubscriptions = new CompositeDisposable();
    private MyDownloadsViewListener mListener;

    @Inject
    MyDownloadsPresenter() {
    }

    @Override
    public void onAttach(final IMyDownloadsView view) {
        mListener = show -> {
            mAnalytics.logMyLibraryCatchUpDidSelect(show.getShowId(), show.getTitle());
            view.showMyDownloads(show.getBrand(), show.getShowId(), show.getTitle(), show.getImageUrl());
        };
        view.addListener(mListener);

        // startWith triggers the first load at once, without waiting for a signal. switchMap drops
        // an unfinished fetch when a newer signal arrives. An error is logged and ends this chain
        // until the next onAttach.
        mSubscriptions.add(
            Observable.<Object>merge(refreshHandlable.getObservable(), signInUserModel.getSignInStateObservable())
                .startWith(kotlin.Unit.INSTANCE)
                .switchMap(ignored -> mShowSubscriptionsModel.getSubscribedShows().toObservable())
                .map(MyDownloadsPresenter::toDownloadedShows)
                .subscribeOn(schedulersProvider.getBackground())
                .observeOn(schedulersProvider.getMain())
                .subscribe(shows -> {
                    // The refresh indicator is turned off after each successful load, and an empty
                    // list shows the empty screen.
                    refreshHandlable.setLoading(false);
                    view.setVisibilityOfEmptyScreen(shows.isEmpty());
                    view.setDownloadedShows(shows);
                }, e -> LOG.e("Unable to load the downloaded shows", e))
        );
    }

    @Override
    public void onDetach(IMyDownloadsView view) {
        mSubscriptions.clear();
        // The stored reference lets the exact listener instance added in onAttach be removed.
        if (mListener != null) view.removeListener(mListener);
        mListener = null;
    }

    private static List<DownloadedShow> toDownloadedShows(List<CatchupShowEntity> shows) {
        List<DownloadedShow> downloadedShows = new ArrayList<>();
        for (CatchupShowEntity show : shows) {
            // Shows whose brand string maps to no Brand are left out. Every kept show gets 0 as
            // its last argument.
            Brand brand = Brand.valueOfRespectingRemovedStations(show.getBrand());
            if (brand != null) {
                downloadedShows.add(new DownloadedShow(show.getShowId(), show.getTitle(), brand, show.getImageUrl(), 0));
            }
        }
        return downloadedShows;
    }
}
