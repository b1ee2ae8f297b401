package com.sylerio.guacamole

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.catchup.views.shows.CatchUpShowActivity
import com.global.catchup.views.shows.CatchUpShowsActivity
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.podcasts.views.episodedetail.PodcastEpisodeActivity
import com.google.android.material.textfield.TextInputLayout
import com.sylerio.audioservice.service.AudioService
import com.sylerio.audioservice.service.playback.PlayBundle
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.main.views.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** The host's part for tests and the start command: lets work finish, opens what the app asks for, reads screens. */
object AppTestSupport {

    /** Runs the main looper and lets background work and the stand-in server answer. */
    fun settle() {
        repeat(3) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            Thread.sleep(300)
        }
        ShadowLooper.idleMainLooper()
    }

    /** The activities opened through [launchNext], oldest first. */
    private val task = mutableListOf<ActivityController<out Activity>>()

    /**
     * Opens the activity the app asks to start within a few seconds, or null when it asks for none.
     * An open single-task activity is brought back with the intent (paused, given it and resumed, as
     * a device does), and those above it finish; an intent that clears the task finishes every open one.
     */
    fun launchNext(): Activity? {
        var next: Intent? = null
        for (attempt in 1..5) {
            settle()
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            break
        }
        if (next == null) return null
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) task.forEach { it.get().finish() }
        task.removeAll { it.get().application !== RuntimeEnvironment.getApplication() || it.get().isFinishing }
        val open = task.lastOrNull { it.get().javaClass == type }?.takeIf {
            RuntimeEnvironment.getApplication().packageManager.getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
        }
        open?.let { task.drop(task.indexOf(it) + 1).forEach { above -> above.get().finish() } }
        val controller = open?.pause()?.newIntent(next)?.resume() ?: Robolectric.buildActivity(type, next).setup().also { task += it }
        settle()
        return controller.get()
    }

    /** The main screen as the launcher opens it for a user past the onboarding, given [extras] (a tapped notification's). */
    fun openMain(vararg extras: Pair<String, String>): MainActivity {
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
        val launch = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        extras.forEach { (key, value) -> launch.putExtra(key, value) }
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        return launchNext() as MainActivity
    }

    /** The main screen on its Catch Up tab, with the tab's banner clicked. */
    fun openCatchUpTab(): MainActivity {
        val main = openMain()
        clickText(main.findViewById(R.id.bottom_navigation), "Catch Up")
        settle()
        itemAt(main.findViewById(com.global.layout.R.id.film_strip), 0).performClick()
        return main
    }

    /** The Late Winners episode listed on the Podcasts tab, over the main screen. */
    fun openEpisode(): PodcastEpisodeActivity {
        val main = openMain()
        clickText(main.findViewById(R.id.bottom_navigation), "Podcasts")
        settle()
        clickText(main.window.decorView, "Late Winners")
        return launchNext() as PodcastEpisodeActivity
    }

    /** The first show listed on the Catch Up tab, over the main screen. */
    fun openShow(): Pair<MainActivity, CatchUpShowActivity> {
        val main = openCatchUpTab()
        itemAt((launchNext() as CatchUpShowsActivity).findViewById(R.id.catch_up_list), 0).performClick()
        return main to launchNext() as CatchUpShowActivity
    }

    /** Picks the station named [name] through the brand screen's station picker, opened from [screen]'s toolbar. */
    fun pickStation(screen: Activity, name: String) {
        stationPicker(screen)(name)
        settle()
    }

    /** Opens the brand screen's station picker from [screen]'s toolbar; the function returned clicks a station by name. */
    fun stationPicker(screen: Activity): (String) -> Unit {
        shadowOf(screen).clickMenuItem(R.id.go_to_brand)
        shadowOf(launchNext()!!).clickMenuItem(R.id.go_to_localization)
        val list = launchNext()!!.findViewById<RecyclerView>(R.id.localization_list)
        return { name -> (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.name)?.text == name }.performClick() }
    }

    /**
     * Radio X Manchester, picked while the stream played before was not playing: [main]'s collapsed playbar shows it
     * stopped, and its Play hands the service Manchester's stream under the station's own id and name.
     */
    fun assertManchesterShownStoppedAndPlayedOnPlay(main: MainActivity) {
        assertEquals(listOf("The Northern Hour", "Radio X Manchester"), texts(main.findViewById<View>(R.id.playbar)).map { it.substringBefore(" - ") })
        assertEquals("Play", main.findViewById<View>(R.id.playback_button).contentDescription)
        main.findViewById<View>(R.id.playback_layout).performClick()
        settle()
        val played = PlayBundle.unpack(nextAudioCommand()!!.extras)!!
        assertEquals(LiveStreamIdentifier(Brand.RADIOX, 2302), played.streamIdentifier)
        assertEquals("Radio X Manchester", played.track.title)
        assertTrue(played.track.uri.toString(), "/live-2302.wav?" in played.track.uri.toString())
    }

    /** The service starts the app asked for since the last look. */
    fun startedServices(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.toList()

    /** The next command the app sent its audio service; other services it starts (Play services' ad id lookup) are passed over. */
    fun nextAudioCommand(): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        .firstOrNull { it.component?.className == AudioService::class.java.name }

    /** The tracks the app handed to the audio service since the last look. */
    fun playedUris(): List<String> = startedServices().mapNotNull { PlayBundle.unpack(it.extras)?.track?.uri?.toString() }

    /**
     * Moves the main looper's clock, which the player's follows, until [done] holds or about 2 s have passed. Before each
     * look the player's thread does what is due (a command handed, a step of play) and the main looper takes its reports:
     * that thread may wake only once the clock has moved on, so a pause could take hold late, after a short stream's end.
     */
    fun runPlayerUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.getAllLoopers().filter { it.thread.name == "ExoPlayer:Playback" && !ReflectionHelpers.getField<Boolean>(it.queue, "mQuitting") }.forEach { shadowOf(it).idle() }
            ShadowLooper.idleMainLooper()
            if (done()) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    /** Clicks the first view under [root] showing exactly [text], or its nearest parent that takes clicks. */
    fun clickText(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The row at [position] of [list], laid out on a tall screen first. */
    fun itemAt(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Fills the sign-in screen's email and, when given, password, and sends them. */
    fun submit(signIn: Activity, email: String, password: String? = null) {
        signIn.findViewById<TextInputLayout>(R.id.sign_in_email_layout).editText!!.setText(email)
        password?.let { signIn.findViewById<TextInputLayout>(R.id.sign_in_password_layout).editText!!.setText(it) }
        signIn.findViewById<View>(R.id.sign_in_button).performClick()
        settle()
    }

    /** The texts shown on the screen, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}

/** The host's part for the audio service: it starts the service for the app's commands, again once it stopped itself. */
class AudioServiceHost {
    private var service: ServiceController<AudioService>? = null

    /** Hands the app's pending audio commands to the service, lets the player run until [done] and returns their actions. */
    fun hand(done: () -> Boolean): List<String> {
        val actions = generateSequence { AppTestSupport.nextAudioCommand() }.map { command ->
            val running = service?.takeUnless { shadowOf(it.get()).isStoppedBySelf } ?: Robolectric.buildService(AudioService::class.java).create()
            service = running.withIntent(command).startCommand(0, 1)
            command.action!!
        }.toList()
        AppTestSupport.runPlayerUntil(done)
        shadowOf(Looper.getMainLooper()).idle()
        return actions
    }

    fun destroy() {
        service?.destroy()
    }
}
