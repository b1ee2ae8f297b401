/*
 * Wraps an OkHttp web socket in an Observable. Each subscriber opens its own socket, and every
 * text message is parsed from JSON into LiveVideoData. A server close completes the stream and a
 * failure errors it. Disposing closes the socket with code 1000.
 */
package com.global.brandhub.api

import com.global.brandhub.state.LiveVideoData
import com.global.guacamole.api.IHttpClientProvider
import com.global.guacamole.data.bff.config.BffApiFactory
import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** Opens the brand hub live-video status socket of a brand, at the BFF endpoint. */
class BrandHubSocketController(
    private val httpClientProvider: IHttpClientProvider,
    private val bffApiFactory: BffApiFactory,
    private val gson: Gson
) {

    /**
     * trimEnd avoids a double slash: a base ending in /v1/ with brand 7 gives /v1/brandhub/7/live.
     */
    fun liveVideoData(brandId: Int): Observable<LiveVideoData> = Observable.create { emitter ->
        val request = Request.Builder()
            .url(bffApiFactory.baseUrl.trimEnd('/') + "/brandhub/$brandId/live")
            .build()
        val socket = httpClientProvider.get().newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                emitter.onNext(gson.fromJson(text, LiveVideoData::class.java))
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                emitter.onComplete()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // tryOnError drops a failure that arrives after disposal instead of routing it to
                // RxJava's global error handler.
                emitter.tryOnError(t)
            }
        })
        emitter.setCancellable { socket.close(NORMAL_CLOSURE, null) }
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
    }
}
