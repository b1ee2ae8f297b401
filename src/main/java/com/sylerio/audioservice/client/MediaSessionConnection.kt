package com.sylerio.audioservice.client

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.global.guacamole.playback.streams.StreamStatus
import com.sylerio.audioservice.client.legacy.AudioPlayerData
import com.sylerio.audioservice.service.AudioService
import com.sylerio.audioservice.service.playback.PlayBundle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The app's side of the audio service: sends it the play and transport commands, and carries
 * back what its media session reports (status, position, errors, end of stream). The service
 * runs in the app's process and publishes here.
 */
class MediaSessionConnection(private val context: Context) {

    private val status = BehaviorSubject.create<StreamStatus>()
    private val progress = BehaviorSubject.createDefault(0 to 0)
    private val errors = PublishSubject.create<Exception>()
    private val completions = PublishSubject.create<Int>()

    fun play(data: AudioPlayerData) = send(AudioService.ACTION_PLAY, PlayBundle.create(data))

    fun pause() = send(AudioService.ACTION_PAUSE)

    fun resume() = send(AudioService.ACTION_RESUME)

    fun stop() = send(AudioService.ACTION_STOP)

    fun seekTo(positionMs: Long) =
            send(AudioService.ACTION_SEEK, Bundle().apply { putLong(AudioService.EXTRA_POSITION, positionMs) })

    fun onStatus(): Observable<StreamStatus> = status.distinctUntilChanged()

    /** (position, duration) in milliseconds. */
    fun onProgress(): Observable<Pair<Int, Int>> = progress.distinctUntilChanged()

    fun onError(): Observable<Exception> = errors.hide()

    /** Emits the position in milliseconds where a stream ended by itself. */
    fun onComplete(): Observable<Int> = completions.hide()

    fun publishStatus(streamStatus: StreamStatus) = status.onNext(streamStatus)

    fun publishProgress(positionMs: Long, durationMs: Long) =
            progress.onNext(positionMs.toInt() to durationMs.coerceAtLeast(0).toInt())

    fun publishError(error: Exception) = errors.onNext(error)

    fun publishComplete(positionMs: Long) = completions.onNext(positionMs.toInt())

    private fun send(action: String, extras: Bundle? = null) {
        val intent = Intent(context, AudioService::class.java).setAction(action)
        extras?.let(intent::putExtras)
        context.startService(intent)
    }
}
