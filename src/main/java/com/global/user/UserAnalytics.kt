/*
 * Sign-in analytics events sent through an AnalyticsLogger. Impl delegates the whole
 * AnalyticsLogger interface to the injected logger, so logEvent and any other logger call go
 * straight to it. Each method only picks the event name and builds the parameter bundle.
 */
package com.global.user

import androidx.core.os.bundleOf
import com.global.core.analytics.AnalyticsLogger

interface UserAnalytics : AnalyticsLogger {

    /**
     * Same event name as the gate overload, without visit or gate parameters.
     */
    fun logSignInCompleted( originScreen: String? )

    /** A sign in made at the launch gate, after [totalVisits] visits, on gate screen [gateScreen]. */
    fun logSignInCompleted( originScreen: String?, totalVisits: Int, gateScreen: String? )

    fun logWhyToRegisterSelected( originScreen: String?, screen: String )

    fun logSignInGateViewed( originScreen: String?, totalVisits: Int )

    fun logSignedOut()

    class Impl( private val analyticsLogger: AnalyticsLogger ) : UserAnalytics,
        AnalyticsLogger by analyticsLogger {

        override fun logSignInCompleted( originScreen: String? ) {
            logEvent( "sign_in_completed", bundleOf( "origin_screen" to originScreen ) )
        }

        override fun logSignInCompleted( originScreen: String?, totalVisits: Int, gateScreen: String? ) {
            // The visit count is sent as a string, and a null screen becomes a null bundle value.
            logEvent( "sign_in_completed", bundleOf( "origin_screen" to originScreen,
                                                     "total_visits" to totalVisits.toString(),
                                                     "gate_screen" to gateScreen ) )
        }

        override fun logWhyToRegisterSelected( originScreen: String?, screen: String ) {
            logEvent( "why_register_did_select", bundleOf( "origin_screen" to originScreen, "screen" to screen ) )
        }

        override fun logSignInGateViewed( originScreen: String?, totalVisits: Int ) {
            // Visit counts here are strings too, matching the sign-in event.
            logEvent( "sign_in_gate_viewed", bundleOf( "origin_screen" to originScreen,
                                                       "total_visits" to totalVisits.toString() ) )
        }

        override fun logSignedOut() {
            // The only event logged without a parameter bundle.
            logEvent( "sign_out_completed" )
        }
    }
}
