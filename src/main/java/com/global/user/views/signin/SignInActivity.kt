/*
 * Origin screen and gate state are read from the launch intent on each access, so every step sees
 * the same values. The first step is added only on a fresh create. show replaces the current step
 * and pushes the old one onto the back stack. Both subscriptions live from onStart to onStop.
 */
package com.global.user.views.signin

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.global.core.SignInGateOrigin
import com.global.guacamole.messages.ErrorMessage
import com.global.guacamole.messages.IMessageBus
import com.global.user.R
import com.global.user.models.ISignInUserModel
import com.global.user.models.SignInState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

/**
 * Hosts the sign-in steps. Settings start at the email step, any other origin at the gate. Ends
 * with [RESULT_SIGNED_IN] once someone is signed in; the sign-in errors posted meanwhile are shown.
 */
class SignInActivity : AppCompatActivity() {

    private val userModel: ISignInUserModel by inject()
    private val messageBus: IMessageBus by inject()
    private val disposables = CompositeDisposable()

    /**
     * Null when the launcher set no extra, which makes onCreate pick the gate step.
     */
    val originScreen: String? get() = intent.getStringExtra( ORIGIN_SCREEN_KEY )

    val signInGateState: String? get() = intent.getStringExtra( SIGN_IN_GATE_STATE_KEY )

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        setContentView( FrameLayout( this ).apply { id = R.id.sign_in_container } )
        supportActionBar?.setDisplayHomeAsUpEnabled( true )
        // After recreation the fragment manager restores the steps itself, so adding one here
        // again would stack a second step.
        if ( savedInstanceState == null ) {
            // Example: an origin equal to the SETTINGS screen starts at the email step, while a
            // null or any other origin starts at the gate.
            val first = if ( originScreen == SignInGateOrigin.SETTINGS.screen ) SignInRequireEmailFragment() else SignInGateFragment()
            supportFragmentManager.beginTransaction().add( R.id.sign_in_container, first ).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        disposables.add( userModel.signInStateObservable
                             .filter { it == SignInState.SIGNED_IN }
                             .observeOn( AndroidSchedulers.mainThread() )
                             .subscribe {
                                 // The result is set before finish so the caller receives
                                 // RESULT_SIGNED_IN.
                                 setResult( RESULT_SIGNED_IN )
                                 finish()
                             } )
        disposables.add( messageBus.getMessageObservable()
                             .ofType( ErrorMessage::class.java )
                             .observeOn( AndroidSchedulers.mainThread() )
                             .subscribe { Toast.makeText( this, it.message, Toast.LENGTH_LONG ).show() } )
    }

    override fun onStop() {
        // clear is used rather than dispose so the composite accepts new subscriptions at the next
        // onStart.
        disposables.clear()
        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up pops the last shown step, or leaves the activity when no step is stacked.
        onBackPressed()
        return true
    }

    fun show( fragment: Fragment ) {
        supportFragmentManager.beginTransaction()
            .replace( R.id.sign_in_container, fragment )
            .addToBackStack( null )
            .commit()
    }

    companion object {
        const val ORIGIN_SCREEN_KEY = "ORIGIN_SCREEN_KEY"
        const val SIGN_IN_GATE_STATE_KEY = "SIGN_IN_GATE_STATE_KEY"
        const val RESULT_SIGNED_IN = 64881
    }
}
