/*
 * Keeps a like score per track for the current MyRadio playlist track and publishes its changes.
 * voteUp and voteDown push into subjects. Each vote takes the first current track (the head of the
 * playlist), checks the bound, reports the vote to the event model and analytics, then stores the
 * score moved by one. Scores sit in a map keyed by track id, seeded from the server's rounded user
 * score the first time a track becomes current. Every change goes out as a (track id, score) pair
 * that getScoreObservable filters per track, and dispose ends both vote pipelines.
 */
package com.global.myradio.models;

import com.global.guacamole.Constants;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.myradio.types.MyRadioTrackDTO;
import com.global.guacamole.types.Logger;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioId;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public class MyRadioTrackScoreModel implements IMyRadioTrackScoreModel {

    private static final Logger LOG = Logger.FACTORY.create(MyRadioTrackScoreModel.class);
    /**
     * Bounds for votes and reads: a vote past a bound is dropped, and stored values outside the
     * range read as the nearest bound.
     */
    public static final int MIN_SCORE = -5;
    public static final int MAX_SCORE = 5;
    private final Map<Integer, Integer> mLikingScores = new HashMap<>();
    private MyRadioId id;
    private MyRadioPlaylistModel playlistModel;

    private PublishSubject<Pair<Integer, Integer>> mTrackScoreSubject = PublishSubject.create();
    private PublishSubject<Object> mVoteUpSubject = PublishSubject.create();
    private PublishSubject<Object> mVoteDownSubject = PublishSubject.create();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MyRadioTrackScoreModel(MyRadioId id, MyRadioPlaylistModel playlistModel, MyRadioEventModel eventModel, MyRadioAnalytics analytics, Brand brand) {
        this.id = id;
        this.playlistModel = playlistModel;


        // firstOrError takes the current track at vote time; getting it also seeds that track's
        // score before the filter reads it. At a score of 5, a vote up is dropped without being
        // reported.
        compositeDisposable.add(mVoteUpSubject
                .flatMap(v -> getCurrentTrackObservable().firstOrError().toObservable())
                .filter(currentTrack -> getScore(currentTrack.getTrackId()) < MAX_SCORE)
                .doOnNext(currentTrack -> LOG.d("VOTE UP"))
                .doOnNext(currentTrack -> eventModel.reportThumbUp(id, currentTrack))
                .doOnNext(currentTrack -> analytics.voteUpPressed(brand, currentTrack.getTrackId(), currentTrack.getTitle(), currentTrack.getArtist()))
                .subscribe(currentTrack -> setScore(currentTrack.getTrackId(), getScore(currentTrack.getTrackId()) + 1))
        );
        compositeDisposable.add(mVoteDownSubject
                .flatMap(v -> getCurrentTrackObservable().firstOrError().toObservable())
                .filter(currentTrack -> getScore(currentTrack.getTrackId()) > MIN_SCORE)
                .doOnNext(currentTrack -> LOG.d("VOTE DOWN"))
                .doOnNext(currentTrack -> eventModel.reportThumbDown(id, currentTrack))
                .doOnNext(currentTrack -> analytics.voteDownPressed(brand, currentTrack.getTrackId(), currentTrack.getTitle(), currentTrack.getArtist()))
                .subscribe(currentTrack -> setScore(currentTrack.getTrackId(), getScore(currentTrack.getTrackId()) - 1))
        );

    }

    @Override
    public Observable<Integer> getScoreObservable(int trackId) {
        // Starts with the score known at call time, then follows changes for this track only.
        // Merging the current-track stream without its elements keeps the playlist subscribed, so
        // new current tracks get their scores seeded, which can in turn emit here.
        return mTrackScoreSubject
                .startWith(new Pair<>(trackId, getScore(trackId)))
                .filter(p -> p.getFirst() == trackId)
                .map(Pair::getSecond)
                .mergeWith(getCurrentTrackObservable().ignoreElements().<Integer>toObservable());
    }

    @Override
    public void voteUp() {
        mVoteUpSubject.onNext(Constants.NEXT);
    }

    @Override
    public void voteDown() {
        mVoteDownSubject.onNext(Constants.NEXT);
    }

    private Observable<MyRadioTrackDTO> getCurrentTrackObservable() {
        // distinctUntilChanged skips repeats of an identical playlist; an empty playlist yields no
        // current track.
        return playlistModel
                .getPlaylistObservable(id)
                .distinctUntilChanged()
                .filter(list -> !list.isEmpty())
                .map(list -> list.get(0))
                .doOnNext(track -> {
                    // only update score if not in the map (included score = 0)
                    if (!mLikingScores.containsKey(track.getTrackId())) {
                        setScore(track.getTrackId(), Math.round(track.getUserActions().getScore()));
                    }
                });
    }

    /**
     * Values are stored and broadcast unclamped, so a seeded server score can lie outside the
     * bounds until getScore clamps it on read.
     */
    private void setScore(int trackId, Integer score) {
        mLikingScores.put(trackId, score);
        mTrackScoreSubject.onNext(new Pair<>(trackId, score));
    }

    private int getScore(int trackId) {
        // Unknown tracks read as 0; a stored 8 reads as 5 and a stored -9 reads as -5.
        return mLikingScores.containsKey(trackId)
                ? Math.min(Math.max(mLikingScores.get(trackId), MIN_SCORE), MAX_SCORE)
                : 0;
    }

    public void dispose() {
        compositeDisposable.dispose();
    }
}
