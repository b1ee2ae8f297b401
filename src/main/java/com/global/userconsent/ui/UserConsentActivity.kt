/*
 * Hosts a SourcePoint consent form in a blank activity. createIntent stores the SourcePointParams
 * as an extra, and the activity reads them back lazily. onCreate builds a consent lib from them
 * through ConsentLibFactory and the injected repo. The same showPrivacyManager flag picks the form
 * and decides whether back is honoured. If building or showing the form throws
 * ConsentLibException, the activity finishes with RESULT_CANCELED.
 */
package com.global.userconsent.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.global.userconsent.sourcepoint.ConsentLibFactory
import com.global.userconsent.sourcepoint.SourcePointParams
import com.global.userconsent.sourcepoint.repo.SourcePointConsentRepo
import com.sourcepoint.gdpr_cmplibrary.ConsentLibException
import org.koin.android.ext.android.inject

class UserConsentActivity : AppCompatActivity() {

    companion object {
        /**
         * The class name is joined with no separator, giving a key such as
         * "com.global.userconsent.ui.UserConsentActivityEXTRA_SOURCEPOINT_PARAMS".
         */
        private val EXTRA_SOURCEPOINT_PARAMS = UserConsentActivity::class.java.name +
                "EXTRA_SOURCEPOINT_PARAMS"

        fun createIntent(context: Context, params: SourcePointParams): Intent =
            Intent(context, UserConsentActivity::class.java)
                .apply {
                    putExtra(EXTRA_SOURCEPOINT_PARAMS, params)
                }
    }

    /**
     * Resolved from Koin on first access and handed to the factory below.
     */
    private val consentRepo by inject<SourcePointConsentRepo>()

    /**
     * Lazy so that the activity passed as `this` is only used after it is attached.
     */
    private val libFactory by lazy { ConsentLibFactory(
        this, consentRepo
    ) }

    private val sourcePointParams by lazy {
        // Requires the activity to be started through createIntent: missing extras throw on the
        // `!!`, and a wrong type throws on the cast.
        intent.extras!!.getSerializable(EXTRA_SOURCEPOINT_PARAMS) as SourcePointParams
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Start on a blank page.
        setContentView(View(this))

        showForm()
    }

    override fun onBackPressed() {
        // Back is only allowed while the privacy manager is shown.
        when (sourcePointParams.showPrivacyManager) {
            false -> return
            true -> super.onBackPressed()
        }
    }

    private fun showForm() {
        try {
            // buildConsentLib can throw ConsentLibException, which the catch below handles.
            val lib = libFactory.buildConsentLib(sourcePointParams)

            when (sourcePointParams.showPrivacyManager) {
                true -> lib.showPm()
                false -> lib.run()
            }
        } catch (ex: ConsentLibException) {
            ex.printStackTrace()

            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
