/*
 * Describes one MyRadio track for playback, adding a playlist item id, a track id, an optional
 * presenter link and a rounded user score to the shared TrackInfo base. Every constructor ends in
 * the one that takes IImageUrl objects. That constructor passes the stream type MYRADIO, title,
 * artist, images, skippability and track type to the superclass. The string-based constructors
 * wrap each URL in an IImageUrl that returns that URL whatever size is asked for. The DTO,
 * ITrackInfo and copy constructors differ only in where the ids, presenter link and score come
 * from.
 */
package com.global.myradio.models;

import com.global.guacamole.data.myradio.types.MyRadioPresenterLinkDTO;
import com.global.guacamole.data.myradio.types.MyRadioTrackDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.tracks.data.IImageUrl;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.data.TrackInfo;

import java.io.Serializable;
import java.util.Objects;

public class MyRadioTrackInfo extends TrackInfo implements ITrackInfo, Serializable {

    /**
     * Placeholder for a playlist with no tracks: blank text and images, ids and score of zero,
     * UNKNOWN type, not skippable and no presenter link.
     */
    public static final TrackInfo EMPTY = new MyRadioTrackInfo("", "", "", "", 0, 0, TrackType.UNKNOWN, false, null, 0);
    private final int mTrackId;
    private final MyRadioPresenterLinkDTO mPresenterLink;
    private final int mId;
    private int mScore;

    /**
     * The score comes from the DTO's user actions, rounded to the nearest int, so 2.5 becomes 3
     * and -2.5 becomes -2; the DTO and its user actions must be non-null.
     */
    public MyRadioTrackInfo(String title, String artist, String imageUrlSmall, String imageUrlLarge, MyRadioTrackDTO dto) {
        this(title, artist, imageUrlSmall, imageUrlLarge,
                dto.getId(),
                dto.getTrackId(),
                dto.getType(),
                dto.isSkippable(),
                dto.getPresenterLink(),
                Math.round(dto.getUserActions().getScore()));
    }

    /**
     * Leaves the track id and the score at zero.
     */
    public MyRadioTrackInfo(String title, String artist, String imageUrlSmall, String imageUrlLarge, int id, TrackType type, boolean isSkippable, MyRadioPresenterLinkDTO presenterLink) {
        this(title, artist,
                new IImageUrl() {
                    @Override
                    public String getImageUrl(int targetSize) {
                        return imageUrlSmall;
                    }
                },
                new IImageUrl() {
                    @Override
                    public String getImageUrl(int targetSize) {
                        return imageUrlLarge;
                    }
                },
                id, 0, type, isSkippable, presenterLink, 0);
    }

    public MyRadioTrackInfo(String title, String artist, String imageUrlSmall, String imageUrlLarge, int id, int trackId, TrackType type, boolean isSkippable, MyRadioPresenterLinkDTO presenterLink, int score) {
        this(title, artist,
                new IImageUrl() {
                    @Override
                    public String getImageUrl(int targetSize) {
                        return imageUrlSmall;
                    }
                },
                new IImageUrl() {
                    @Override
                    public String getImageUrl(int targetSize) {
                        return imageUrlLarge;
                    }
                },
                id, trackId, type, isSkippable, presenterLink, score);
    }

    /**
     * Carries over text, images, track type and skippability from any track info, but sets both
     * ids to zero and has no presenter link, so only the score is MyRadio-specific.
     */
    public MyRadioTrackInfo(ITrackInfo trackInfo, int score) {
        this(trackInfo.getTitle(),
                trackInfo.getArtist(),
                trackInfo.getImageUrl(),
                trackInfo.getImageThumbnailUrl(),
                0, 0,
                trackInfo.getTrackType(),
                trackInfo.isSkippable(),
                null, score);
    }

    /**
     * Copy with a replaced score; the ids and presenter link are kept from the source.
     */
    public MyRadioTrackInfo(MyRadioTrackInfo trackInfo, int score) {
        this(trackInfo.getTitle(),
                trackInfo.getArtist(),
                trackInfo.getImageUrl(),
                trackInfo.getImageThumbnailUrl(),
                trackInfo.getId(),
                trackInfo.getTrackId(),
                trackInfo.getTrackType(),
                trackInfo.isSkippable(),
                trackInfo.getPresenterLink(),
                score);
    }

    public MyRadioTrackInfo(String title, String artist, IImageUrl imageUrlSmall, IImageUrl imageUrlLarge, int id, int trackId, TrackType type, boolean isSkippable, MyRadioPresenterLinkDTO presenterLink, int score) {
        super(StreamType.MYRADIO, title, artist, imageUrlSmall, imageUrlLarge, isSkippable, type);
        mTrackId = trackId;
        mPresenterLink = presenterLink;
        mId = id;
        mScore = score;
    }

    public int getId() {
        return mId;
    }

    public int getTrackId() {
        return mTrackId;
    }

    public MyRadioPresenterLinkDTO getPresenterLink() {
        return mPresenterLink;
    }

    public int getScore() {
        return mScore;
    }

    /**
     * Equal when the base fields match and the id, track id and score all match; the presenter
     * link is not compared, so two tracks that differ only in it count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyRadioTrackInfo)) return false;
        if (!super.equals(o)) return false;
        MyRadioTrackInfo that = (MyRadioTrackInfo) o;
        return mId == that.mId &&
                mTrackId == that.mTrackId &&
                mScore == that.mScore;
    }

    /**
     * Hashes only the three int fields; equal instances always share these fields, so equal
     * objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mId, mTrackId, mScore);
    }
}
