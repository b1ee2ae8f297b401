package com.global.user.views.signin

import com.global.corecontracts.configuration.WebLink
import com.global.guacamole.mvp.IListenableView

interface IEmailSignInView : IListenableView<EmailSignInViewListener> {

    /** The screen the sign in was started from, as named in analytics. */
    val originScreen: String?

    /** The launch gate's screen, or null. */
    val currentGateScreen: String?

    /** Set only when the launch gate opened the sign in. */
    val signInGateState: String?

    fun setWebLinks( links: List<WebLink> )

    fun hideLoader()
}
