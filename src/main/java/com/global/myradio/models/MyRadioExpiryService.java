/*
 * Removes expired content from a MyRadio playlist, with one cached Completable per id for track
 * expiry and one for advert expiry. Track expiry waits until the first non-advert track reaches
 * its expiry time. It then requests tracks after that track's id, using the latest API, session
 * and station, and replaces the playlist with the tracks still unexpired, reporting the others to
 * analytics. Advert expiry removes every advert once any advert in a playlist emission is past
 * expiry. Both measure expiry as the track's expiry timestamp minus TimeProxy's current time.
 */
package com.global.myradio.models;

import com.global.core.injection.SchedulersProvider;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.myradio.MyRadioApi;
import com.global.guacamole.data.myradio.request.MyRadioBasicRequestDTO;
import com.global.guacamole.data.myradio.response.MyRadioPlaylistDTO;
import com.global.guacamole.data.myradio.types.MyRadioTrackDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.global.guacamole.utils.rx2.RxMappersKt;
import com.global.guacamole.utils.rx2.RxTransformersKt;
import com.global.guacamole.utils.stream.StreamUtils;
import com.global.guacamole.utils.time.TimeProxy;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioId;
import com.global.myradio.injection.MyRadioParameterProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyRadioExpiryService {

	private static final Logger LOG = Logger.FACTORY.create(MyRadioExpiryService.class);
	/**
	 * Number of tracks asked for in each playlist request.
	 */
	private static final int REQUEST_TRACK_COUNT = 12;

	private IRetryHandler mRetryHandler;
	private MyRadioSessionModel mSessionModel;
	private MyRadioStationModel mStationModel;
	private IMyRadioResponseValidator mValidator;
	private SchedulersProvider schedulersProvider;
	private MyRadioParameterProvider myRadioParameterProvider;
	private MyRadioAnalytics mAnalytics;

	/**
	 * The two caches keep expiry and advert-expiry completables apart, so each id gets at most one
	 * of each.
	 */
	private Map<MyRadioId, Completable> expiryCache = new HashMap<>();
	private Map<MyRadioId, Completable> advertExpiryCache = new HashMap<>();

	public MyRadioExpiryService(
			IRetryHandler retryHandler,
			MyRadioSessionModel sessionModel,
			MyRadioStationModel stationModel,
			IMyRadioResponseValidator validator,
			SchedulersProvider schedulersProvider,
			MyRadioParameterProvider myRadioParameterProvider,
			MyRadioAnalytics analytics) {
		mRetryHandler = retryHandler;
		mSessionModel = sessionModel;
		mStationModel = stationModel;
		mValidator = validator;
		this.schedulersProvider = schedulersProvider;
		this.myRadioParameterProvider = myRadioParameterProvider;
		mAnalytics = analytics;
	}

	/**
	 * When the first track in the playlist is not an advert, waits until it expires and then
	 * requests tracks starting from its ID.
	 * <p>
	 * Expired tracks in the response are reported to analytics, and the playlist is replaced
	 * with the tracks that have not expired yet.
	 *
	 * @return {@link Completable}
	 */
	private Completable createExpiryCompletable(MyRadioId id) {

		LOG.d("DIG-2876: createExpiryCompletable(" + id + ")");

		// The brand is read once, when the completable is built, and reused for every analytics
		// report it makes.
		final Brand brand = myRadioParameterProvider.getMyRadioParameters().getBrand();
		// Each playlist emission restarts the wait from the new head track. The switchMap over
		// track ids drops an in-flight request when a newer id arrives, and firstOrError keeps
		// only the first validated response. For example, expiryMs 1030000 at time 1000000 waits
		// 30000 ms. In the response, a track with an expiry duration of 0 or less is reported and
		// dropped.
		final MyRadioExpiryService service = this;
		//Runs only when the 0th track is not an advert
		return myRadioParameterProvider.getPlaylist(id)
				.getPlaylistObservable()
				//Do not claim expiry or request more songs if there aren't any songs
				.filter(songList -> songList.size() > 0)
				.map(songList -> songList.get(0))
				//Do not claim expiry on advert switch
				.filter(myRadioTrackDTO -> myRadioTrackDTO.getType() != TrackType.ADVERT)
				.doOnNext(service::logExpiryDurationMs)
				.compose(RxTransformersKt.switchDelay(service::getExpiryDurationMs, TimeUnit.MILLISECONDS, schedulersProvider.getBackground()))
				.map(MyRadioTrackDTO::getId)
				.switchMap(trackId -> Observable.combineLatest(
						myRadioParameterProvider.getApi(),
						mSessionModel.getSessionObservable(id),
						mStationModel.getStationIdObservable(id),
						RequestParameters::new)
						.switchMap(parameters -> parameters.api
								.playlist(parameters.stationId, trackId, REQUEST_TRACK_COUNT, parameters.sessionId, new MyRadioBasicRequestDTO(parameters.sessionId))
								.subscribeOn(schedulersProvider.getBackground())
								.retryWhen(mRetryHandler.handleWithConnectivityAndBackoff()))
						.flatMap(playlistDTO -> mValidator.validateResponse(id, playlistDTO))
						.firstOrError()
						.toObservable())
				.map(MyRadioPlaylistDTO::getItems)
				.doOnNext(songList ->
						StreamUtils.stream(songList)
								.filter(songDTO -> getExpiryDurationMs(songDTO) <= 0)
								.forEach(
										songDTO -> mAnalytics.trackExpired(songDTO.getPlaylistId(), brand, songDTO.getTrackId(), songDTO.getTitle(), songDTO.getArtist())
								)
				)
				.map(RxMappersKt.filter(currentSong -> getExpiryDurationMs(currentSong) > 0))
				.doOnNext(myRadioParameterProvider.getPlaylist(id)::setAll)
				.share()
				.ignoreElements();
	}

	/**
	 * When there are tracks in the playlist, checks every advert in it and removes all adverts
	 * from the playlist once any of them has expired.
	 *
	 * @return {@link Completable}
	 */
	private Completable createAdvertExpiryCompletable(MyRadioId id) {
		LOG.d("DIG-2876: createAdvertExpiryCompletable(" + myRadioParameterProvider.getId() + ")");
		// Only adverts are inspected here, and the comparison is strictly below zero, so an advert
		// whose duration is exactly 0 is not yet removed. One expired advert removes every item of
		// the advert type.
		final MyRadioExpiryService service = this;

		return myRadioParameterProvider.getPlaylist(id)
				.getPlaylistObservable()
				//Don't run if we have no songs in the list
				.filter(songList -> songList.size() > 0)
				.concatMapIterable(myRadioTrackDTOS -> myRadioTrackDTOS)
				.filter(trackDTO -> trackDTO.getType() == TrackType.ADVERT)
				.doOnNext(service::logExpiryDurationMs)
				.filter(trackDTO -> getExpiryDurationMs(trackDTO) < 0)
				.doOnNext(trackDTO -> myRadioParameterProvider.getPlaylist(id).removeAllOfType(trackDTO.getType()))
				.share()
				.ignoreElements();
	}

	@SuppressWarnings("WeakerAccess")
	private long getExpiryDurationMs(MyRadioTrackDTO trackDTO) {
		// Positive means time left and negative means already expired; expiryMs 5000 at time 8000
		// gives -3000.
		return trackDTO.getExpiryMs() - TimeProxy.currentTimeMillis();
	}

	@SuppressWarnings("WeakerAccess")
	private void logExpiryDurationMs(MyRadioTrackDTO currentSong) {
		long millisExpiry = getExpiryDurationMs(currentSong);
		LOG.d(String.format("Current %s expires in %sms (~%s minutes)", currentSong.getType().name(), millisExpiry, TimeUnit.MILLISECONDS.toMinutes(millisExpiry)));
		// Values above 1800000 ms trigger a warning; for example, 2400000 ms logs as about 40
		// minutes and warns.
		if (millisExpiry > TimeUnit.MINUTES.toMillis(30)) {
			LOG.w("Calculated expiry duration for " + currentSong.getTitle() + " is longer than 30 minutes.");
		}
	}

	public Completable getExpiry(MyRadioId id) {
		// Built on the first call for an id and returned from the cache afterwards; share() lets
		// concurrent subscribers use one upstream subscription.
		return MapUtilsKt.putIfAbsent(expiryCache, id, () -> createExpiryCompletable(id));
	}

	public Completable getAdvertExpiry(MyRadioId id) {
		// Same per-id caching as getExpiry, kept in a separate map.
		return MapUtilsKt.putIfAbsent(advertExpiryCache, id, () -> createAdvertExpiryCompletable(id));
	}

	/**
	 * Holds the latest API, session id and station id that combineLatest joins for a playlist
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
