// Stand-in for ExoPlayer's extension-cast (not served by any registry): a Player that keeps its playlist and
// settings and converts each item to the queue item a cast device would load. Like a device that accepts what it
// is handed, it buffers an item that autoplays and reports it ready and playing once the main looper runs; it is
// idle when emptied or stopped. No sound is made.
package com.google.android.exoplayer2.ext.cast;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class CastPlayer extends BasePlayer {

    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private ItemTimeline timeline = new ItemTimeline(Collections.emptyList());
    private int windowIndex;
    private long positionMs;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private final MediaItemConverter converter;
    private List<MediaQueueItem> queue = Collections.emptyList();
    private final Handler device = new Handler(Looper.getMainLooper());

    /**
     * The castContext argument is ignored in this stub, whereas the real CastPlayer listens to its
     * session manager and controls playback only through a connected session's remote media
     * client.
     */
    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        converter = mediaItemConverter;
    }

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        setMediaItems(mediaItems, resetPosition ? 0 : windowIndex, resetPosition ? 0 : positionMs);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startWindowIndex, long startPositionMs) {
        windowIndex = startWindowIndex == C.INDEX_UNSET ? 0 : startWindowIndex;
        positionMs = startPositionMs == C.TIME_UNSET ? 0 : startPositionMs;
        updateItems(new ArrayList<>(mediaItems));
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        List<MediaItem> items = new ArrayList<>(timeline.items);
        items.addAll(Math.min(index, items.size()), mediaItems);
        updateItems(items);
    }

    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        List<MediaItem> items = new ArrayList<>(timeline.items);
        Util.moveItems(items, fromIndex, toIndex, newIndex);
        updateItems(items);
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
        List<MediaItem> items = new ArrayList<>(timeline.items);
        items.subList(fromIndex, Math.min(toIndex, items.size())).clear();
        updateItems(items);
    }

    private void updateItems(List<MediaItem> items) {
        timeline = new ItemTimeline(items);
        windowIndex = Math.max(0, Math.min(windowIndex, items.size() - 1));
        List<MediaQueueItem> loaded = new ArrayList<>();
        for (MediaItem item : items) {
            loaded.add(converter.toMediaQueueItem(item));
        }
        queue = loaded;
        for (EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
        }
        if (loaded.isEmpty()) {
            setState(playWhenReady, STATE_IDLE);
        } else if (loaded.get(windowIndex).getAutoplay()) {
            // Autoplay forces playWhenReady to true and reports buffering at once, then ready on
            // the main looper if the queue and state are unchanged; the real player takes its
            // state only from the receiver's status updates.
            setState(true, STATE_BUFFERING);
            device.post(() -> {
                if (queue == loaded && playbackState == STATE_BUFFERING) {
                    setState(playWhenReady, STATE_READY);
                }
            });
        }
    }

    private void setState(boolean playWhenReady, int playbackState) {
        boolean playChanged = this.playWhenReady != playWhenReady;
        boolean stateChanged = this.playbackState != playbackState;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        for (EventListener listener : listeners) {
            if (stateChanged) {
                listener.onPlaybackStateChanged(playbackState);
            }
            if (playChanged) {
                listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            }
        }
    }

    @Override
    public Commands getAvailableCommands() {
        return getAvailableCommands(Commands.EMPTY);
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Override
    public ExoPlaybackException getPlayerError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        setState(playWhenReady, playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        for (EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // The stub only stores the index and position, with no range check and no listener
        // callback, whereas the real player sends the seek to the receiver and reports a position
        // discontinuity.
        this.windowIndex = windowIndex;
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop(boolean reset) {
        setState(playWhenReady, STATE_IDLE);
        if (reset) {
            setMediaItems(Collections.emptyList(), 0, 0);
        }
    }

    @Override
    public void release() {
        // Release only drops the listeners here; no session listener or remote client is let go,
        // unlike the real player.
        listeners.clear();
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray();
    }

    @Override
    public List<Metadata> getCurrentStaticMetadata() {
        return Collections.emptyList();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        MediaItem item = getCurrentMediaItem();
        return item == null ? MediaMetadata.EMPTY : item.mediaMetadata;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return windowIndex;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getDuration() {
        // Always unknown in this stub; the real player reports the duration of the item the
        // receiver is playing.
        return C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        // The position is only the last value set or sought and never advances while playing,
        // whereas the real player follows the receiver's stream position.
        return positionMs;
    }

    @Override
    public long getBufferedPosition() {
        return positionMs;
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return positionMs;
    }

    @Override
    public long getContentBufferedPosition() {
        return positionMs;
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public float getVolume() {
        return 1f;
    }

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public void clearVideoSurface(Surface surface) {
    }

    @Override
    public void setVideoSurface(Surface surface) {
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public List<Cue> getCurrentCues() {
        return Collections.emptyList();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return DeviceInfo.UNKNOWN;
    }

    @Override
    public int getDeviceVolume() {
        return 0;
    }

    @Override
    public boolean isDeviceMuted() {
        return false;
    }

    @Override
    public void setDeviceVolume(int volume) {
    }

    @Override
    public void increaseDeviceVolume() {
    }

    @Override
    public void decreaseDeviceVolume() {
    }

    @Override
    public void setDeviceMuted(boolean muted) {
    }

    /** One window with one period per media item. */
    private static final class ItemTimeline extends Timeline {
        final List<MediaItem> items;

        ItemTimeline(List<MediaItem> items) {
            this.items = items;
        }

        @Override
        public int getWindowCount() {
            return items.size();
        }

        @Override
        public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            return window.set(windowIndex, items.get(windowIndex), null, C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET,
                    false, true, null, 0, C.TIME_UNSET, windowIndex, windowIndex, 0);
        }

        @Override
        public int getPeriodCount() {
            return items.size();
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            return period.set(periodIndex, periodIndex, periodIndex, C.TIME_UNSET, 0);
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return uid instanceof Integer && (Integer) uid < items.size() ? (Integer) uid : C.INDEX_UNSET;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return periodIndex;
        }
    }
}
