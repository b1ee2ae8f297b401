/*
 * Stores and reads playback position and duration per episode id. Every write is delegated to
 * RadioEpisodePositionsDao, and the DAO lookup is turned into an observable optional
 * EpisodePosition. The DAO is field-injected after the no-argument constructor runs, so no method
 * may be called before injection; @Singleton keeps one instance per component.
 */
package com.sylerio.guacamole.mydownloads.models;

import com.global.db.RadioEpisodePosition;
import com.global.db.RadioEpisodePositionsDao;
import com.global.guacamole.storage.db.EpisodePosition;
import com.global.guacamole.storage.db.IEpisodePlayerModel;
import com.global.guacamole.utils.rx.RxMappersKt;

import io.reactivex.Observable;

import java8.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EpisodePositionsModel implements IEpisodePlayerModel {

    @Inject
    RadioEpisodePositionsDao radioEpisodePositionsDao;

    @Inject
    public EpisodePositionsModel() {
    }

    @Override
    public void putEpisodePosition(String episodeId, Long position, Long duration) {
        // Creates a record holding both values at once, whereas the two update methods below each
        // change a single value for an existing id.
        radioEpisodePositionsDao.insert(new RadioEpisodePosition(episodeId, position, duration));
    }

    @Override
    public void updateEpisodePosition(String episodeId, Long position) {
        radioEpisodePositionsDao.updatePosition(episodeId, position);
    }

    @Override
    public void updateEpisodeDuration(String episodeId, long duration) {
        radioEpisodePositionsDao.updateDuration(episodeId, duration);
    }

    @Override
    public Observable<Optional<EpisodePosition>> getEpisodePositionObservable(String episodeId) {
        // The DAO result is converted to an Observable to match the interface, then mapped to an
        // Optional by mapCollectionToOptional. A present value becomes an EpisodePosition carrying
        // its stored position and duration, and an empty Optional passes through unchanged.
        return radioEpisodePositionsDao.loadPositionByEpisodeId(episodeId)
                .toObservable()
                .map(RxMappersKt::mapCollectionToOptional)
                .map(episodePositionOptional -> episodePositionOptional.map(it -> new EpisodePosition(it.getEpisodePosition(), it.getEpisodeDuration())));
    }
}
