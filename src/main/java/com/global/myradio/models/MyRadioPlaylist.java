/*
 * Holds the ordered track list for one MyRadio station and publishes every new version through a
 * BehaviorSubject, so a subscriber gets the latest list as soon as it subscribes. Each change
 * builds a new list under the instance lock, stores it as an unmodifiable mCurrentPlaylist and
 * emits it. The head of the list is treated as the current track: pop drops it and addInFront
 * keeps it first. Phantom tracks are appended to the playlist but filtered out of the
 * valid-playlist stream, and clear drops them as well. Removing a track by id also reports a skip
 * to the event model and tells analytics.
 */
package com.global.myradio.models;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.myradio.types.MyRadioTrackDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.types.Logger;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioId;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import kotlin.collections.CollectionsKt;

public class MyRadioPlaylist {

    private static final Logger LOG = Logger.FACTORY.create(MyRadioPlaylist.class);
    private MyRadioEventModel mEventModel;
    private MyRadioId myRadioId;
    private Brand brand;
    private MyRadioAnalytics analytics;
    /**
     * Starts with an empty list, so the first subscriber receives a value right away.
     */
    private final BehaviorSubject<List<MyRadioTrackDTO>> mListSubject = BehaviorSubject.createDefault(new LinkedList<>());
    private final Observable<List<MyRadioTrackDTO>> mPlaylistObservable = mListSubject;
    /**
     * Built on the first call to getValidPlaylistObservable and reused after that.
     */
    private Observable<List<MyRadioTrackDTO>> mValidPlaylistObservable = null;
    private List<MyRadioTrackDTO> mCurrentPlaylist = new LinkedList<>();
    /**
     * Tracks that the valid-playlist stream hides; clear resets this list.
     */
    private List<MyRadioTrackDTO> mPhantomTracks = new LinkedList<>();

    public MyRadioPlaylist(MyRadioId myRadioId, Brand brand, MyRadioEventModel eventModel, MyRadioAnalytics analytics) {
        this.myRadioId = myRadioId;
        this.brand = brand;
        mEventModel = eventModel;
        this.analytics = analytics;
    }

    public void setAll(final Collection<MyRadioTrackDTO> tracks) {
        LOG.d("DIG-2876: Playlist.setAll(" + tracks.size() + " tracks)");
        synchronized (this) {
            List<MyRadioTrackDTO> list = new ArrayList<>();
            list.addAll(tracks);
            // Copying detaches the playlist from the caller's collection, and the unmodifiable
            // wrapper stops subscribers from changing the list they are given.
            mCurrentPlaylist = Collections.unmodifiableList(list);
            mListSubject.onNext(mCurrentPlaylist);
        }
    }

    public void addAll(final Collection<MyRadioTrackDTO> tracks) {
        LOG.d("DIG-2876: Playlist.addAll(" + tracks.size() + " tracks) " + this.toString());
        synchronized (this) {

            // Tracks already in the playlist are dropped and the rest are appended, e.g. current
            // [A,B] plus [B,C] gives [A,B,C]; matching uses MyRadioTrackDTO equality.
            List<MyRadioTrackDTO> list = StreamSupport.stream(tracks)
                    .collect(Collectors.toList());

            //be sure to remove any tracks we have already
            list.removeAll(mCurrentPlaylist);

            list.addAll(0, mCurrentPlaylist);

            mCurrentPlaylist = Collections.unmodifiableList(list);
            mListSubject.onNext(mCurrentPlaylist);
        }
    }

    public void addInFront(final Collection<MyRadioTrackDTO> tracks) {
        LOG.d("DIG-2876: Playlist.addInFront(" + tracks.size() + " tracks) " + this.toString());
        synchronized (this) {

            // Example: current [A,B,C] plus new [D,B] leaves [D]; appending B,C gives [D,B,C];
            // after reordering, A goes back in front, giving [A,D,B,C].
            List<MyRadioTrackDTO> list = StreamSupport.stream(tracks)
                    .collect(Collectors.toList());

            //be sure to remove any tracks we have already
            list.removeAll(mCurrentPlaylist);

            // With an empty playlist, the new tracks are used as they are, with no current track
            // kept and no reordering.
            if (!mCurrentPlaylist.isEmpty()) {
                //add existing tracks behind current playing track, then order presenter links after adverts
                list.addAll(mCurrentPlaylist.subList(1, mCurrentPlaylist.size()));
                // The head is left out of the reordering and re-added afterwards, so a presenter
                // link can never move ahead of the playing track.
                list = movePresenterLinksAfterAds(list);

                list.add(0, mCurrentPlaylist.get(0)); // add current track back in
            }

            mCurrentPlaylist = Collections.unmodifiableList(list);
            mListSubject.onNext(mCurrentPlaylist);
        }
    }

    /**
     * Moves presenter links that come before the last advert to just after it; other tracks keep
     * their order.
     */
    private List<MyRadioTrackDTO> movePresenterLinksAfterAds(List<MyRadioTrackDTO> tracks) {
        // Stays -1 when there is no advert, so no link is held back and the order is unchanged.
        int lastAd = -1;
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getType() == TrackType.ADVERT) {
                lastAd = i;
            }
        }
        List<MyRadioTrackDTO> result = new ArrayList<>();
        List<MyRadioTrackDTO> links = new ArrayList<>();
        for (int i = 0; i < tracks.size(); i++) {
            MyRadioTrackDTO track = tracks.get(i);
            // Example: [L1, X, AD, L2] has lastAd=2, so L1 is held back and placed after AD,
            // giving [X, AD, L1, L2]; links after the last advert stay where they are.
            if (i < lastAd && track.getType() == TrackType.PRESENTER_LINK) {
                links.add(track);
            } else {
                result.add(track);
                if (i == lastAd) {
                    result.addAll(links);
                }
            }
        }
        return result;
    }

    public boolean pop() {
        synchronized (this) {
            if(mCurrentPlaylist.isEmpty()) {
                return false;
            }
            // Drops the head; the result is true only if tracks remain, e.g. popping [A] emits an
            // empty list and returns false.
            List<MyRadioTrackDTO> tracks = mCurrentPlaylist.subList(1, mCurrentPlaylist.size());
            mCurrentPlaylist = Collections.unmodifiableList(tracks);
            mListSubject.onNext(mCurrentPlaylist);
        }
        return !mCurrentPlaylist.isEmpty();
    }

    public void clear() {
        LOG.d("DIG-2876: Playlist.clear(" + mCurrentPlaylist.size() + " tracks) " + this.toString());
        synchronized (this) {
            // Phantom tracks are cleared along with the playlist, so stale ones cannot hide tracks
            // that are added later.
            mPhantomTracks = Collections.emptyList();
            mCurrentPlaylist = Collections.emptyList();
            mListSubject.onNext(mCurrentPlaylist);
        }
    }

    public void setPhantomTracks(List<MyRadioTrackDTO> phantomTracks) {
        // Existing copies are removed first because addAll skips tracks already present; this way
        // the phantom tracks always end up at the end of the playlist.
        mPhantomTracks = Collections.unmodifiableList(phantomTracks);
        removePhantomTracksFromPlaylist(phantomTracks);
        addAll(phantomTracks);
    }

    public void removeTrack(final int trackId) {
        synchronized (this) {
            // Only the first track with that id is removed; if none matches, nothing is emitted or
            // reported.
            StreamSupport.stream(mCurrentPlaylist)
                    .filter(track -> track.getId() == trackId)
                    .findFirst()
                    .ifPresent(this::removeTrack);
        }
    }

    private void removeTrack(MyRadioTrackDTO track) {
        List<MyRadioTrackDTO> list = new ArrayList<>(mCurrentPlaylist);
        list.remove(track);
        mCurrentPlaylist = Collections.unmodifiableList(list);
        mListSubject.onNext(mCurrentPlaylist);
        // Subscribers see the shorter list before the skip and the analytics event are sent.
        mEventModel.reportSkip(myRadioId, track, 0);
        analytics.trackRemoved(brand, track.getId(), track.getTitle(), track.getArtist());
    }

    private void removePhantomTracksFromPlaylist(List<MyRadioTrackDTO> phantomTracks) {
        synchronized (this) {
            List<MyRadioTrackDTO> list = new ArrayList<>(mCurrentPlaylist);
            list.removeAll(phantomTracks);
            // Nothing is emitted here; setPhantomTracks depends on the addAll that follows to
            // publish the list.
            mCurrentPlaylist = Collections.unmodifiableList(list);
        }
    }

    private Observable<List<MyRadioTrackDTO>> createValidPlaylistObservable() {
        // mPhantomTracks is read on each emission, so changing it alone does not re-emit; the new
        // filter applies to the next list.
        return mListSubject.map(list -> CollectionsKt.filter(list, track -> !mPhantomTracks.contains(track)));
    }

    Observable<List<MyRadioTrackDTO>> getPlaylistObservable() {
        return mPlaylistObservable;
    }

    public void removeAllOfType(final TrackType trackType) {
        synchronized (this) {
            List<MyRadioTrackDTO> list = new ArrayList<>(mCurrentPlaylist);

            // Every track of the given type is removed, and the list is emitted even when nothing
            // matched.
            List<MyRadioTrackDTO> removeTracks = StreamSupport.stream(list)
                    .filter(track -> track.getType() == trackType)
                    .collect(Collectors.toList());

            list.removeAll(removeTracks);
            List<MyRadioTrackDTO> newPlaylist;
            newPlaylist = mCurrentPlaylist = Collections.unmodifiableList(list);
            mListSubject.onNext(newPlaylist);
        }
    }

    public Observable<List<MyRadioTrackDTO>> getValidPlaylistObservable() {
        // Reused after the first call, so every caller shares one mapped stream over the same
        // subject.
        if(mValidPlaylistObservable == null) {
            mValidPlaylistObservable = createValidPlaylistObservable();
        }
        return mValidPlaylistObservable;
    }
}
