/*
 * Keeps a MyRadio playlist topped up from the server whenever its valid tracks fall below 12. It
 * requests 12 more tracks after the last track's id, using the latest API, session and station,
 * and appends them to the playlist. The request is delayed by one second for each track above 8,
 * and a newer track id cancels an in-flight request. One completable is cached per id.
 */
package com.global.myradio.models;

import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.data.myradio.MyRadioApi;
import com.global.guacamole.data.myradio.request.MyRadioBasicRequestDTO;
import com.global.guacamole.data.myradio.response.MyRadioPlaylistDTO;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.global.guacamole.utils.rx2.CustomSchedulers;
import com.global.guacamole.utils.rx2.RxTransformersKt;
import com.global.myradio.injection.MyRadioId;
import com.global.myradio.injection.MyRadioParameterProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MyRadioKeepPlaylistReplenishedService {

	private static final Logger LOG = Logger.FACTORY.create(MyRadioKeepPlaylistReplenishedService.class);

	/**
	 * Track id used as the request start point when the valid playlist is empty.
	 */
	public static final int UNKNOWN_ID = 1;
	private static final int REQUEST_TRACK_COUNT = 12;
	/**
	 * At or below this count the request is sent without delay.
	 */
	private static final int MINIMUM_REQUIRED_PLAYLIST_TRACK_COUNT = 8;
	private static final int MINIMUM_ACCEPTABLE_PLAYLIST_TRACK_COUNT = 12;

	private MyRadioSessionModel mSessionModel;
	private MyRadioStationModel mStationModel;
	private IMyRadioResponseValidator mValidator;
	private IRetryHandler mRetryHandler;
	private MyRadioParameterProvider myRadioParameterProvider;
	/**
	 * Per-id cache filled lazily by getKeepPlaylistReplenished.
	 */
	private Map<MyRadioId, Completable> keepPlaylistReplenishedMap = new HashMap<>();

	@Inject
	public MyRadioKeepPlaylistReplenishedService(
			MyRadioSessionModel sessionModel,
			MyRadioStationModel stationModel,
			IMyRadioResponseValidator validator,
			IRetryHandler retryHandler,
			MyRadioParameterProvider myRadioParameterProvider) {
		mSessionModel = sessionModel;
		mStationModel = stationModel;
		mValidator = validator;
		mRetryHandler = retryHandler;
		this.myRadioParameterProvider = myRadioParameterProvider;
	}

	/**
	 * Creates a completable that requests tracks when the playlist drops below 12.
	 * The request is delayed by one second for every track above 8, so it becomes
	 * more responsive as the list gets shorter.
	 * @return {@link Completable}
	 */
	private Completable createKeepPlaylistReplenishedCompletable(MyRadioId id) {
		// Worked delays: 11 valid tracks wait 3 s, 9 wait 1 s, 8 or fewer wait 0, and 12 or more
		// never get past the filter. Only the first validated response per track id is used. An
		// invalid session yields never(), so a request is only retried once the session observable
		// emits a new session.
		return myRadioParameterProvider.getPlaylist(id)
				.getValidPlaylistObservable()
				.filter(trackDTOS -> trackDTOS.size() < MINIMUM_ACCEPTABLE_PLAYLIST_TRACK_COUNT)
				//The way this request is performed is:
				//-If the list is above the minimum required count we wait the difference*seconds.
				//-If the list is at or below the minimum we request without delay.
				.compose(RxTransformersKt.switchDelay(trackDTOS -> Math.max(0L, trackDTOS.size() - MINIMUM_REQUIRED_PLAYLIST_TRACK_COUNT), TimeUnit.SECONDS, CustomSchedulers.delay()))
				.map(listOfSongs -> listOfSongs.size() > 0 ? listOfSongs.get(listOfSongs.size() - 1).getId() : UNKNOWN_ID)
				.switchMap(trackId -> Observable.combineLatest(
						myRadioParameterProvider.getApi(),
						mSessionModel.getSessionObservable(id),
						mStationModel.getStationIdObservable(id),
						RequestParameters::new)
						.switchMap(parameters -> parameters.api
								.playlist(parameters.stationId, trackId, REQUEST_TRACK_COUNT, parameters.sessionId, new MyRadioBasicRequestDTO(parameters.sessionId))
								.subscribeOn(Schedulers.io())
								.retryWhen(mRetryHandler.handleWithConnectivityAndBackoff()))
						.flatMap(playlistDTOCode -> mValidator.validateResponse(id, playlistDTOCode))
						.firstOrError()
						.toObservable())
				.map(MyRadioPlaylistDTO::getItems)
				.doOnNext(myRadioParameterProvider.getPlaylist(id)::addAll)
				.share()
				.ignoreElements();

	}

	public Completable getKeepPlaylistReplenished(MyRadioId id) {
		// Built on the first call for an id and returned from the cache afterwards; share() lets
		// subscribers share one replenishing chain.
		return MapUtilsKt.putIfAbsent(keepPlaylistReplenishedMap, id, () -> createKeepPlaylistReplenishedCompletable(id));
	}

	/**
	 * Holds the latest API, session id and station id that combineLatest joins for each playlist
	 * request.
	 */
	private static class RequestParameters {

		MyRadioApi api;
		String sessionId;
		int stationId;

		RequestParameters(MyRadioApi api, String sessionId, int stationId) {
			this.api = api;
			this.sessionId = sessionId;
			this.stationId = stationId;
		}
	}

}
