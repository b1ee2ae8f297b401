/*
 * Holds the settings sign-out button: each click pushes SignOutClicked into the shared intents
 * subject, and the owner sets whether the button is enabled.
 */
package com.global.user.settings

import android.view.View
import com.global.core.adapter.WidgetViewHolder
import com.global.user.R
import io.reactivex.subjects.PublishSubject

class SignOutViewHolder( itemView: View, intents: PublishSubject<SignOutWidgetIntent> ) : WidgetViewHolder( itemView ) {

    private val button: View = itemView.findViewById( R.id.settings_sign_out_button )

    init {
        // The holder keeps the subject it was built with for all later clicks.
        button.setOnClickListener { intents.onNext( SignOutWidgetIntent.SignOutClicked ) }
    }

    /** Sign out can be tapped only while signed in. */
    fun setSignOutButtonState( signedIn: Boolean ) {
        button.isEnabled = signedIn
    }
}
