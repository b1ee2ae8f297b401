/*
 * Sends advert tracking URLs as an advert track plays. Callers set the current track with setTrack
 * and feed playback position pairs to handleTime. For advert tracks, these pairs go into a subject
 * whose pipeline turns each one into the fraction of the track played. It then picks the link
 * types whose threshold that fraction has reached and pokes each matching URL through the current
 * API on the IO scheduler. A set of URLs already collected for the track means each URL is sent
 * once per track; dispose stops the pipeline.
 */
package com.global.myradio.models;

import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.data.myradio.MyRadioApi;
import com.global.guacamole.data.myradio.types.MyRadioPlaylistItemLinkDTO;
import com.global.guacamole.data.myradio.types.MyRadioTrackDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.stream.StreamUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;

import kotlin.Pair;

public class MyRadioTrackLinkModel {

    private static final Logger LOG = Logger.FACTORY.create(MyRadioTrackLinkModel.class);
    private final Set<String> mTrackingUrlsPrevious = new HashSet<>();
    private PublishSubject<Pair<Integer, Integer>> mProgressSubject = PublishSubject.create();
    private MyRadioTrackDTO mTrack;
    private Disposable disposable;

    public MyRadioTrackLinkModel(Observable<MyRadioApi> apiObservable, IRetryHandler retryHandler) {

        // switchMap restarts the progress pipeline whenever a new API instance arrives, and on
        // error retryWhen resubscribes after connectivity and backoff handling. The ratio is
        // progress over duration, so (30, 60) gives 0.5. A zero duration gives infinity, which is
        // capped to 1 and fires every link, while (0, 0) gives NaN, which matches no link.
        disposable = apiObservable.switchMap(api -> mProgressSubject
                .map(p -> (double) p.getFirst() / (double) p.getSecond())
                .map(this::getNewTrackingUrls)
                .filter(l -> !l.isEmpty())
                .flatMapIterable(l -> l)
                .flatMap(url -> api.pokeUrl(url).subscribeOn(Schedulers.io())))
                .retryWhen(retryHandler.handleWithConnectivityAndBackoff())
                .subscribe();
    }

    public void setTrack(MyRadioTrackDTO track) {
        // Compared by reference: passing the same DTO again keeps the sent-URL history, while any
        // other object, null included, clears it.
        if (track != mTrack) {
            mTrack = track;
            mTrackingUrlsPrevious.clear();
        }
    }

    public void handleTime(Pair<Integer, Integer> progressDurationPair) {
        // Tracks that are not adverts never reach the tracking pipeline.
        if (mTrack != null && mTrack.getType() == TrackType.ADVERT) {
            mProgressSubject.onNext(progressDurationPair);
        }
    }

    /**
     * Returns only the URLs not returned before for this track, and records every reached one.
     * Example: at 0.5 the impression, start, first quartile and midpoint links are reached; if 0.3
     * was handled earlier, only the midpoint URLs are new.
     */
    private Set<String> getNewTrackingUrls(double progress) {
        if (mTrack == null) return Collections.emptySet();

        Set<String> trackingUrls = new HashSet<>();

        StreamUtils.stream(TrackLinkType.getTrackLinkTypes(progress))
                .forEach(linkType -> {
                    List<String> linkUrls = StreamUtils
                            .stream(mTrack.getLinks())
                            .filter(link -> link.getType().equals(linkType.linkType))
                            .map(MyRadioPlaylistItemLinkDTO::getUrl)
                            .collect(Collectors.toList());

                    trackingUrls.addAll(linkUrls);
                });

        Set<String> newTrackingUrls = new HashSet<>(trackingUrls);
        newTrackingUrls.removeAll(mTrackingUrlsPrevious);

        mTrackingUrlsPrevious.addAll(trackingUrls);

        return newTrackingUrls;
    }

    @SuppressWarnings("EnumValueWithTooGenericName")
    enum TrackLinkType {
        /**
         * Each constant pairs a link type string found in the track's links with the fraction of
         * playback after which that link is due.
         */
        IMPRESSION("VAST_IMPRESSION", 0.0),
        START("TRACKING_START", 0),
        FIRST_QUARTILE("TRACKING_FIRST_QUARTILE", 0.25),
        MID("TRACKING_MIDPOINT", 0.5),
        THIRD_QUARTILE("TRACKING_THIRD_QUARTILE", 0.75),
        COMPLETE("TRACKING_COMPLETE", 1);

        public final String linkType;

        public final double progress;

        TrackLinkType(String linkType, double progress) {
            this.linkType = linkType;
            this.progress = progress;
        }

        private static Iterable<TrackLinkType> getTrackLinkTypes(double progress) {
            // Capping at 1 means progress past the end still selects every type, COMPLETE
            // included.
            final double cappedProgress = Math.min(progress, 1);

            return StreamUtils.stream(Arrays.asList(values()))
                    .filter(t -> t.progress <= cappedProgress)
                    .collect(Collectors.toList());
        }
    }

    public void dispose() {
        disposable.dispose();
    }
}
