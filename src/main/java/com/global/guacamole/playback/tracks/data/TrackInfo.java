/*
 * An immutable ITrackInfo value with three constructors. One takes image providers, one wraps
 * fixed URL strings as providers that ignore size, and one reads its fields from a
 * TrackDetailsDTO. equals and hashCode use the same five fields, so equal infos hash alike.
 */
package com.global.guacamole.playback.tracks.data;

import com.global.guacamole.data.tracks.TrackDetailsDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.playback.streams.StreamType;

import java.util.Objects;

/**
 * What is playing on a stream: a track, or a show standing in for one. Images are left out of
 * equality.
 */
public class TrackInfo implements ITrackInfo {

    /**
     * The entry for nothing playing: a NONE stream whose images return null at every size, not
     * skippable, of UNKNOWN type.
     */
    public static final TrackInfo EMPTY =
            new TrackInfo(StreamType.NONE, "", "", IImageUrl.EMPTY, IImageUrl.EMPTY, false, TrackType.UNKNOWN);

    private final StreamType mStreamType;
    private final String mTitle;
    private final String mArtist;
    private final IImageUrl mImageUrl;
    private final IImageUrl mImageThumbnailUrl;
    private final boolean mIsSkippable;
    private final TrackType mTrackType;

    public TrackInfo(StreamType streamType, String title, String artist, IImageUrl imageUrl,
                     IImageUrl imageThumbnailUrl, boolean isSkippable, TrackType trackType) {
        mStreamType = streamType;
        mTitle = title;
        mArtist = artist;
        mImageUrl = imageUrl;
        mImageThumbnailUrl = imageThumbnailUrl;
        mIsSkippable = isSkippable;
        mTrackType = trackType;
    }

    /** Fixed image URLs, the same for every size. */
    public TrackInfo(StreamType streamType, String title, String artist, String imageUrl,
                     String imageThumbnailUrl, boolean isSkippable, TrackType trackType) {
        // Each lambda captures its string, so getImageUrl(100) and getImageUrl(800) return the
        // same URL, or null if null was passed.
        this(streamType, title, artist, size -> imageUrl, size -> imageThumbnailUrl, isSkippable, trackType);
    }

    public TrackInfo(StreamType streamType, TrackDetailsDTO details, boolean isSkippable, TrackType trackType) {
        // details must not be null; its title, artist and image URLs are read once, here at
        // construction.
        this(streamType, details.getTitle(), details.getArtist(), details.getImageUrl(),
                details.getImageThumbnailUrl(), isSkippable, trackType);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getArtist() {
        return mArtist;
    }

    @Override
    public IImageUrl getImageUrl() {
        return mImageUrl;
    }

    @Override
    public IImageUrl getImageThumbnailUrl() {
        return mImageThumbnailUrl;
    }

    @Override
    public TrackType getTrackType() {
        return mTrackType;
    }

    @Override
    public boolean isSkippable() {
        return mIsSkippable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance equal a TrackInfo when the compared fields match.
        if (!(o instanceof TrackInfo)) return false;
        TrackInfo that = (TrackInfo) o;
        // Objects.equals copes with a null title or artist. Two infos that differ only in their
        // image URLs are equal.
        return mIsSkippable == that.mIsSkippable
                && mStreamType == that.mStreamType
                && mTrackType == that.mTrackType
                && Objects.equals(mTitle, that.mTitle)
                && Objects.equals(mArtist, that.mArtist);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal infos give equal hashes.
        return Objects.hash(mStreamType, mTitle, mArtist, mIsSkippable, mTrackType);
    }
}
