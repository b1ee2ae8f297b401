/*
 * Turns the MyRadio playlist into a Tracklist made of the current track plus the upcoming tracks.
 * Each playlist emission is mapped to one info stream per track, which carries basic info first
 * and then enriched images from the track details model. These streams are combined, and the
 * result is split into head and remainder. The stream is built once, on the first
 * getTracklist(Brand) call, and then shared; removeTrack passes straight to the playlist model.
 */
package com.global.myradio.models;

import com.global.corecontracts.myradio.IMyRadioTracklistManipulator;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.myradio.types.MyRadioPresenterLinkDTO;
import com.global.guacamole.data.myradio.types.MyRadioTrackDTO;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.global.guacamole.playback.tracks.models.Tracklist;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx.ObservablesKt;
import com.global.myradio.injection.MyRadioId;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import rx.Observable;

public class MyRadioTracklistModel
        implements IMyRadioTracklistModel, IMyRadioTracklistManipulator {
    private static final Logger LOG = Logger.FACTORY.create(MyRadioTracklistModel.class);

    private Observable<Tracklist> mTracklist = null;
    private TrackDetailsModel mTrackDetailsModel;
    private MyRadioPlaylistModel mPlaylistModel;

    public MyRadioTracklistModel(TrackDetailsModel trackDetailsModel, MyRadioPlaylistModel playlistModel) {
        mTrackDetailsModel = trackDetailsModel;
        mPlaylistModel = playlistModel;
    }

    @Override
    public void removeTrack(int index) {
        mPlaylistModel.removeTrack(index);
    }

    private Observable<Tracklist> createTracklistObservable(Brand brand) {
        // The RxJava 2 playlist stream is converted to RxJava 1 with buffering, and switchMap
        // drops work for an outdated playlist. The first track becomes current and the rest are
        // upcoming, with EMPTY used for an empty list. replay(1) with refCount gives late
        // subscribers the latest tracklist and shares one upstream while anyone is subscribed.
        return RxJavaInterop.toV1Observable(mPlaylistModel.getPlaylistObservable(MyRadioId.fromBrand(brand)), BackpressureStrategy.BUFFER)
                .switchMap(playlist -> ObservablesKt.zip(StreamSupport.stream(playlist)
                        .map(this::createTrackInfo)
                        .collect(Collectors.toList())))
            .map(tracks -> new Tracklist(!tracks.isEmpty() ? tracks.remove(0) : MyRadioTrackInfo.EMPTY, tracks))
            .replay(1)
            .refCount();
    }

    private Observable<ITrackInfo> createTrackInfo(MyRadioTrackDTO dto) {
        // A presenter link overrides the title and supplies the only image; without one, the image
        // is blank.
        MyRadioPresenterLinkDTO link = dto.getPresenterLink();
        String title = link != null ? link.getTitle() : dto.getTitle();
        String image = link != null ? link.getImageUrl() : "";
        MyRadioTrackInfo minimalInfo = new MyRadioTrackInfo(title, dto.getArtist(), image, "", dto);

        // Emits the basic info at once, then the enriched version with detail images and the DTO's
        // own title; if the details lookup fails, the basic info is emitted again instead.
        return Observable
                .merge(
                        Observable.just(minimalInfo),
                        mTrackDetailsModel
                                .getTrackDetailsRx1(dto.getGlobalTrackID())
                                .map(details -> new MyRadioTrackInfo(dto.getTitle(), dto.getArtist(), details.getImageUrl(), details.getImageThumbnailUrl(), dto))
                                .onErrorResumeNext(Observable.just(minimalInfo))
                )
                .cast(ITrackInfo.class);
    }

    @Override
    @Deprecated
    public Observable<Tracklist> getTracklist() {
        LOG.w("DIG-2876: MyRadioTracklistModel.getTracklist() called without brand argument!");
        // Works only after getTracklist(Brand) has built the stream; before that it throws.
        if (mTracklist == null)
            throw new RuntimeException("Bad Brand!");
        else
            return mTracklist;
    }

    public Observable<Tracklist> getTracklist(Brand brand) {
        // The brand matters only on the first call; later calls return the same stream whatever
        // brand they pass.
        if (mTracklist == null) {
            LOG.d("DIG-2876: Creating new tracklist for " + brand);
            mTracklist = createTracklistObservable(brand);
        }
        return mTracklist;
    }
}
