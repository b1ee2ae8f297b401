// Stand-in for the Cast SDK (its framework needs Google Play services' cast module, which can't start here):
// one item of a cast device's queue.
package com.google.android.gms.cast;

public class MediaQueueItem {
    private final MediaInfo media;
    private final boolean autoplay;

    private MediaQueueItem(MediaInfo media, boolean autoplay) {
        this.media = media;
        this.autoplay = autoplay;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public static class Builder {
        private final MediaInfo media;
        private boolean autoplay;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media, autoplay);
        }
    }
}
