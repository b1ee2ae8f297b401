/*
 * Drives a brand's station picker. Choosing a row finishes the picker, and the main screen then
 * shows that brand with the station as its subtitle, after a request ending in /localizations/102.
 * With fine location granted and a last known fix set, the checked row is the station nearest that
 * fix. Gold shows the empty view instead. The helpers read the picker's list rows and skip the
 * first child. open() settles up to ten times until a row is checked or the empty view is shown.
 */
package com.sylerio.guacamole.localization

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.AppTestSupport.launchNext
import com.sylerio.guacamole.AppTestSupport.settle
import com.sylerio.guacamole.AppTestSupport.texts
import com.sylerio.guacamole.R
import com.sylerio.guacamole.StandInApplication
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.localization.views.LocalizationActivity
import com.sylerio.guacamole.main.views.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class LocalizationActivityTest {

    @Before
    fun setUp() {
        // Runs before each test, so every test here starts with onboarding already done.
        InjectorProvider.getMainInjector().preferences.onboardingPagesDone.set(true)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Opens the picker and waits until it shows the brand's current station, or its empty state. */
    private fun open(brand: Brand): LocalizationActivity {
        val activity = Robolectric.buildActivity(LocalizationActivity::class.java,
            LocalizationActivity.createIntent(RuntimeEnvironment.getApplication(), brand)).setup().get()
        // The picker may need more than one settle to load; after ten rounds with neither a
        // checked row nor the empty view, it returns anyway and the test's assertions report what
        // is there.
        repeat(10) {
            settle()
            if (checked(activity).isNotEmpty() || activity.findViewById<View>(R.id.empty_view).isShown) return activity
        }
        return activity
    }

    private fun rows(activity: LocalizationActivity): List<View> =
        activity.findViewById<RecyclerView>(R.id.localization_list).let { list -> (1 until list.childCount).map(list::getChildAt) }

    private fun checked(activity: LocalizationActivity): List<CharSequence> =
        rows(activity).filter { it.findViewById<CompoundButton>(R.id.state).isChecked }.map { it.findViewById<TextView>(R.id.name).text }

    @Test
    fun choosingAStationMakesItTheBrandShownOnTheMainScreen() {
        val picker = open(Brand.CAPITAL)
        assertTrue(texts(picker).containsAll(listOf("Capital London", "Capital Manchester")))

        // first throws if no row carries that name, which fails the test before the click.
        rows(picker).first { it.findViewById<TextView>(R.id.name).text == "Capital Manchester" }.performClick()
        assertTrue(picker.isFinishing)

        val main = launchNext() as MainActivity
        assertEquals(Brand.CAPITAL, main.brand)
        assertEquals("Capital Manchester", main.supportActionBar!!.subtitle)
        // Any request in the run's shared log ending in /localizations/102 passes this check.
        assertTrue(StandInApplication.server.requests().any { it.endsWith("/localizations/102") })
    }

    @Test
    fun untilOneIsChosenTheStationNearestTheDeviceIsTheCurrentOne() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix sits at 53.4, -2.2, and the test expects Capital Manchester to be the station
        // nearest it among Capital's.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.4; longitude = -2.2; time = 1 })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // blockingGet waits until the location lookup has a result, so the fix is in place before
        // the picker opens.
        KoinJavaComponent.get<GetLastKnownLocationInteractor>(GetLastKnownLocationInteractor::class.java).lastKnownLocation.blockingGet()

        // Exactly one row must be checked, and it must be Capital Manchester; checking two rows,
        // or none, fails the test.
        assertEquals(listOf("Capital Manchester"), checked(open(Brand.CAPITAL)))
    }

    @Test
    fun aBrandWithNoStationsShowsTheEmptyState() {
        val picker = open(Brand.GOLD)
        // Checks visibility directly, since open() may have returned after ten rounds without
        // seeing the empty view.
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.empty_view).visibility)
    }
}
