/*
 * Exposes a score stream per track id, plus up and down votes.
 */
package com.global.myradio.models;

import io.reactivex.Observable;

public interface IMyRadioTrackScoreModel {
    Observable<Integer> getScoreObservable(int trackId);

    void voteUp();

    void voteDown();
}
