// Stand-in for the spoledge AAC decoder library (not served by any registry): a player with no decoder. playAsync
// reports a start and a full buffer, then waits for stop() (or the next playAsync) and reports the stop; no audio is
// fetched or decoded.
package com.spoledge.aacdecoder;

public class AACPlayer {

    protected final PlayerCallback playerCallback;
    protected final int audioBufferCapacityMs;
    protected float volume = 1f;
    private Object session;

    public AACPlayer(PlayerCallback playerCallback, int audioBufferCapacityMs, int decodeBufferCapacityMs) {
        this.playerCallback = playerCallback;
        this.audioBufferCapacityMs = audioBufferCapacityMs;
    }

    public void playAsync(String url) {
        Object current = new Object();
        synchronized (this) {
            session = current;
            notifyAll();
        }
        new Thread(() -> {
            playerCallback.playerStarted();
            playerCallback.playerPCMFeedBuffer(true, audioBufferCapacityMs, audioBufferCapacityMs);
            synchronized (this) {
                try {
                    while (session == current) {
                        wait();
                    }
                } catch (InterruptedException ignored) {
                }
            }
            playerCallback.playerStopped(0);
        }, "AACPlayer").start();
    }

    public synchronized void stop() {
        session = null;
        notifyAll();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** No stream metadata is read, so there is no interval. */
    public int getMetadataIntervalMs() {
        return 0;
    }
}
