/*
 * Finds the numeric station id for each MyRadioId by calling the MyRadio stations API with the
 * current station name, API, session id and upcoming tracks. A BehaviorSubject per id remembers
 * the resolved id. While the subject still holds the NO_ID marker, subscribing starts the request;
 * after that, the stored id is emitted straight away. The first validated response also hands the
 * station's playlist items to that station's playlist as phantom tracks.
 */
package com.global.myradio.models;

import com.global.guacamole.data.myradio.MyRadioApi;
import com.global.guacamole.data.myradio.request.MyRadioStationRequestDTO;
import com.global.guacamole.data.myradio.response.MyRadioStationsDTO;
import com.global.guacamole.data.myradio.types.MyRadioStationDTO;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.global.myradio.injection.MyRadioId;
import com.global.myradio.injection.MyRadioParameterProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

public class MyRadioStationModel {

    private static final Logger LOG = Logger.FACTORY.create(MyRadioStationModel.class);
    /**
     * A real station id equal to Integer.MIN_VALUE would be treated as unknown.
     */
    private static final int NO_ID = Integer.MIN_VALUE;
    /**
     * One stream per MyRadioId, created on first request and then reused.
     */
    private final Map<MyRadioId, Observable<Integer>> mStationIdObservableMap = new HashMap<>();

    /**
     * equals is generated over the four fields, so distinctUntilChanged drops combinations that
     * are equal field by field; the constructor's field order must match the order of the
     * combineLatest sources.
     */
    @AllArgsConstructor
    @EqualsAndHashCode
    private static class MyRadioStationRequestData {
        String stationName;
        MyRadioApi api;
        String sessionId;
        List<String> upcomingTracks;
    }

    private MyRadioSessionModel mSessionModel;
    private IMyRadioResponseValidator mValidator;
    private UpcomingTracksTracker mUpcomingTracksTracker;
    private MyRadioParameterProvider myRadioParameterProvider;

    public MyRadioStationModel(MyRadioSessionModel sessionModel, IMyRadioResponseValidator validator,
                               UpcomingTracksTracker upcomingTracksTracker, MyRadioParameterProvider myRadioParameterProvider) {
        mSessionModel = sessionModel;
        mValidator = validator;
        mUpcomingTracksTracker = upcomingTracksTracker;
        this.myRadioParameterProvider = myRadioParameterProvider;
    }

    private Observable<Integer> createStationIdObservable(MyRadioId myRadioId) {
        // Starts at NO_ID, which makes the takeWhile branch below start a request.
        BehaviorSubject<Integer> stationIdSubject = BehaviorSubject.createDefault(NO_ID);

        // combineLatest emits only after all four sources have emitted at least once, so no
        // request is made until a session id and the upcoming tracks are known.
        Single<Integer> requestStationAndEmitId = Observable.combineLatest(
                myRadioParameterProvider.getStationName(),
                myRadioParameterProvider.getApi(),
                mSessionModel.getSessionObservable(myRadioId),
                mUpcomingTracksTracker.getUpcomingTracksObservable(myRadioParameterProvider.getMyRadioParameters().getBrand()),
                MyRadioStationRequestData::new)
                .distinctUntilChanged()
                .switchMap(d -> {
                    LOG.d("DIG-2876: StationModel api call - stationName=" + d.stationName
                            + "; sessionId=" + d.sessionId
                            + "; upcomingTracks=" + d.upcomingTracks);

                    // switchMap drops a request still running when a new combination arrives, such
                    // as a new session id; the call runs on the io scheduler, and the validator
                    // decides whether the response goes on.
                    return d.api
                            .stations(d.stationName, new MyRadioStationRequestDTO(d.sessionId, d.upcomingTracks))
                            .subscribeOn(Schedulers.io())
                            .flatMap(response -> mValidator.validateResponse(myRadioId, response));
                })
                .firstOrError()
                .toObservable()
                .map(MyRadioStationsDTO::getStations)
                .map(stations -> stations.get(0))
                .doOnNext(station -> {
                    // Runs on the first station of the first validated response; firstOrError then
                    // ends the upstream subscriptions, so no further request is made.
                    if (station.getPlaylist() != null) {
                        // Replaces the playlist's phantom tracks with the station's items, which
                        // moves them to the end of that playlist.
                        myRadioParameterProvider.getPlaylist(myRadioId).setPhantomTracks(station.getPlaylist().getItems());
                    }
                })
                .share()
                .map(MyRadioStationDTO::getId)
                .doOnNext(stationIdSubject::onNext)
                .share()
                .firstOrError();

        // Known station ids are emitted directly; while no id is known, the station is requested.
        return Observable.merge(
                stationIdSubject.filter(stationId -> stationId != NO_ID),
                stationIdSubject.takeWhile(stationId -> stationId == NO_ID)
                        .flatMapSingle(ignored -> requestStationAndEmitId));
    }

    public Observable<Integer> getStationIdObservable(MyRadioId myRadioId) {
        // Repeat calls for the same id return the cached stream, so its BehaviorSubject and stored
        // id are shared.
        return MapUtilsKt.putIfAbsent(mStationIdObservableMap, myRadioId, () -> createStationIdObservable(myRadioId));
    }

}
