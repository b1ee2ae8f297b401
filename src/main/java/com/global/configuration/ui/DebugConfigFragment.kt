/*
 * Builds a debug settings screen whose buttons flip feature flags kept in helper singletons or
 * open other debug tools. Each flag button goes through initToggle, which paints its background
 * from a read lambda at setup and again right after every click runs the toggle lambda. This keeps
 * the color in step with the helper's state. Other buttons forward to the constructor's listener
 * or to handlers that need the hosting activity. Each time the view is destroyed, the listener is
 * asked to restart the main activity before the fragment's own teardown runs.
 */
package com.global.configuration.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.global.configuration.R

class DebugConfigFragment(private val debugConfigListener: DebugConfigListener) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = layoutInflater.inflate(R.layout.debug_config_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adsToggleButton = requireView().findViewById<Button>(R.id.ads_toggle_button)
        adsToggleButton.initToggle(
            { AdsConfigurationHelper.isAdsEnabled() },
            {
                AdsConfigurationHelper.toggleAdsFeature()
                // Only the ads button also relabels itself, reading the flag after the toggle so
                // the text offers the opposite action.
                requireView().findViewById<Button>(R.id.ads_toggle_button).text = if (AdsConfigurationHelper.isAdsEnabled()) "Disable ads" else "Enable ads"
            }
        )

        val mockAdsToggleButton = requireView().findViewById<Button>(R.id.mock_ads_toggle_button)
        mockAdsToggleButton.initToggle({ AdsConfigurationHelper.isAdsMockEnabled() }, { AdsConfigurationHelper.toggleAdsMock() })

        val displayAnalyticsButton = requireView().findViewById<Button>(R.id.display_analytics_button)
        // Analytics info counts as on only when its gravity is Gravity.BOTTOM, so any other
        // gravity paints the button as off.
        displayAnalyticsButton.initToggle({ AnalyticsConfigurationHelper.analyticsGravity == Gravity.BOTTOM }, { AnalyticsConfigurationHelper.toggleAnalyticsInfo() })

        val notificationQRButton = requireView().findViewById<Button>(R.id.notification_qr_button)
        notificationQRButton.setOnClickListener {
            debugConfigListener.openNotificationQRCode()
        }

        // Buttons whose handlers need the activity get listeners only while the fragment is
        // attached; with no activity they do nothing when tapped.
        activity?.let { activity ->
            requireView().findViewById<Button>(R.id.bff_endpoint_button).setOnClickListener { bffEndpointClickListener(activity) }
            requireView().findViewById<Button>(R.id.gigya_expiration_button).setOnClickListener { gigyaExpirationClickListener(activity) }
            requireView().findViewById<Button>(R.id.braze_logging_button).setOnClickListener { brazeLoggingClickListener(activity) }
            requireView().findViewById<Button>(R.id.throw_exception_button).setOnClickListener { ThrowExceptionConfigurationHelper.showThrowExceptionDialog(activity) }
            requireView().findViewById<Button>(R.id.push_opt_in_button).setOnClickListener { pushOptInClickListener(activity) }
        }

        val brandLiveVideoToggleButton = requireView().findViewById<Button>(R.id.brand_live_video_toggle_button)
        brandLiveVideoToggleButton.initToggle({ BrandLiveVideoConfigurationHelper.isBrandLiveVideoEnabled }, { BrandLiveVideoConfigurationHelper.toggleBrandLiveVideo() })

        val alexaToggleButton = requireView().findViewById<Button>(R.id.alexa_toggle_button)
        alexaToggleButton.initToggle({ AlexaConfigurationHelper.isEnabled }, { AlexaConfigurationHelper.toggleAlexa() })

        val homeToggleButton = requireView().findViewById<Button>(R.id.home_toggle_button)
        // activity can be null here and is passed through unchanged.
        homeToggleButton.initToggle({ HomeScreenConfigurationHelper.isEnabled }) { HomeScreenConfigurationHelper.toggleHome(activity) }
    }

    /**
     * The toggle runs before isEnabled is read again, so the color shows the new state; the call
     * after the listener paints the state at setup.
     */
    private fun View.initToggle(isEnabled: () -> Boolean, toggle: () -> Unit) {
        setOnClickListener {
            toggle()
            updateBackgroundColor(isEnabled())
        }
        updateBackgroundColor(isEnabled())
    }

    private fun View.updateBackgroundColor(isEnabled: Boolean) {
        setBackgroundColor(
            if (isEnabled) COLOR_ON else COLOR_OFF
        )
    }

    override fun onDestroyView() {
        debugConfigListener.restartMainActivity()
        super.onDestroyView()
    }

    private companion object {
        val COLOR_ON = Color.parseColor("#90ee90")
        val COLOR_OFF = Color.parseColor("#ee9090")
    }
}
