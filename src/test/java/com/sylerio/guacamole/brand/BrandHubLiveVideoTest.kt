package com.sylerio.guacamole.brand

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.global.brandhub.api.BrandHubSocketController
import com.global.brandhub.video.FullScreenExoPlayerActivity
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.layout.R
import com.google.gson.Gson
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.security.MessageDigest
import java.util.Base64
import kotlin.concurrent.thread

/**
 * The brand hub leads with the live video while the status socket says it is on. The stand-in's
 * HTTP server can't upgrade to a WebSocket, so [socketBridge] sends each line of its status file
 * (brandhub/<brand>/live.json) as one socket message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class BrandHubLiveVideoTest {

    private val sockets = mutableListOf<java.io.Closeable>()

    @After
    fun tearDown() {
        sockets.forEach { it.close() }
        stopKoin()
    }

    @Test
    fun theLiveVideoLeadsTheHubAndOpensFullScreen() {
        val hub = openHub(Brand.RADIOX)
        val texts = texts(hub)
        assertTrue(texts.indexOf("Live from the studio") in 0 until texts.indexOf("Latest"))

        liveItem(hub).performClick()
        val video = launchNext() as FullScreenExoPlayerActivity
        assertEquals(StandInApplication.server.url() + "video/radiox-live.m3u8",
            video.intent.getStringExtra(FullScreenExoPlayerActivity.LIVE_VIDEO_URL_KEY))
        video.onBackPressed()
        assertTrue(video.isFinishing)
    }

    @Test
    fun anOfflineStatusTakesTheLiveVideoAway() {
        val hub = openHub(Brand.LBC)
        assertFalse(texts(hub).contains("LBC Live debate"))
        assertTrue(texts(hub).contains("Latest"))
    }

    private fun openHub(brand: Brand): BrandActivity {
        val url = socketBridge()
        loadKoinModules(module(override = true) {
            single { BrandHubSocketController(get(), BffApiFactory(get(), url), Gson()) }
        })
        val hub = Robolectric.buildActivity(BrandActivity::class.java,
            BrandActivity.createIntent(RuntimeEnvironment.getApplication(), brand)).setup().get()
        settle()
        return hub
    }

    private fun liveItem(hub: BrandActivity): View =
        hub.findViewById<RecyclerView>(R.id.film_strip).findViewHolderForAdapterPosition(0)!!.itemView

    private fun socketBridge(): String {
        val server = ServerSocket(0).also(sockets::add)
        thread(isDaemon = true) {
            runCatching {
                val socket: Socket = server.accept().also(sockets::add)
                val request = generateSequence { readLine(socket) }.takeWhile { it.isNotEmpty() }.toList()
                val key = request.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
                val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
                val out = socket.getOutputStream()
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                    "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
                val path = request.first().split(' ')[1].trimStart('/')
                URL(StandInApplication.server.url() + path).readText().lines().filter { it.isNotBlank() }.forEach {
                    val bytes = it.toByteArray()
                    out.write(byteArrayOf(0x81.toByte(), 126, (bytes.size shr 8).toByte(), bytes.size.toByte()) + bytes)
                }
                out.flush()
            }
        }
        return "http://127.0.0.1:${server.localPort}/"
    }

    private fun readLine(socket: Socket): String {
        val line = StringBuilder()
        while (true) {
            val c = socket.getInputStream().read()
            if (c < 0 || c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }
}
