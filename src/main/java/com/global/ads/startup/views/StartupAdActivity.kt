/*
 * AdActivityBehavior starts this screen through createIntent with a brand and an ad type. onCreate
 * injects brand-scoped dependencies and stamps the last-ad time. Then, on the background
 * scheduler, it resolves the station's ad tag, adds the IMA parameters, fetches the VAST XML and
 * extracts a media URL. Back on the main thread, play builds an ExoPlayer and starts the
 * skip-button timer. Any error in that chain logs and finishes, and onDestroy clears subscriptions
 * and releases the player.
 */
package com.global.ads.startup.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.global.ads.model.AdModel
import com.global.ads.model.LastAdPlayedInfoStore
import com.global.ads.startup.views.exoplayer.interactors.GetImaParametersInteractor
import com.global.ads.startup.views.exoplayer.model.Dimension
import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.api.IHttpClientProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.data.services.AdvertConfigDTO
import com.global.guacamole.types.Logger
import com.global.guacamole.utils.time.TimeProxy
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.sylerio.guacamole.R
import com.sylerio.guacamole.injection.InjectorProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import okhttp3.Request
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * Plays the start-up or resume video ad of a brand: the station's ad tag, with the IMA
 * parameters, is asked for its VAST answer and the first media file of it is played. Without IMA
 * parameters (no consent, ads off) no ad is asked for. The skip button shows after the configured
 * delay; the screen closes when the ad ends or fails.
 */
class StartupAdActivity : AppCompatActivity(), Player.Listener {

    companion object {
        private val LOG = Logger.FACTORY.create("ADV-", StartupAdActivity::class)
        private const val BRAND_KEY = "brand"
        private const val TYPE_KEY = "ad_type"
        /**
         * Captures the first MediaFile's content, with or without a CDATA wrapper, up to the first
         * '<', ']' or whitespace. For example, <MediaFile delivery="progressive"><![CDATA[
         * ads/clip.mp4 ]]> yields ads/clip.mp4.
         */
        private val MEDIA_FILE = Regex("<MediaFile[^>]*>\\s*(?:<!\\[CDATA\\[)?\\s*([^<\\]\\s]+)")

        @JvmStatic
        fun createIntent(context: Context, brand: Brand, type: AdModel.AdType): Intent =
            Intent(context, StartupAdActivity::class.java).putExtra(BRAND_KEY, brand).putExtra(TYPE_KEY, type)
    }

    private val localizationModel: ILocalizationModel by inject()
    private val clientProvider: IHttpClientProvider by inject()
    private val schedulers: SchedulersProvider by inject()
    private val subscriptions = CompositeDisposable()
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.startup_ad_activity)
        // Both extras are required and are set by createIntent. A missing one fails the non-null
        // cast and crashes onCreate.
        val brand = intent.getSerializableExtra(BRAND_KEY) as Brand
        val type = intent.getSerializableExtra(TYPE_KEY) as AdModel.AdType
        InjectorProvider.getBrandInjector(brand).inject(this)
        findViewById<View>(R.id.ad_skip_button).setOnClickListener { finish() }
        // The time is stamped when the screen opens, before any ad loads. A failed or skipped ad
        // therefore still restarts AdDisplayLogic's background-period wait.
        get<LastAdPlayedInfoStore>().lastAdPlayedTime = TimeProxy.currentTimeMillis()

        val screen = resources.displayMetrics
        subscriptions.add(localizationModel.getDetails(brand)
            .flatMap { details ->
                val adverts = details.features.adverts
                // RESUME picks the resume config and every other type picks the start-up one, as
                // an (enabled, adTagUrl) pair.
                val config = if (type == AdModel.AdType.RESUME) adverts.resume.run { enabled to adTagUrl } else adverts.startup.run { enabled to adTagUrl }
                // A disabled config or an empty tag errors the chain, which then logs and finishes
                // the screen.
                if (!config.first || config.second.isEmpty()) throw IllegalStateException("No $type ad for $brand")
                // The interactor factory takes the brand as its parameter. The screen size in
                // pixels becomes the sz value, e.g. 1080x2340.
                get<GetImaParametersInteractor> { parametersOf(brand) }
                    .getImaParameters(Dimension(screen.widthPixels, screen.heightPixels))
                    .map { parameters ->
                        if (!parameters.isValid) throw IllegalStateException("No IMA parameters")
                        // The tag is resolved against the BFF base URL. An absolute tag is kept as
                        // is, and a tag starting with / replaces the base path.
                        parameters.decorate(URI(get<BffApiFactory>().baseUrl).resolve(config.second).toString())
                    }
                    .flatMap(::loadMediaUrl)
                    .map { it to adverts }
            }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribe({ (mediaUrl, adverts) -> play(mediaUrl, adverts) }, { LOG.w("No ad shown", it); finish() }))
    }

    /**
     * Makes a blocking HTTP call, so it runs on the background scheduler chosen in onCreate. use
     * closes the response on every path.
     */
    private fun loadMediaUrl(adUrl: String): Single<String> = Single.fromCallable {
        clientProvider.getSimpleClient().newCall(Request.Builder().url(adUrl).build()).execute().use { response ->
            val vast = response.body()?.string().orEmpty()
            val media = MEDIA_FILE.find(vast)?.groupValues?.get(1) ?: throw IllegalStateException("No media in ad")
            // A relative media path is resolved against the ad URL. For example, ad /vast/tag?x=1
            // with media clip.mp4 gives /vast/clip.mp4.
            URI(adUrl).resolve(media.trim()).toString()
        }
    }

    /**
     * Called on the main thread. The player is shown in the layout's PlayerView and reports to
     * this activity's Player.Listener methods.
     */
    private fun play(mediaUrl: String, adverts: AdvertConfigDTO) {
        player = SimpleExoPlayer.Builder(this).build().also {
            findViewById<PlayerView>(R.id.ad_player_view).player = it
            it.addListener(this)
            it.setMediaItem(MediaItem.fromUri(Uri.parse(mediaUrl)))
            it.prepare()
            it.playWhenReady = true
        }
        // The skip button, wired in onCreate, becomes visible skipButtonDelay seconds after
        // playback is requested. Clearing subscriptions in onDestroy cancels a timer that is still
        // pending.
        subscriptions.add(Single.timer(adverts.skipButtonDelay.toLong(), TimeUnit.SECONDS, schedulers.main)
            .subscribe { _ -> findViewById<View>(R.id.ad_skip_button).visibility = View.VISIBLE })
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Only the ended state closes the screen; buffering and ready states are ignored.
        if (state == Player.STATE_ENDED) finish()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        LOG.w("Ad playback failed", error)
        finish()
    }

    /**
     * clear disposes the pending load and timer. The player is released and dropped so no further
     * player callbacks reach this activity.
     */
    override fun onDestroy() {
        subscriptions.clear()
        player?.release()
        player = null
        super.onDestroy()
    }
}
