package com.global.core;

public interface IStreamUrlPlayerId {
    /** This player's id for DAX stream requests. */
    String getDaxId();
}
