/*
 * Shows one button, built in code, that asks the injected navigator to open the brand selector
 * through the OpenBrandSelectorScreen link.
 */
package com.global.notification.push.optin

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.global.guacamole.navigation.INavigator
import org.koin.android.ext.android.inject

/** Invites the listener to pick the stations whose news may be pushed. */
class PushOptInMainActivity : AppCompatActivity() {

    /**
     * Resolved by Koin on the first click, not when the activity is created.
     */
    private val navigator: INavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(com.sylerio.guacamole.R.string.push_opt_in_title)
        setContentView(Button(this).apply {
            setText(com.sylerio.guacamole.R.string.push_opt_in_choose)
            setOnClickListener { navigator.navigate(PushOptInMainEffects.OpenBrandSelectorScreen) }
        })
    }
}
