/*
 * Keeps one MyRadio session per MyRadioId and exposes its session id as a cached observable. A
 * per-id BehaviorSubject holds the current session id, and an empty string means there is no
 * session. While it is empty and an API is available, the playlist is cleared and authentication
 * runs: anonymous when no hash is stored for the id (the returned hash is saved), otherwise by
 * hash. The resulting session id is written back into the subject. validateResponse is also used
 * by other services: codes 100 and 1003 reset the session to empty, which restarts authentication,
 * while any other code passes through and sets obit mode.
 */
package com.global.myradio.models;

import android.util.Pair;

import com.global.ads.inaudio.dax.Dax;
import com.global.core.NielsenProvider;
import com.global.core.location.GetLastKnownLocationInteractor;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.data.bff.adverts.DaxRequestDTO;
import com.global.guacamole.data.myradio.MyRadioApi;
import com.global.guacamole.data.myradio.request.MyRadioHashAuthenticationRequestDTO;
import com.global.guacamole.data.myradio.response.MyRadioAuthenticationDTO;
import com.global.guacamole.data.myradio.response.MyRadioResponseDTO;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.global.myradio.injection.MyRadioId;
import com.global.myradio.injection.MyRadioParameterProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

public class MyRadioAuthenticationModel implements IMyRadioResponseValidator, IObitModeModel {

	private static final String NO_SESSION = "";
	/**
	 * Any non-empty string counts as a usable session id; NO_SESSION is the only value this filter
	 * rejects.
	 */
	private static final Predicate<String> IS_SESSION_VALID = session -> !session.isEmpty();

	private MyRadioHashModel mHashModel;
	private MyRadioParameterProvider myRadioParameterProvider;
	private IRetryHandler mMyRadioRetryHandler;
	private IMyRadioErrorMessageModel mMyRadioMessageBus;

	private Dax mDax;
	private NielsenProvider mNielsen;
	private GetLastKnownLocationInteractor mGetLastKnownLocationInteractor;

	/**
	 * Each subject is created seeded with NO_SESSION, so a new id starts in the state that
	 * triggers authentication.
	 */
	private final Map<MyRadioId, BehaviorSubject<String>> mSessionIdSubjectMap = new HashMap<>();
	/**
	 * Holds the built session observable per id, so the authentication chain for an id is
	 * assembled once and later callers get the same instance.
	 */
	private final Map<MyRadioId, Observable<String>> mSessionIdObservableMap;
	/**
	 * Obit mode starts off and is switched by validateResponse: on for code 999, off for other
	 * pass-through codes and on session reset.
	 */
	private final BehaviorSubject<Boolean> mObitModeSubject = BehaviorSubject.createDefault(false);
	private Observable<Boolean> mObitModeObservable = null;

	public MyRadioAuthenticationModel(
			MyRadioHashModel hashModel,
			MyRadioParameterProvider myRadioParameterProvider,
			IRetryHandler myRadioRetryHandler,
			IMyRadioErrorMessageModel myRadioMessageBus,
			Dax dax,
			NielsenProvider nielsen,
			GetLastKnownLocationInteractor getLastKnownLocationInteractor) {
		mHashModel = hashModel;
		this.myRadioParameterProvider = myRadioParameterProvider;
		mMyRadioRetryHandler = myRadioRetryHandler;
		mMyRadioMessageBus = myRadioMessageBus;
		mDax = dax;
		mNielsen = nielsen;
		mGetLastKnownLocationInteractor = getLastKnownLocationInteractor;
		mSessionIdObservableMap = new HashMap<>();
	}

	private BehaviorSubject<String> getSessionIdSubject(MyRadioId id) {
		return MapUtilsKt.putIfAbsent(mSessionIdSubjectMap, id, () -> BehaviorSubject.createDefault(NO_SESSION));
	}

	/**
	 * Merges the subject's valid session ids with an authentication completable, so subscribing to
	 * the result both starts authentication and delivers each session id it stores.
	 */
	private Observable<String> createSessionIdObservable(MyRadioId id) {
		// Emits the latest API each time the session subject holds NO_SESSION, clearing the id's
		// playlist first so tracks from the dead session are dropped. In the createSession chain
		// below, the anonymous response is not validated, but the hash response is. For example, a
		// 1003 hash response resets the hash and pushes NO_SESSION, so the next pass takes the
		// anonymous branch. The Observable.never() that validateResponse returns is then cancelled
		// by switchMap when the new emission arrives.
		Observable<MyRadioApi> myRadioApiObservable =
				Observable.combineLatest(
						getSessionIdSubject(id)
								.filter(NO_SESSION::equals),
						myRadioParameterProvider.getApi(),
						(session, api) -> api)
						//Clear the playlist whenever a new session is needed
						.doOnNext(api -> myRadioParameterProvider.getPlaylist(id).clear());

		// create authentication completable that completes when session Id successfully retrieved
		// in the case we have no hash, we send an authenticate anonymously request
		// this will return a hash, that we then save down so we can use to authenticate by hash (when we have one)
		Completable createSession = Observable.merge(
					Observable.combineLatest(
							myRadioApiObservable,
							mHashModel.asObservable(id),
							createAnonymousBody(),
							(api, s, dto) -> new Pair<>(api, dto))
							.subscribeOn(Schedulers.io())
							.filter(pair -> mHashModel.get(id.getId()).isEmpty())
							//Stop inner observable on outer emission
							.switchMap(pair ->
									pair.first
											.authenticateAnonymously(pair.second)
											.retryWhen(mMyRadioRetryHandler.handleWithConnectivityAndBackoff())
											.subscribeOn(Schedulers.io())
											.doOnNext(anonymousAuthenticationDTO -> mHashModel.set(id.getId(), anonymousAuthenticationDTO.getHash()))),

					// else we must have a hash, and so we authenticate by hash
					Observable.combineLatest(myRadioApiObservable, createHashBody(id), Pair::new)
							.subscribeOn(Schedulers.io())
							.filter(pair -> !mHashModel.get(id.getId()).isEmpty())
							//Stop inner observable on outer emission
							.switchMap(pair ->
									createHashBody(id)
											.take(1)
											.flatMap(pair.first::authenticateByHash)
											.subscribeOn(Schedulers.io())
											.flatMap(authenticationDTO -> validateResponse(id, authenticationDTO))
											.retryWhen(mMyRadioRetryHandler.handleWithConnectivityAndBackoff())))
				.map(MyRadioAuthenticationDTO::getSessionId)
				.doOnNext(getSessionIdSubject(id)::onNext)
				.share()
				.ignoreElements();

		//Emit valid session ids while the authentication flow runs alongside
		return Observable.merge(getSessionIdSubject(id).filter(IS_SESSION_VALID), createSession.toObservable());
	}

	private Observable<Boolean> createObitModeObservable() {
		// distinctUntilChanged stops repeated identical values, such as false after every normal
		// response, from reaching subscribers again.
		return mObitModeSubject.distinctUntilChanged();
	}

	@Override
	public <T extends MyRadioResponseDTO> Observable<T> validateResponse(final MyRadioId id, final T responseDTO) {
		// Trace: 1003 resets the stored hash and then invalidates the session; 100 only
		// invalidates it; 999 sets obit mode on and returns the response; any other code sets obit
		// mode off and returns the response.
		switch (responseDTO.getCode()) {
			case 100:
				break;
			case 1003:
				mHashModel.reset(id.getId());
				break;
			default:
				mObitModeSubject.onNext(responseDTO.getCode() == 999);
				return Observable.just(responseDTO);
		}
		// On invalid session, clear the playlist, post an error message and reset session and obit mode
		myRadioParameterProvider.getPlaylist(id).clear();
		mMyRadioMessageBus.postInvalidSessionMessage();
		getSessionIdSubject(id).onNext(NO_SESSION);
		mObitModeSubject.onNext(false);
		// never() gives callers nothing for an invalid response; they wait for the new session
		// that the NO_SESSION push above triggers.
		return Observable.never();
	}

	/**
	 * Lazily builds the session observable for an id on first request and returns the cached one
	 * afterwards.
	 */
	Observable<String> getSessionIdObservable(final MyRadioId id) {
		return MapUtilsKt.putIfAbsent(mSessionIdObservableMap, id, () -> createSessionIdObservable(id));
	}

	@Override
	public Observable<Boolean> getObitModeObservable() {
		if (mObitModeObservable == null) {
			mObitModeObservable = createObitModeObservable();
		}
		return mObitModeObservable;
	}

	private Observable<MyRadioHashAuthenticationRequestDTO> createHashBody(MyRadioId id) {
		// The hash is read once, when this method is called, so the hash branch calls it again per
		// attempt to pick up a hash stored after the chain was assembled.
		MyRadioHashAuthenticationRequestDTO requestDTO = new MyRadioHashAuthenticationRequestDTO(mHashModel.get(id.getId()));
		// The body is rebuilt by Dax from the latest Nielsen segments and last-known location,
		// whenever either of them emits.
		return Observable.combineLatest(
				mNielsen.loadSegments(),
				mGetLastKnownLocationInteractor.getLastKnownLocation(150).toObservable(),
				(data, location) -> (MyRadioHashAuthenticationRequestDTO) mDax.populate(requestDTO, data, location));
	}

	private Observable<DaxRequestDTO> createAnonymousBody() {
		// Same inputs as the hash body, but populated into a fresh empty DaxRequestDTO with no
		// hash.
		return Observable.combineLatest(
				mNielsen.loadSegments(),
				mGetLastKnownLocationInteractor.getLastKnownLocation(150).toObservable(),
				(data, location) -> mDax.populate(new DaxRequestDTO(), data, location));
	}
}
