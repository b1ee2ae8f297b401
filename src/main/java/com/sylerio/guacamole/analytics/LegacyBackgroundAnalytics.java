/*
 * Turns playback status changes into analytics events: startTracking subscribes several pipelines
 * to the stream status feed, all observed on one single-thread scheduler, and stopTracking
 * unsubscribes them together. Two shared pipelines compare each status with the one before it to
 * find a stream that just started or just stopped. The start time in mStartTimeMs is set by a
 * separate subscription and cleared when a stop is emitted, and it gives the played duration.
 * Playlist events are enriched with playlist details and live stop events with brand and
 * localization ids. A further pipeline logs each non-buffering state change with show name and
 * brand once an advertising id is known.
 */
package com.sylerio.guacamole.analytics;

import android.os.Bundle;

import com.global.core.advertising.AdvertisingInfo;
import com.global.core.advertising.IAnalyticsInfoProvider;
import com.global.core.analytics.AnalyticsStreamType;
import com.global.core.analytics.IBackgroundAnalytics;
import com.global.core.analytics.IBackgroundLegacyAnalytics;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.core.analytics.data.Event;
import com.global.core.analytics.data.StreamEventInfo;
import com.global.core.schedule.models.ScheduleEpisode;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.corecontracts.brand.IBrandedServices;
import com.global.corecontracts.brand.IBrandedServicesProvider;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.error.rx.RetryHandler;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.guacamole.utils.time.TimeProxy;
import com.global.playlists.data.IPlaylistObservable;
import com.global.stations.StationsModel;
import com.sylerio.guacamole.BuildConfig;
import com.sylerio.guacamole.analytics.data.StreamTrackingBuilder;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.concurrent.Executors;

import java8.util.Optional;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to the stream status to see which stream is playing, and then finds the
 * information associated with that stream to correctly tag the analytics event.
 */
@Deprecated
public class LegacyBackgroundAnalytics implements IBackgroundAnalytics, IBackgroundLegacyAnalytics {

    /**
     * Threshold in ms used both ways: a stop is logged only if more than this has passed since
     * play began, and a start only if less has passed, so a status within the first second counts
     * as a start and not as a stop.
     */
    private static final int DEFAULT_EVENT_DEBOUNCE_MS = 1000;
    /**
     * Sentinel for mStartTimeMs meaning no play session is being timed; the current time minus
     * this value is a large positive number, so the start filter rejects it too.
     */
    private static final int PLAY_NOT_STARTED = -1;

    @Inject IPlaylistObservable mPlaylistModel;
    @Inject IBrandedServicesProvider mBrandedServicesProvider;
    @Inject RetryHandler mRetryHandler;
    @Inject Analytics mAnalytics;
    @Inject IAnalyticsInfoProvider mAnalyticsInfoProvider;
    @Inject ILiveEpisodeObservable mLiveEpisodeObservable;
    @Inject IStreamObservable mStreamObservable;
    @Inject ILocalizationModel localizationModel;
    @Inject FirebaseAnalyticsFacade firebaseAnalytics;
    @Inject RudderStackAnalyticsFacade rudderStackAnalytics;
    @Inject StationsModel mStationsModel;
    @Inject CrashlyticsLogger crashlyticsLogger;

    /**
     * A stream status together with how long it was played for
     */
    private class TrackedStreamInfo {
        /**
         * Status of the stream the event is about; after a stream switch this is the previous
         * stream's last status, not the new one.
         */
        private final StreamStatus streamStatus;
        /**
         * Played time in milliseconds for stop events; start events carry 0.
         */
        private final long duration;

        public TrackedStreamInfo(StreamStatus streamStatus, long duration) {
            this.streamStatus = streamStatus;
            this.duration = duration;
        }

        public StreamStatus getStreamStatus() {
            return streamStatus;
        }

        public long getDuration() {
            return duration;
        }

        /**
         * Two infos are equal when their statuses are equal (two nulls count as equal) and their
         * durations match; hashCode mixes the same two fields.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof LegacyBackgroundAnalytics.TrackedStreamInfo)) return false;
            final com.sylerio.guacamole.analytics.LegacyBackgroundAnalytics.TrackedStreamInfo other = (LegacyBackgroundAnalytics.TrackedStreamInfo) o;
            final Object this$streamStatus = this.getStreamStatus();
            final Object other$streamStatus = other.getStreamStatus();
            if (this$streamStatus == null ? other$streamStatus != null : !this$streamStatus.equals(other$streamStatus)) return false;
            if (this.getDuration() != other.getDuration()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $streamStatus = this.getStreamStatus();
            result = result * PRIME + ($streamStatus == null ? 43 : $streamStatus.hashCode());
            final long $duration = this.getDuration();
            result = result * PRIME + (int) ($duration >>> 32 ^ $duration);
            return result;
        }

        @Override
        public String toString() {
            return "LegacyBackgroundAnalytics.TrackedStreamInfo(streamStatus=" + this.getStreamStatus() + ", duration=" + this.getDuration() + ")";
        }
    }

    /**
     * Single-thread scheduler that every tracking pipeline observes on, so mStartTimeMs and the
     * last-status subjects are read and written from one thread without locks.
     */
    private final Scheduler mAnalyticsScheduler;
    /**
     * TimeProxy wall time when the current play session began, or PLAY_NOT_STARTED; set by the
     * first PLAYING status and cleared when a stop event is emitted.
     */
    private long mStartTimeMs = PLAY_NOT_STARTED;
    /**
     * Holds the subscriptions made by startTracking; the constructor's empty instance lets
     * stopTracking be called before startTracking without a null dereference.
     */
    private CompositeSubscription mSubscriptions;
    private boolean mIsCatchupLocal = false;

    @Inject
    public LegacyBackgroundAnalytics(final InAudioStreamAdsCoordinator inAudioStreamAdsCoordinator) {
        // Initialises the ad coordinator during construction, before any field injection has
        // happened.
        inAudioStreamAdsCoordinator.init();

        // The executor thread is created once per instance and stopTracking does not shut it down,
        // so restarting tracking reuses it.
        mAnalyticsScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        mSubscriptions = new CompositeSubscription();
    }

    public void setCatchupLocal(final boolean isCatchupLocal) {
        mIsCatchupLocal = isCatchupLocal;
    }

    /**
     * Replaces mSubscriptions without unsubscribing the old set, so stopTracking should be called
     * before any second call to this method.
     */
    @Override
    public void startTracking() {
        //Caches the last stream status so each new one can be compared against it
        final BehaviorSubject<StreamStatus> lastStreamStatus =
                BehaviorSubject.create(StreamStatus.Companion.getEMPTY());
        // The playing pipeline keeps its own history so that an update from one pipeline never
        // makes the other see the new status as its previous one.
        final BehaviorSubject<StreamStatus> lastPlayingStreamStatus =
                BehaviorSubject.create(StreamStatus.Companion.getEMPTY());

        // Emits the stream that just stopped, paused or was replaced, with its played time.
        // withLatestFrom pairs each status with the previous one (EMPTY for the first), and
        // doOnNext records it for the next comparison. Example: A starts at t=0; at t=5000 A is
        // STOPPED with the same id, 5000 > 1000, so A goes out with duration 5000 and the start is
        // cleared. share gives both stop subscribers one upstream, so this happens once per
        // status.
        final Observable<TrackedStreamInfo> stoppedStreamInfoObservable =
                mStreamObservable
                        .onStreamStatusChanged1()
                        .observeOn(mAnalyticsScheduler)
                        .onBackpressureBuffer()
                        .withLatestFrom(lastStreamStatus, Pair::new)
                        .doOnNext(streamInfo -> lastStreamStatus.onNext(streamInfo.getFirst()))
                        .map(streamInfo -> {
                            final StreamStatus newStreamStatus = streamInfo.getFirst();
                            final StreamStatus previousStreamStatus = streamInfo.getSecond();

                            // A different identifier means the old stream ended, so the previous
                            // status, not the new one, describes what stopped.
                            if (!previousStreamStatus.getStreamIdentifier().equals(newStreamStatus.getStreamIdentifier())) {
                                return previousStreamStatus;
                            } else if (newStreamStatus.getState() == StreamStatus.State.STOPPED || newStreamStatus.getState() == StreamStatus.State.PAUSED) {
                                return newStreamStatus;
                            } else
                                return null;
                        })
                        //i.e. stopped or new stream started whilst playing
                        .filter(streamInfo -> streamInfo != null && mStartTimeMs != PLAY_NOT_STARTED && (TimeProxy.currentTimeMillis() - mStartTimeMs) > DEFAULT_EVENT_DEBOUNCE_MS)
                        .flatMap((newStreamIdentifier) -> {
                            // Runs only for items that passed the filter, so the session clock is
                            // cleared exactly once per emitted stop; the result selector pairs the
                            // status with this duration.
                            final long duration = TimeProxy.currentTimeMillis() - mStartTimeMs;
                            // Clearing the start lets the next PLAYING status begin a new timing
                            // session.
                            mStartTimeMs = PLAY_NOT_STARTED;
                            return Observable.just(duration);
                        }, Pair::new)
                        .map(durationResult -> new TrackedStreamInfo(durationResult.getFirst(), durationResult.getSecond()))
                        .share();

        // Emits a stream that has just begun: a PLAYING status for the same identifier, or the
        // previous status when the identifier changed, kept only if play started under a second
        // ago. Example: start recorded at t=0, PLAYING seen at t=200, 200 < 1000, so an info with
        // duration 0 goes out; with no start recorded the difference is huge and the item is
        // dropped.
        final Observable<TrackedStreamInfo> playingStreamInfoObservable =
                mStreamObservable
                        .onStreamStatusChanged1()
                        .observeOn(mAnalyticsScheduler)
                        .onBackpressureBuffer()
                        .withLatestFrom(lastPlayingStreamStatus, Pair::new)
                        .doOnNext(streamInfo -> lastPlayingStreamStatus.onNext(streamInfo.getFirst()))
                        .map(streamInfo -> {
                            final StreamStatus newStreamStatus = streamInfo.getFirst();
                            final StreamStatus previousStreamStatus = streamInfo.getSecond();

                            if (!previousStreamStatus.getStreamIdentifier().equals(newStreamStatus.getStreamIdentifier())) {
                                return previousStreamStatus;
                            } else if (newStreamStatus.getState() == StreamStatus.State.PLAYING) {
                                return newStreamStatus;
                            } else
                                return null;
                        })
                        .filter(streamInfo -> streamInfo != null && (TimeProxy.currentTimeMillis() - mStartTimeMs) < DEFAULT_EVENT_DEBOUNCE_MS)
                        .map(durationResult -> new TrackedStreamInfo(durationResult, 0L))
                        .share();

        // Five subscriptions are grouped so stopTracking ends them together; the first one
        // maintains the mStartTimeMs that the two shared pipelines read.
        mSubscriptions =
                new CompositeSubscription(

                        //Get the time at the start of the play session
                        mStreamObservable
                                .onStreamStatusChanged1()
                                .observeOn(mAnalyticsScheduler)
                                .onBackpressureBuffer()
                                .filter(stream -> stream.getState() == StreamStatus.State.PLAYING && mStartTimeMs == PLAY_NOT_STARTED)
                                .subscribe(stream -> mStartTimeMs = TimeProxy.currentTimeMillis()),

                        //Log "I've started listening to this playlist" events
                        playingStreamInfoObservable
                                .filter(i -> i.getStreamStatus().getStreamIdentifier().getStreamType() == StreamType.PLAYLIST)
                                .flatMap(this::createPlaylistStartEvent)
                                .map(StreamTrackingBuilder::build)
                                .subscribe(payload -> mAnalytics.logEvent("mood_track_started", payload)),

                        //Log "I've stopped listening to this playlist" events
                        stoppedStreamInfoObservable
                                .filter(i -> i.getStreamStatus().getStreamIdentifier().getStreamType() == StreamType.PLAYLIST)
                                .flatMap(this::createPlaylistStopEvent)
                                .map(StreamTrackingBuilder::build)
                                .subscribe(payload -> mAnalytics.logEvent("mood_track_stopped", payload)),

                        //Log "I've stopped listening to this branded stream" events
                        stoppedStreamInfoObservable
                                .filter(i -> i.getStreamStatus().getStreamIdentifier().getStreamType() == StreamType.LIVE)
                                .flatMap(
                                        this::createBrandedStreamStopEvent,
                                        Pair::new)
                                .subscribe(this::sendBrandedStreamStopEvent),

                        //Log all intra-app playback State.
                        logStreamStatus()
                                .subscribeOn(Schedulers.io())
                                .observeOn(mAnalyticsScheduler)
                                .subscribe(
                                        mAnalytics::logEvent,
                                        this::logException)

                );
    }

    /**
     * Error handler for the state log pipeline only; it sends the error class and message to
     * Crashlytics, after which that subscription has terminated and logs nothing more.
     */
    private void logException(Throwable err) {
        crashlyticsLogger
                .log("Error in BackgroundAnalytics stream: " + err.getClass().getSimpleName() + "/"+ err.getMessage());
    }


    /**
     * combineLatest holds back stream events until the first advertising id arrives and re-emits
     * the latest event when the id changes; the combiner then drops the id. distinctUntilChanged
     * skips repeated equal statuses, flatMapSingle zips show name and brand into one
     * StreamEventInfo per status, and items of type NONE are removed at the end.
     */
    private Observable<StreamEventInfo> logStreamStatus() {
        return Observable
                .combineLatest(
                        mAnalyticsInfoProvider
                                .getAdInfoObservable()
                                .map(AdvertisingInfo::getId)
                                .distinctUntilChanged(),
                        mStreamObservable
                                .onStreamStatusChanged1()
                                .filter(streamStatus ->
                                        !(streamStatus
                                                .getState() == StreamStatus.State.BUFFERING || streamStatus
                                                .getState() == StreamStatus.State.PRELOADING))
                                .distinctUntilChanged()
                                .flatMapSingle(
                                        streamStatus -> Single.zip(
                                                showNameFromStreamState(streamStatus),
                                                brandFromStreamStatus(streamStatus),
                                                ((showName, brand) -> combineToStreamEventInfo(
                                                        streamStatus,
                                                        showName,
                                                        brand
                                                ))
                                        )
                                ),
                        (advertisingInfo, streamStateInfo) -> streamStateInfo)
                .filter(streamState -> streamState.getType() != StreamType.NONE);
    }

    /**
     * Builds the event from the status's state and stream type plus the looked-up show name and
     * brand.
     */
    private StreamEventInfo combineToStreamEventInfo(
            StreamStatus streamStatus,
            String showName,
            Brand brand
    ) {
        StreamType streamType = streamStatus.getStreamIdentifier().getStreamType();

        Event type = getEventTypeFromStreamState(
                streamStatus
                        .getState()
        );

        return new StreamEventInfo(type, streamType, showName, brand);
    }

    /**
     * Maps PLAYING, PAUSED and STOPPED to their events; any other state gives UNKNOWN.
     */
    private Event getEventTypeFromStreamState(StreamStatus.State type) {
        switch (type) {
            case PLAYING:
                return Event.STREAM_STARTED;
            case PAUSED:
                return Event.STREAM_PAUSED;
            case STOPPED:
                return Event.STREAM_STOPPED;
            default:
                return Event.UNKNOWN;
        }
    }

    /**
     * For MYRADIO and LIVE, looks up the on-air episode of the station and uses its title, or an
     * empty string when there is none; other stream types get an empty string at once.
     */
    private Single<String> showNameFromStreamState(StreamStatus streamStatus) {
        StreamIdentifier<?> identifier = streamStatus.getStreamIdentifier();
        switch (identifier.getStreamType()) {
            case MYRADIO:
                return mLiveEpisodeObservable
                        .getOnAirEpisode1(MyRadioStreamIdentifier.getStationId(identifier))
                        .map(episode -> episode.map(ScheduleEpisode::getTitle).orElse(""))
                        .toSingle();
            case LIVE:
                return mLiveEpisodeObservable
                        .getOnAirEpisode1(
                                LiveStreamIdentifier.getStationId(identifier))
                        .map(episode -> episode.map(ScheduleEpisode::getTitle).orElse(""))
                        .toSingle();
            default:
                return Single.just("");
        }
    }

    /**
     * For MYRADIO and LIVE the brand is read from the identifier itself, and the casts rely on the
     * type matching; other types fall back to the build's default brand.
     */
    private Single<Brand> brandFromStreamStatus(StreamStatus streamStatus) {
        StreamIdentifier<?> identifier = streamStatus.getStreamIdentifier();
        switch (identifier.getStreamType()) {
            case MYRADIO:
                return Single.just(((MyRadioStreamIdentifier) identifier).getBrand());
            case LIVE:
                return Single.just(((LiveStreamIdentifier) identifier).getBrand());
            default:
                return Single.just(BuildConfig.DEFAULT_BRAND);
        }
    }

    /**
     * Log an event for when someone selects a notification on the Android user interface
     *
     * @param title the notification action that was selected
     */
    @Override
    public void logNotificationAction(final String title) {
        // Fixed content type plus the selected notification action as item_id, sent as a
        // select_content event.
        Bundle params = new Bundle();
        params.putString("content_type", "notification");
        params.putString("item_id", title);

        mAnalytics.logEvent("select_content", params);
    }

    /**
     * Unsubscribes every pipeline; mStartTimeMs is not reset, so a timing session left open
     * carries into the next startTracking.
     */
    @Override
    public void stopTracking() {
        mSubscriptions.unsubscribe();
    }

    /**
     * Fetches the playlist's details, converted from RxJava 2 with buffering and retried through
     * the retry handler. It fills a playlist radio builder: item id and brand name from the
     * playlist model, station id set to the playlist link, brand id 0 and autoplay "0".
     */
    private Observable<StreamTrackingBuilder> createPlaylistStartEvent(TrackedStreamInfo trackedStreamInfo) {
        StreamStatus stream = trackedStreamInfo.getStreamStatus();
        final String playlistLink = PlaylistStreamIdentifier.Companion.getPlaylistLink(stream.getStreamIdentifier());

        return RxJavaInterop
                .toV1Observable(mPlaylistModel.getPlaylistDetails(playlistLink), BackpressureStrategy.BUFFER)
                .retryWhen(mRetryHandler)
                .map(upmResponseWrapper -> new StreamTrackingBuilder(AnalyticsStreamType.PLAYLIST_RADIO
                        .getStreamName())
                        .setItemId(upmResponseWrapper.getModel().getId())
                        .setBrandId(0)
                        .setBrandName(upmResponseWrapper.getModel().getTitle())
                        .setStationId(playlistLink)
                        .setAutoPlay("0"));
    }

    /**
     * Same lookup as the start event, without item id but with play time in whole seconds; the
     * integer division truncates before rounding, so 2999 ms gives 2.
     */
    private Observable<StreamTrackingBuilder> createPlaylistStopEvent(TrackedStreamInfo trackedStreamInfo) {
        StreamStatus streamState = trackedStreamInfo.getStreamStatus();

        String playlistLink = PlaylistStreamIdentifier.Companion.getPlaylistLink(streamState.getStreamIdentifier());

        return RxJavaInterop
                .toV1Observable(mPlaylistModel.getPlaylistDetails(playlistLink), BackpressureStrategy.BUFFER)
                .retryWhen(mRetryHandler)
                .map(upmResponseWrapper -> new StreamTrackingBuilder(AnalyticsStreamType.PLAYLIST_RADIO.getStreamName())
                        .setBrandId(0)
                        .setBrandName(upmResponseWrapper.getModel().getTitle())
                        .setStationId(playlistLink)
                        .setAudioPlayedFor(Math.round(trackedStreamInfo.getDuration() / 1000L))
                        .setAutoPlay("0"));
    }

    /**
     * Names the event from the stream type plus _stopped; for the LIVE-only stream wired in
     * startTracking this gives live_track_stopped.
     */
    private void sendBrandedStreamStopEvent(
            Pair<TrackedStreamInfo, StreamTrackingBuilder> streamInfoStreamTrackingBuilderPair
    ) {
        StreamStatus lastStream = streamInfoStreamTrackingBuilderPair.getFirst().getStreamStatus();
        StreamTrackingBuilder bundle = streamInfoStreamTrackingBuilderPair.getSecond();

        mAnalytics.logEvent(
                toStreamEventName(
                        lastStream.getStreamIdentifier())
                        + "_stopped", bundle.build()
        );
    }

    /**
     * Reads the brand from the identifier and hands it on with the played duration.
     */
    private Observable<StreamTrackingBuilder> createBrandedStreamStopEvent(TrackedStreamInfo trackedStream) {
        StreamStatus stream = trackedStream.getStreamStatus();

        return createStreamStopEvent(
                stream.getStreamIdentifier(),
                BrandStreamIdentifier.getBrand(
                        stream
                                .getStreamIdentifier()),
                trackedStream.getDuration()
        );
    }

    /**
     * Looks up the brand's services, then combines its brand id (retried on error) with the
     * current localization id. A builder is emitted once both have a value and again whenever
     * either emits, and each one becomes a logged stop event through the flatMap in startTracking.
     * Duration goes out in whole seconds, e.g. 61500 ms becomes 61, and the localization id
     * becomes the station id string.
     */
    private Observable<StreamTrackingBuilder> createStreamStopEvent(
            StreamIdentifier streamType,
            Brand brand,
            long duration
    ) {

        final IBrandedServices services = mBrandedServicesProvider.getServices(brand);

        return Observable
                .combineLatest(
                        RxJavaInterop
                                .toV1Observable(
                                        services
                                                .getLocalizationModel()
                                                .getBrandId(brand),
                                        BackpressureStrategy.BUFFER
                                )
                                .retryWhen(mRetryHandler),

                        RxJavaInterop
                                .toV1Observable(
                                        services
                                                .getLocalizationModel()
                                                .getCurrentLocalizationIdObservable(brand),
                                        BackpressureStrategy.BUFFER
                                ),
                        Pair::new)
                .map(brandIdLocalizationIdPair ->
                        new StreamTrackingBuilder(toStreamTypeFieldValue(streamType))
                                .setAudioPlayedFor(
                                        Math.round(duration
                                                / 1000L))
                                .setBrandName(brand.getTitle())
                                .setBrandId(brandIdLocalizationIdPair.getFirst())
                                .setStationId(brandIdLocalizationIdPair.getSecond().toString()));
    }

    /**
     * Value for the stream type field of the payload; only MYRADIO and LIVE have their own names.
     */
    private String toStreamTypeFieldValue(StreamIdentifier streamType) {
        switch (streamType.getStreamType()) {
            case MYRADIO:
                return "my_radio";
            case LIVE:
                return "live_track";
            default:
                return "unknown";
        }
    }

    /**
     * Prefix of the stop event name; it uses the same mapping as the field value but is kept as a
     * separate method.
     */
    private String toStreamEventName(StreamIdentifier streamType) {
        switch (streamType.getStreamType()) {
            case MYRADIO:
                return "my_radio";
            case LIVE:
                return "live_track";
            default:
                return "unknown";
        }
    }
}
