package com.sylerio.guacamole.analytics

import android.view.View
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.userconsent.GetSourcePointParamsInteractor
import com.global.userconsent.ui.UserConsentActivity
import com.sylerio.audioservice.service.AudioService
import com.sylerio.guacamole.AppTestSupport.nextAudioCommand
import com.sylerio.guacamole.AppTestSupport.openMain
import com.sylerio.guacamole.AppTestSupport.runPlayerUntil
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PlaybackAnalyticsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun listeningToALiveStationSendsItsStopEventToFirebaseAndRudderStack() {
        val app = RuntimeEnvironment.getApplication()
        val main = openMain()
        // Firebase only logs with the Google consent: accept all in the privacy manager.
        val params = KoinJavaComponent.get<GetSourcePointParamsInteractor>(GetSourcePointParamsInteractor::class.java).getSourcePointParams(true).blockingGet()
        val consent = Robolectric.buildActivity(UserConsentActivity::class.java, UserConsentActivity.createIntent(app, params)).setup().get()
        arrayListOf<View>().also { consent.window.decorView.findViewsWithText(it, "Accept all", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        settle()

        val states = mutableListOf<StreamStatus.State>()
        KoinJavaComponent.get<IStreamObservable>(IStreamObservable::class.java).onStreamStatusChanged().subscribe { states.add(it.state) }
        val service = Robolectric.buildService(AudioService::class.java).create()
        // Robolectric's audio track plays what it is given at once, so the stand-in stream stops as soon as it plays: a
        // stop within a second counts for nothing and the listening goes on when play is pressed again a while later.
        for (press in 1..2) {
            main.findViewById<View>(R.id.playback_layout).performClick()
            settle()
            service.withIntent(nextAudioCommand()).startCommand(0, press)
            runPlayerUntil { states.count { it == StreamStatus.State.STOPPED } == press }
            settle()
        }

        val firebase = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event live_track_stopped ") }
        val rudderStack = ShadowLog.getLogsForTag("RudderClient").map { it.msg }.filter { it.startsWith("track live_track_stopped ") }
        assertTrue(firebase.toString(), firebase.size == 1 && listOf("brand=Radio X", "station_id=2301", "brand_id=23").all { it in firebase[0] })
        assertTrue(rudderStack.toString(), rudderStack.size == 1 && listOf("brand=Radio X", "station_id=2301", "brand_id=23").all { it in rudderStack[0] })
    }

    @Test
    fun withoutPlayServicesAFailedAdIdLookupIsNotRepeatedWithoutEnd() {
        // The stream events wait for the advertising id, which only Google Play services can give.
        fun lookups() = ShadowLog.getLogsForTag("AnalyticsInfoProvider").count { it.msg == "AdvertisingIdClient Fail" }
        val before = lookups()
        val subscription = AnalyticsInfoProvider(RuntimeEnvironment.getApplication()).adInfoObservable.subscribeOn(Schedulers.io()).subscribe({ }, { })
        Thread.sleep(500)
        subscription.unsubscribe()
        // One lookup as the provider is built and one for the subscription, none after.
        assertEquals(2, lookups() - before)
    }
}
