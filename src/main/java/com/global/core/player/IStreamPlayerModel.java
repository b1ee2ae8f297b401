package com.global.core.player;

import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import java.io.Serializable;

/**
 * Turns one kind of stream into tracks for the attached player, and reacts to what the player
 * reports back.
 */
public interface IStreamPlayerModel {

    void attach(IStreamPlayer streamPlayer);

    void detach();

    <T extends Serializable> void play(StreamIdentifier<T> streamIdentifier, long offsetMs);

    void resume();

    void pause();

    void skip(boolean fromNotification);

    void complete(int currentTimeMs);

    void error(Exception error);
}
