// Stand-in for the Cast SDK (its framework needs Google Play services' cast module, which can't start here):
// what is to be played on a cast device.
package com.google.android.gms.cast;

public class MediaInfo {
    private final String contentId;
    private final String contentType;

    private MediaInfo(String contentId, String contentType) {
        this.contentId = contentId;
        this.contentType = contentType;
    }

    public static class Builder {
        private final String contentId;
        private final String contentType;

        public Builder(String contentId, String contentType) {
            this.contentId = contentId;
            this.contentType = contentType;
        }

        public MediaInfo build() {
            return new MediaInfo(contentId, contentType);
        }
    }
}
