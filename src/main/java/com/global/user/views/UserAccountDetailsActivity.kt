/*
 * On create, if shouldShowSignInGate on the user model is true, the activity finishes before any
 * view is built. Otherwise the content is a single padded TextView showing the account email,
 * which is empty when the email is null. Up navigation just finishes.
 */
package com.global.user.views

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.global.user.R
import com.global.user.models.ISignInUserModel
import org.koin.android.ext.android.inject

/** Shows the signed-in account; closes when nobody is signed in. */
class UserAccountDetailsActivity : AppCompatActivity() {

    private val userModel: ISignInUserModel by inject()

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        if ( userModel.shouldShowSignInGate() ) {
            finish()
            // Returning here keeps a finishing activity from building its view.
            return
        }
        supportActionBar?.setDisplayHomeAsUpEnabled( true )
        val padding = resources.getDimensionPixelSize( R.dimen.settings_padding )
        setContentView( TextView( this ).apply {
            id = R.id.user_account_email
            setPadding( padding, padding, padding, padding )
            text = getString( R.string.user_account_signed_in_as, userModel.account.email.orEmpty() )
        } )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
