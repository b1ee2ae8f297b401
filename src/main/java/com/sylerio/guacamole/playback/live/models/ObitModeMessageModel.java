/*
 * Turns stream-status changes and obit-mode changes into a stream of true values, one each time
 * playback leaves a MyRadio stream while obit mode is on. The stream is built on first request and
 * cached. Each subscriber keeps its own record of whether the previous combined value was on a
 * MyRadio stream.
 */
package com.sylerio.guacamole.playback.live.models;

import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.myradio.models.IObitModeModel;

import io.reactivex.Observable;

public class ObitModeMessageModel implements IObitModeMessageModel {

    private IStreamObservable mStreamObservable;
    private IObitModeModel mObitModeModel;
    /**
     * Null means not built yet; the getter fills it on first call and returns the same instance
     * afterwards.
     */
    private Observable<Boolean> mObitModeMessageObservable = null;

    public ObitModeMessageModel(IObitModeModel obitModeModel,
                                IStreamObservable streamObservable) {
        mObitModeModel = obitModeModel;
        mStreamObservable = streamObservable;
    }

    @Override
    public Observable<Boolean> getObitModeMessageObservable() {

        if (mObitModeMessageObservable == null) {
            mObitModeMessageObservable = createObitModeMessageObservable();
        }

        return mObitModeMessageObservable;
    }

    private Observable<Boolean> createObitModeMessageObservable() {
        // distinctUntilChanged acts on the stream type before the mapping, so two different
        // non-MyRadio types in a row still emit false twice.
        Observable<Boolean> myRadioStreamObservable = mStreamObservable.onStreamStatusChanged()
                .map(StreamStatus::getStreamIdentifier)
                .map(StreamIdentifier::getStreamType)
                .distinctUntilChanged()
                .map(streamType -> streamType.equals(StreamType.MYRADIO));

        Observable<Boolean> obitModeStreamObservable = mObitModeModel.getObitModeObservable()
                .distinctUntilChanged();

        // Emits true only when leaving a MyRadio stream while obit mode is on
        Observable<Boolean> combinedObservable = Observable.defer(() -> {
            // Built inside defer, so every subscription starts from false. combineLatest emits
            // only after both sources have emitted. Trace: (MyRadio, on) gives false and sets the
            // flag; then (other, on) gives true and clears it.
            boolean[] obitModeMessageEnabled = {false};
            return Observable.combineLatest(
                myRadioStreamObservable, obitModeStreamObservable,
                (isMyRadioStream, isObitMode) -> {
                    boolean showMessage = !isMyRadioStream
                            && isObitMode
                            && obitModeMessageEnabled[0];
                    obitModeMessageEnabled[0] = isMyRadioStream;
                    return showMessage;
                });
        });

        return combinedObservable.filter(value -> value);
    }
}
