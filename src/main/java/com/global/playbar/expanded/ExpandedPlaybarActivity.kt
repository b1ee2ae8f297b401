/*
 * An activity acting as the view of the expanded playbar's MVI loop. Clicks, slider moves and gate
 * events become ExpandedPlaybarIntent values on a PublishSubject. The presenter is attached
 * between onStart and onStop, and render draws each ExpandedPlaybarState it sends. The stream
 * identifier comes from the launching intent, and the brand is derived from it. Both reach the
 * presenter as lambdas through Koin parameters. MyRadio streams also host a MyRadioFragment. Error
 * messages from the message bus show as snackbars while the activity is started.
 */
package com.global.playbar.expanded

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton
import com.global.core.SignInGateOrigin
import com.global.core.utils.view.load
import com.global.guacamole.brand.Brand
import com.global.guacamole.messages.ErrorMessage
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.mvi.MviView
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.myradio.views.MyRadioFragment
import com.global.playbar.R
import com.global.playbar.data.PlaybarActionType
import com.global.ui_components.snackbar.showSnackbarError
import com.global.user.views.signin.SignInActivity
import com.google.android.gms.cast.framework.CastButtonFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The expanded "now playing" playbar for the stream in [EXTRA_STREAM_IDENTIFIER]. Closing it sets
 * [RESULT_CLOSED], with [EXTRA_SHOW_CONSENT] when the caller should show the My Radio consent.
 */
class ExpandedPlaybarActivity : AppCompatActivity(), MviView<ExpandedPlaybarIntent, ExpandedPlaybarState> {

    /**
     * Read on first use, after the intent is set. A missing extra or one of another type throws at
     * that first use.
     */
    private val streamIdentifier by lazy { intent.getSerializableExtra(EXTRA_STREAM_IDENTIFIER) as StreamIdentifier<*> }

    /**
     * A brand identifier gives its own brand, and a catch-up model gives its show's brand.
     * Anything else, such as a podcast, falls back to Brand.GLOBAL.
     */
    private val brand: Brand by lazy {
        when (val id = streamIdentifier) {
            is BrandStreamIdentifier -> id.brand
            else -> (id.id as? CatchUpStreamModel)?.model?.brand ?: Brand.GLOBAL
        }
    }

    /**
     * Passed as lambdas, so the presenter reads the brand and the identifier only when it calls
     * them, not while Koin builds it.
     */
    private val presenter: ExpandedPlaybarPresenter by inject {
        parametersOf({ brand }, { streamIdentifier })
    }

    /**
     * A PublishSubject keeps nothing, so an intent sent while no presenter subscribes is lost.
     */
    private val intents = PublishSubject.create<ExpandedPlaybarIntent>()
    /**
     * The error message subscription, alive only between onStart and onStop.
     */
    private var messages: Disposable? = null
    /**
     * The last rendered sleep timer state, which is passed to the dialog so it opens in the
     * matching mode.
     */
    private var sleepTimerActive = false

    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var header: TextView
    private lateinit var title: TextView
    private lateinit var image: ImageView
    private lateinit var nowPlayingLabel: TextView
    private lateinit var nowPlayingTitle: TextView
    private lateinit var nowPlayingByLine: TextView
    private lateinit var description: TextView
    private lateinit var liveLabel: View
    private lateinit var labelStatus: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var seekCurrent: TextView
    private lateinit var seekDuration: TextView
    private lateinit var playButton: ImageButton
    private lateinit var skipButton: View
    private lateinit var actionButton: Button
    private lateinit var sleepTimerButton: View
    private lateinit var castButton: MediaRouteButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.expanded_playbar_activity)
        header = findViewById(R.id.expanded_playbar_header)
        title = findViewById(R.id.expanded_playbar_title)
        image = findViewById(R.id.expanded_playbar_image)
        nowPlayingLabel = findViewById(R.id.expanded_playbar_now_playing_label)
        nowPlayingTitle = findViewById(R.id.expanded_playbar_now_playing_title)
        nowPlayingByLine = findViewById(R.id.expanded_playbar_now_playing_by_line)
        description = findViewById(R.id.expanded_playbar_description)
        liveLabel = findViewById(R.id.expanded_playbar_live_label)
        labelStatus = findViewById(R.id.expanded_playbar_label_status)
        seekBar = findViewById(R.id.expanded_playbar_seek_bar)
        seekCurrent = findViewById(R.id.expanded_playbar_seek_current)
        seekDuration = findViewById(R.id.expanded_playbar_seek_duration)
        playButton = findViewById(R.id.expanded_playbar_play)
        skipButton = findViewById(R.id.expanded_playbar_skip)
        actionButton = findViewById(R.id.expanded_playbar_action)
        sleepTimerButton = findViewById(R.id.expanded_playbar_sleep_timer)
        castButton = findViewById(R.id.expanded_playbar_cast)
        // MyRadio's playbar also holds the MyRadio screen: like, dislike and skip.
        if (streamIdentifier.streamType == StreamType.MYRADIO && savedInstanceState == null) {
            // Added only on first creation. After recreation the fragment manager restores the
            // fragment itself, so adding it again would stack a second one.
            supportFragmentManager.beginTransaction().add(R.id.expanded_playbar_myradio, MyRadioFragment()).commit()
        }

        // Each of these buttons always sends the same fixed intent.
        onClick(R.id.expanded_playbar_collapse, ExpandedPlaybarIntent.CollapseButtonClicked)
        onClick(R.id.expanded_playbar_play, ExpandedPlaybarIntent.PlayClicked)
        onClick(R.id.expanded_playbar_seek_backward, ExpandedPlaybarIntent.SeekBackwardClicked)
        onClick(R.id.expanded_playbar_seek_forward, ExpandedPlaybarIntent.SeekForwardClicked)
        onClick(R.id.expanded_playbar_skip, ExpandedPlaybarIntent.SkipTrackClicked)
        onClick(R.id.expanded_playbar_action, ExpandedPlaybarIntent.ActionButtonClicked)
        // Reports the click and opens the dialog right away, without waiting for a new state.
        sleepTimerButton.setOnClickListener {
            intents.onNext(ExpandedPlaybarIntent.SleepTimerClicked)
            SleepTimerDialog.show(this, get(), sleepTimerActive)
        }
        // The cast button opens the route chooser itself; the intent only reports the click.
        CastButtonFactory.setUpMediaRouteButton(applicationContext, castButton)
        // Returning false leaves the touch unconsumed, so the button still opens the route
        // chooser.
        castButton.setOnTouchListener { _, event ->
            if (event.action == android.view.MotionEvent.ACTION_UP) intents.onNext(ExpandedPlaybarIntent.CastButtonClicked)
            false
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // render sets the progress with fromUser false, so a render does not echo back as
                // a slider intent.
                if (fromUser) intents.onNext(ExpandedPlaybarIntent.SliderChanged(progress.toFloat()))
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit

            // Sends the final position once the finger lifts; SliderChanged covers the positions
            // before that.
            override fun onStopTrackingTouch(bar: SeekBar) {
                intents.onNext(ExpandedPlaybarIntent.SliderComplete(bar.progress.toFloat()))
            }
        })
    }

    private fun onClick(id: Int, intent: ExpandedPlaybarIntent) {
        findViewById<View>(id).setOnClickListener { intents.onNext(intent) }
    }

    override fun onStart() {
        super.onStart()
        // The presenter drives the view only while the activity is visible.
        presenter.onAttach(this)
        messages = get<IMessageBus>().getMessageObservable()
            .ofType(ErrorMessage::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showSnackbarError(findViewById<View>(android.R.id.content), it.message ?: "") }
    }

    /**
     * Stops listening for errors before the presenter detaches.
     */
    override fun onStop() {
        messages?.dispose()
        presenter.onDetach(this)
        super.onStop()
    }

    override fun getIntentObservable(): Observable<ExpandedPlaybarIntent> = intents

    override fun render(state: ExpandedPlaybarState) {
        // A closing state returns at once, so no views are updated. For example, showSkipConsent
        // true gives the caller EXTRA_SHOW_CONSENT true.
        if (state.shouldCloseScreen) {
            setResult(RESULT_CLOSED, Intent().putExtra(EXTRA_SHOW_CONSENT, state.showSkipConsent))
            finish()
            return
        }
        val metadata = state.playbarMetadata
        val nowPlaying = metadata.nowPlayingData
        header.text = metadata.header
        title.text = metadata.title
        description.text = metadata.description
        // An empty description is hidden; EMPTY_ERROR's text shows it.
        description.visibility = if (metadata.description.isEmpty()) View.GONE else View.VISIBLE
        nowPlayingTitle.text = nowPlaying.title
        nowPlayingByLine.text = nowPlaying.byLine
        nowPlayingLabel.visibility = visibleIf(nowPlaying.showsNextTrackLabel)
        // A backgroundRes of 0 removes the background.
        image.setBackgroundResource(nowPlaying.backgroundRes)
        // The width is 0 until the view is laid out, so an early render asks the image URL for
        // width 0.
        image.load(nowPlaying.imageUrl.getImageUrl(image.width))

        liveLabel.visibility = visibleIf(state.hasLiveLabel)
        labelStatus.text = state.labelStatus
        val playing = state.playingState == StreamStatus.State.PLAYING
        // Not playing gives the play icon, playing with pause allowed gives the pause icon, and
        // playing without pause gives stop. A playing live stream, which cannot pause, shows stop.
        playButton.setImageResource(
            when {
                !playing -> android.R.drawable.ic_media_play
                state.canPause -> android.R.drawable.ic_media_pause
                else -> R.drawable.ic_playbar_stop
            }
        )
        // The description tells only playing from not playing, whatever icon is shown.
        playButton.contentDescription = getString(if (playing) R.string.expanded_playbar_stop else R.string.expanded_playbar_play)

        val seekInfo = state.seekInfo
        // The seek group and both seek buttons always share one visibility.
        for (id in intArrayOf(R.id.expanded_playbar_seek_group, R.id.expanded_playbar_seek_backward, R.id.expanded_playbar_seek_forward)) {
            findViewById<View>(id).visibility = visibleIf(seekInfo.visibility)
        }
        // The float position is truncated; for example, 42.9 becomes 42.
        seekBar.progress = seekInfo.position.toInt()
        seekCurrent.text = seekInfo.current
        seekDuration.text = seekInfo.duration

        skipButton.visibility = visibleIf(state.canSkipTrack)
        // NONE hides the button. BACK_TO_LIVE gets its own label, and every other type uses the
        // skip label.
        actionButton.visibility = visibleIf(state.actionType != PlaybarActionType.NONE)
        actionButton.setText(
            if (state.actionType == PlaybarActionType.BACK_TO_LIVE) R.string.expanded_playbar_back_to_live
            else R.string.expanded_playbar_skip
        )
        // Kept for the next click on the sleep timer button.
        sleepTimerActive = state.sleepTimerActive
        sleepTimerButton.isSelected = state.sleepTimerActive
        castButton.visibility = visibleIf(state.shouldAllowCasting)

        // Reports SignInGateOpened after starting sign-in. Each render of a state that still has
        // showSignInGate set starts the sign-in activity again.
        if (state.showSignInGate) {
            startActivity(
                Intent(this, SignInActivity::class.java)
                    .putExtra("ORIGIN_SCREEN_KEY", SignInGateOrigin.MY_RADIO.screen)
            )
            intents.onNext(ExpandedPlaybarIntent.SignInGateOpened)
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /**
     * RESULT_CLOSED is a custom result code the caller compares against, and EXTRA_SHOW_CONSENT is
     * the boolean extra it reads from the result intent.
     */
    companion object {
        const val EXTRA_STREAM_IDENTIFIER = "streamIdentifier"
        const val EXTRA_SHOW_CONSENT = "showConsent"
        const val RESULT_CLOSED = 25992
    }
}
