/*
 * Each raw metadata string from IceCastMetadataModel, already deduplicated there, is decoded into
 * a track list for each subscriber. The RxJava 1 variant wraps the same stream and keeps only the
 * newest list when its subscriber falls behind.
 */
package com.sylerio.audioservice.metadata;

import com.global.guacamole.data.playback.MetadataTrackDTO;
import com.sylerio.audioservice.client.IceCastMetadataModel;

import java.util.List;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

/**
 * The tracks named in the metadata of the stream being played: the one on air (HAPPENING) and
 * those already played (COMMITTED).
 */
public class MetadataModel {
    private final IceCastMetadataModel mIceCastMetadataModel;
    private final MetadataTrackInfoDecoder mTrackInfoDecoder;

    public MetadataModel(IceCastMetadataModel icecastMetadataModel,
                         MetadataTrackInfoDecoder trackInfoDecoder) {
        mIceCastMetadataModel = icecastMetadataModel;
        mTrackInfoDecoder = trackInfoDecoder;
    }

    public Observable<List<MetadataTrackDTO>> getMetadataObservable() {
        // Example: the empty string, which is the initial value, decodes to an empty list.
        return mIceCastMetadataModel.getMetadataObservable().map(mTrackInfoDecoder::decode);
    }

    public rx.Observable<List<MetadataTrackDTO>> getMetadataObservableRx1() {
        return RxJavaInterop.toV1Observable(getMetadataObservable(), BackpressureStrategy.LATEST);
    }
}
