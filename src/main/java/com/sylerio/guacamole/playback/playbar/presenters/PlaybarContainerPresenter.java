/*
 * Routes stream status changes to a playbar container view, turning each status into a show or
 * hide call that matches its stream type. onAttach opens five subscriptions on the same status
 * stream, one per stream type. It groups them in a CompositeSubscription and stores the group
 * keyed by the view. onDetach removes that group and unsubscribes it, so each onDetach must follow
 * an onAttach for the same view. Results are delivered on the Android main thread because every
 * call lands on the view.
 */
package com.sylerio.guacamole.playback.playbar.presenters;

import com.global.guacamole.injection.scopes.ForegroundScope;
import com.global.guacamole.playback.playbar.view.IPlaybarContainer;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier;
import com.global.guacamole.types.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@ForegroundScope
public class PlaybarContainerPresenter {

	private static final Logger LOG = Logger.FACTORY.create(PlaybarContainerPresenter.class);

	@Inject
	IStreamObservable mStreamObservable;

	/**
	 * Holds one entry per attached view; a second onAttach for the same view overwrites the stored
	 * group.
	 */
	private final Map<IPlaybarContainer, Subscription> mSubscriptions = new HashMap<>();

	@Inject
	PlaybarContainerPresenter() {}

	public void onAttach(IPlaybarContainer view) {
		// Grouping lets onDetach end all five streams with one unsubscribe.
		final CompositeSubscription subscription = new CompositeSubscription();
		// LIVE identifiers are read through static getters for brand and station id instead of
		// being cast.
		subscription.add(
			mStreamObservable
				.onStreamStatusChanged1()
				.map(StreamStatus::getStreamIdentifier)
				.filter(id -> (id.getStreamType() == StreamType.LIVE))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(id -> {
					view.showLivePlaybar(LiveStreamIdentifier.getBrand(id), LiveStreamIdentifier.getStationId(id));
			})
		);
		// The cast holds only because the filter lets through identifiers typed MYRADIO alone.
		subscription.add(mStreamObservable.onStreamStatusChanged1().map(StreamStatus::getStreamIdentifier)
			.filter(id -> (id.getStreamType() == StreamType.MYRADIO))
			.map(id -> (MyRadioStreamIdentifier)id)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(id -> {
				view.showMyRadioPlaybar(id.getBrand(), id.getStationId());
			})
		);
		// PODCAST and CATCH_UP share one branch: the stream model inside the
		// GenericStreamIdentifier goes straight to view::showPlaybar.
		subscription.add(mStreamObservable.onStreamStatusChanged1().map(StreamStatus::getStreamIdentifier)
			.filter(id -> (id.getStreamType() == StreamType.PODCAST || id.getStreamType() == StreamType.CATCH_UP))
			.map(id -> (GenericStreamIdentifier)id).map(GenericStreamIdentifier::getStreamModel)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(view::showPlaybar)
		);
		// The main-thread hop before doOnNext makes hidePlaybarIfNotMatching run on the UI first.
		// Only then does the model lookup move to io, and the result is wrapped in a new
		// PlaylistStreamIdentifier and shown.
		subscription.add(mStreamObservable.onStreamStatusChanged1().map(StreamStatus::getStreamIdentifier)
			.filter(id -> (id.getStreamType() == StreamType.PLAYLIST)).observeOn(AndroidSchedulers.mainThread())
			.doOnNext(view::hidePlaybarIfNotMatching).observeOn(Schedulers.io()).map(PlaylistStreamIdentifier.Companion::getModel)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(model -> {
				view.showPlaylistPlaybar(new PlaylistStreamIdentifier(model));
			})
		);
		// NONE means nothing is playing, so the playbar is hidden.
		subscription.add(mStreamObservable.onStreamStatusChanged1().map(StreamStatus::getStreamIdentifier)
			.filter(id -> (id.getStreamType() == StreamType.NONE)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(id -> {
				view.hidePlaybar();
			})
		);
		// Stored so that onDetach can find this view's group.
		mSubscriptions.put(view, subscription);
	}

	public void onDetach(IPlaybarContainer view) {
		mSubscriptions.remove(view).unsubscribe();
	}
}
