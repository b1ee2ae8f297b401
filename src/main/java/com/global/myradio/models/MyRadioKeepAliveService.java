/*
 * Keeps each MyRadio session alive by polling the API, and feeds playlist items delivered in poll
 * responses into the id's playlist. For each new session id, a fresh interval subject starts at
 * 5000 ms. On each timer tick, the messages queued for the id are sent. Once a validated response
 * arrives, exactly those messages are removed from the queue, and the next poll is scheduled from
 * the response's interval.
 */
package com.global.myradio.models;

import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.data.myradio.request.MyRadioPollRequestDTO;
import com.global.guacamole.data.myradio.response.MyRadioPollDTO;
import com.global.guacamole.data.myradio.types.MyRadioMessagePriority;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.global.guacamole.utils.rx2.CustomSchedulers;
import com.global.guacamole.utils.rx2.RxMappersKt;
import com.global.guacamole.utils.rx2.RxTransformersKt;
import com.global.myradio.injection.MyRadioId;
import com.global.myradio.injection.MyRadioParameterProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.stream.StreamSupport;

public class MyRadioKeepAliveService {

	/**
	 * One keep-alive completable per id, built lazily by getKeepAlive.
	 */
	private final Map<MyRadioId, Completable> keepAliveCompletableMap = new HashMap<>();
	/**
	 * Delay before the first poll of a session, used before the server has supplied an interval.
	 */
	private static final int FIRST_POLL_TIME_MS = 5000;
	private MyRadioParameterProvider myRadioParameterProvider;
	private MyRadioAuthenticationModel mAuthenticationModel;
	private IMyRadioResponseValidator mValidator;
	private IRetryHandler mRetryHandler;
	private MyRadioMessageModel mMessageModel;

	public MyRadioKeepAliveService(
			MyRadioParameterProvider myRadioParameterProvider,
			MyRadioAuthenticationModel authenticationModel,
			IMyRadioResponseValidator validator,
			IRetryHandler retryHandler,
			MyRadioMessageModel messageModel) {
		this.myRadioParameterProvider = myRadioParameterProvider;
		mAuthenticationModel = authenticationModel;
		mValidator = validator;
		mRetryHandler = retryHandler;
		mMessageModel = messageModel;
	}

	/**
	 * Polls the API for each session, sending the queued messages along with the request.
	 * The first poll happens after 5 seconds, later ones after the interval returned by the server.
	 * Also adds playlist items delivered in poll messages.
	 *
	 * @return {@link Completable}
	 */
	private Completable createKeepAliveCompletable(MyRadioId id) {
		// switchMap on the session id cancels the old polling loop whenever a new session appears,
		// so only the current session is polled. Messages are removed only after validation, so if
		// validateResponse returns never() for an invalid session, they stay queued for the next
		// session. Messages queued while a request is in flight are not in the sent list and also
		// stay.
		return mAuthenticationModel.getSessionIdObservable(id)
				.switchMap(s -> {
					// Each value pushed here starts one timer; one value arrives per response. For
					// example, 5000 ms fires the first poll, and a response with 30000 schedules
					// the next poll 30 s after it.
					final BehaviorSubject<Integer> pollAgainMsSubject = BehaviorSubject.createDefault(FIRST_POLL_TIME_MS);
					return pollAgainMsSubject.flatMap(pollAgainMs -> Observable.timer(pollAgainMs, TimeUnit.MILLISECONDS, CustomSchedulers.delay()))
							.flatMap(o -> myRadioParameterProvider.getApi())
							.switchMap(api -> Observable.fromCallable(() -> mMessageModel.get(id))
									.flatMap(myRadioMessageDTOS ->
											api.poll(MyRadioPollRequestDTO.builder()
													.sessionId(s)
													.messages(myRadioMessageDTOS)
													.build())
													.subscribeOn(Schedulers.io())
													.flatMap(dto -> mValidator.validateResponse(id, dto))
													.retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
													.doOnNext(response -> mMessageModel.removeAll(id, myRadioMessageDTOS)))
									//Schedule the next poll with the interval from the response
									.doOnNext(response -> pollAgainMsSubject.onNext(response.getPollAgainAfterMs()))
									//Skip responses without messages
									.map(RxMappersKt.mapToOptional(MyRadioPollDTO::getMessages))
									.compose(RxTransformersKt.presentValues()))
							//Add playlist items from ADDITION messages at the end and from NEXTSLOT messages in front
							.doOnNext(response -> {
										// Items from ADDITION messages are appended to the end of
										// the playlist, and this runs before the NEXTSLOT pass
										// below.
										StreamSupport.stream(response)
												.filter(myRadioMessageDTO -> myRadioMessageDTO.getPriority() == MyRadioMessagePriority.ADDITION)
												.forEach(myRadioMessageDTO -> myRadioParameterProvider
														.getPlaylist(id)
														.addAll(myRadioMessageDTO.getData().getPlaylist().getItems()));

										// Items from NEXTSLOT messages are placed in front of the
										// playlist; messages with other priorities are ignored.
										StreamSupport.stream(response)
												.filter(myRadioMessageDTO -> myRadioMessageDTO.getPriority() == MyRadioMessagePriority.NEXTSLOT)
												.forEach(myRadioMessageDTO -> myRadioParameterProvider
														.getPlaylist(id)
														.addInFront(myRadioMessageDTO.getData().getPlaylist().getItems()));
									}
							);
				})
				.share()
				.ignoreElements();
	}

	public Completable getKeepAlive(MyRadioId id) {
		// Built on the first call for an id and returned from the cache afterwards; share() makes
		// subscribers share one polling loop.
		return MapUtilsKt.putIfAbsent(keepAliveCompletableMap, id, () -> createKeepAliveCompletable(id));
	}
}
