/*
 * Shows a live video full screen and links it to a presenter in an MVI loop. Lifecycle events and
 * the close button push intents into a subject that the presenter reads, and the presenter sends
 * states back through render. isBrandLiveVideoEnabled picks one of two paths. When it is on,
 * onResume checks the stream URL, sends the video data and attaches the player view, and render
 * only toggles the spinner and error views or finishes. When it is off, render starts or releases
 * ExoPlayerManager from the state's video status.
 */
package com.global.brandhub.video

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.brandhub.R
import com.global.brandhub.state.LiveVideoStatus
import com.global.configuration.style.BrandThemeResolver
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.video.ExoPlayerManager
import com.global.core.video.PlaybackEventListener
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.mvi.MviView
import com.global.guacamole.navigation.INavigator
import com.global.guacamole.types.Logger
import com.global.ui_components.progressbar.LoadingProgressBar
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FullScreenExoPlayerActivity : BehaviorActivity(), MviView<FullScreenExoPlayerIntent, FullScreenExoPlayerState> {

    private val navigatorBehavior: INavigator by inject()

    /**
     * Lazy, so the launch intent is read only on first use. A missing extra throws
     * IllegalArgumentException there rather than at construction.
     */
    private val videoUrl: String by lazy {
        intent.getStringExtra(LIVE_VIDEO_URL_KEY)
            ?: throw IllegalArgumentException("LIVE_VIDEO_URL_KEY not found in FullScreenExoPlayerActivity arguments")
    }

    private val videoTitle: String by lazy {
        intent.getStringExtra(LIVE_VIDEO_TITLE_KEY)
            ?: throw IllegalArgumentException("LIVE_VIDEO_TITLE_KEY not found in FullScreenExoPlayerActivity arguments")
    }

    private val videoThumbnail: String by lazy {
        intent.getStringExtra(LIVE_VIDEO_THUMBNAIL_KEY)
            ?: throw IllegalArgumentException("LIVE_VIDEO_THUMBNAIL_KEY not found in FullScreenExoPlayerActivity arguments")
    }

    /**
     * The cast accepts null so that a missing extra reaches the throw. onCreate reads this through
     * setTheme, so a launch without a brand fails during onCreate.
     */
    private val brand: Brand by lazy {
        intent.getSerializableExtra(BRAND_EXTRA_KEY) as Brand?
            ?: throw IllegalArgumentException("BRAND_EXTRA_KEY not found in FullScreenExoPlayerActivity arguments")
    }

    /**
     * A PublishSubject does not replay, so an intent pushed before the presenter subscribes is
     * lost.
     */
    private val intentSubject: PublishSubject<FullScreenExoPlayerIntent> by lazy { PublishSubject.create<FullScreenExoPlayerIntent>() }

    /**
     * Koin resolves this only on first access, in onCreate. By then brandProvider has been set,
     * even though it is declared below. The lambda also puts off reading brand until the presenter
     * calls it.
     */
    private val presenter: FullScreenExoPlayerPresenter by inject { parametersOf(brandProvider) }

    private val brandProvider = { brand }

    private val exoPlayerManager: ExoPlayerManager by inject()

    private val featuresConfigModel: IFeaturesConfigModel by inject()

    companion object {
        const val BRAND_EXTRA_KEY = "brand_object"
        val LOG: Logger = Logger.FACTORY.create("ExoPlayer - ", FullScreenExoPlayerActivity::class)

        const val CONTROLLER_SHOW_TIMEOUT_MS = 5000
        const val LIVE_VIDEO_URL_KEY = "live_video_url"
        const val LIVE_VIDEO_TITLE_KEY = "live_video_title"
        const val LIVE_VIDEO_THUMBNAIL_KEY = "live_video_thumbnail"
        const val LAUNCH_FULL_SCREEN_REQUEST_CODE = 31692

        // The id argument is stored under the URL key and is later read back as videoUrl. The
        // Strings go in with putSerializable, and getStringExtra returns them as String.
        fun bundleArguments(brand: Brand, id: String, title: String, thumbnail: String) = Bundle().apply {
            putSerializable(BRAND_EXTRA_KEY, brand)
            putSerializable(LIVE_VIDEO_URL_KEY, id)
            putSerializable(LIVE_VIDEO_TITLE_KEY, title)
            putSerializable(LIVE_VIDEO_THUMBNAIL_KEY, thumbnail)
        }
    }

    override fun getIntentObservable(): Observable<FullScreenExoPlayerIntent> = intentSubject

    override fun render(state: FullScreenExoPlayerState) {
        // An error message shows the error view whatever the feature flag says, and it wins over
        // every other state field.
        if (state.errorMessage != null) {
            val invalidLinkView = findViewById<LinearLayout>(R.id.invalid_video_link_text_view)
            invalidLinkView.visibility = View.VISIBLE
        } else if (featuresConfigModel.isBrandLiveVideoEnabled) {
            // The first matching case wins. A state with both isLoading and isViewToBeClosed true
            // shows the spinner and does not finish.
            when {
                state.isLoading -> videoLoading()
                state.isVideoPlayerReady -> videoReady()
                state.errorMessage != null -> videoError()
                state.isViewToBeClosed -> finish()
            }
        } else {
            // On this path the URL comes from the state's live video data, not from the launch
            // extra. Any state that is not ACTIVE and playing releases the player.
            if (state.videoStatus is LiveVideoStatus.ACTIVE && state.isVideoPlaying) {
                val videoUrl = Uri.parse(state.videoStatus.liveVideoData.videoLink.videoUrl)
                startVideoPlayback(videoUrl)
            } else {
                stopVideoPlayback()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Behaviors are added before the content view is set. The theme is set before inflation so
        // that the layout picks up the brand's styling.
        addBehavior(PresenterBehavior(this, presenter))
        addBehavior(navigatorBehavior as IActivityBehavior)
        setTheme(BrandThemeResolver.getTheme(brand))
        setContentView(R.layout.activity_full_screen_exo_player)

        val closeView = findViewById<ImageView>(R.id.close_video_button)
        closeView.contentDescription = getString(R.string.accessibility_live_video_close)

        findViewById<LinearLayout>(R.id.close_video_layout).setOnClickListener {
            sendCloseViewIntent()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fullscreen flags are applied on every resume because the system can restore its bars
        // while the activity is in the background.
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        actionBar?.hide()
        if (featuresConfigModel.isBrandLiveVideoEnabled) {
            // When the manager is already playing, for example on a return from the background,
            // validation and the data intent are skipped. The view is still re-attached below.
            if (!exoPlayerManager.playing) {
                // For an invalid URL, an empty player keeps the controls visible, the error view
                // is shown, and the presenter never receives SendVideoDataIntent.
                if (!exoPlayerManager.isStreamUrlValid(this, Uri.parse(videoUrl))) {
                    prepareFakeExoPlayer()
                    videoError()
                    return
                }
                intentSubject.onNext(FullScreenExoPlayerIntent.SendVideoDataIntent(videoUrl, videoTitle, videoThumbnail))
            }
            configurePlayerView()
            val playerView = findViewById<PlayerView>(R.id.player_view)
            exoPlayerManager.attachExoPlayerView(playerView)
        } else {
            // The presenter's answer to this intent arrives through render, which then starts or
            // releases playback.
            intentSubject.onNext(FullScreenExoPlayerIntent.StartVideoPlaybackIntent)
        }
    }

    override fun onPause() {
        // The intent is pushed before super.onPause so that the presenter sees it while the
        // activity is still being paused. The live-video path also sends the title and the brand
        // id.
        if (!featuresConfigModel.isBrandLiveVideoEnabled) {
            intentSubject.onNext(FullScreenExoPlayerIntent.PauseViewIntent)
        } else {
            intentSubject.onNext(FullScreenExoPlayerIntent.BackgroundViewIntent(videoTitle, brand.brandId))
        }
        super.onPause()
    }

    override fun onBackPressed() {
        // The close intent goes out before super.onBackPressed finishes the activity.
        sendCloseViewIntent()
        super.onBackPressed()
    }

    private fun sendCloseViewIntent() {
        intentSubject.onNext(FullScreenExoPlayerIntent.CloseViewIntent)
    }

    /**
     * Shared by the normal path and the invalid-URL path so the controller behaves the same in
     * both. Controls hide after CONTROLLER_SHOW_TIMEOUT_MS, which is 5000 ms.
     */
    private fun configurePlayerView() {
        val playerView = findViewById<PlayerView>(R.id.player_view)
        playerView.apply {
            useController = true
            controllerAutoShow = true
            controllerShowTimeoutMs = CONTROLLER_SHOW_TIMEOUT_MS
        }
    }

    private fun startVideoPlayback(videoUrl: Uri) {
        val playerView = findViewById<PlayerView>(R.id.player_view)

        // The listener passed here reports player callbacks back to this activity's spinner and
        // error views.
        exoPlayerManager.init(
            this,
            playerView,
            videoUrl, true, true, CONTROLLER_SHOW_TIMEOUT_MS,
            false, false, false, eventListener
        )
    }

    private fun stopVideoPlayback() {
        exoPlayerManager.release()
    }

    /**
     * Turns playback callbacks into view states. Ready, idle and finished all hide both the
     * spinner and the error view, and only buffering and errors show anything.
     */
    private val eventListener = object : PlaybackEventListener {
        override fun onBuffering() {
            videoLoading()
        }

        override fun onReady() {
            videoReady()
        }

        override fun onIdle() {
            videoIdle()
        }

        override fun onError(exception: Exception) {
            videoError()
        }

        override fun onPlaybackFinished() {
            videoFinished()
        }
    }

    /**
     * Each of these helpers sets both views, so whichever callback or state arrives last decides
     * what is on screen.
     */
    private fun videoLoading() {
        findViewById<LoadingProgressBar>(R.id.fullscreen_video_spinner).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.invalid_video_link_text_view).visibility = View.GONE
    }

    private fun videoReady() {
        findViewById<LoadingProgressBar>(R.id.fullscreen_video_spinner).visibility = View.GONE
        findViewById<LinearLayout>(R.id.invalid_video_link_text_view).visibility = View.GONE
    }

    private fun videoIdle() {
        findViewById<LoadingProgressBar>(R.id.fullscreen_video_spinner).visibility = View.GONE
        findViewById<LinearLayout>(R.id.invalid_video_link_text_view).visibility = View.GONE
    }

    private fun videoError() {
        findViewById<LoadingProgressBar>(R.id.fullscreen_video_spinner).visibility = View.GONE
        findViewById<LinearLayout>(R.id.invalid_video_link_text_view).visibility = View.VISIBLE
    }

    private fun videoFinished() {
        findViewById<LoadingProgressBar>(R.id.fullscreen_video_spinner).visibility = View.GONE
        findViewById<LinearLayout>(R.id.invalid_video_link_text_view).visibility = View.GONE
    }

    // Attaches an empty player so the player view and its controls still show for an invalid stream
    private fun prepareFakeExoPlayer() {
        configurePlayerView()
        val playerView = findViewById<PlayerView>(R.id.player_view)
        exoPlayerManager.attachExoPlayerView(playerView)
        // The player is built with no media source, so it only gives the attached view something
        // to control.
        val player = SimpleExoPlayer.Builder(this).build()
        exoPlayerManager.attachPlayer(player)
    }
}
