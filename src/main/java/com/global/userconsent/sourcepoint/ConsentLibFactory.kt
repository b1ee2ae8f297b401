/*
 * Builds a Sourcepoint GDPR consent library bound to one activity and wires its callbacks to that
 * activity's UI and lifecycle. The library's message view is added to the activity's content root
 * when ready and removed when finished. On consent, the result is logged, saved through
 * SourcePointConsentRepo, and the activity finishes with RESULT_OK. On a library error, it
 * finishes with RESULT_CANCELED. buildConsentLib captures the content root that the view callbacks
 * use.
 */
package com.global.userconsent.sourcepoint

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.global.guacamole.types.Logger
import com.global.userconsent.sourcepoint.repo.SourcePointConsentRepo
import com.sourcepoint.gdpr_cmplibrary.ConsentLibException
import com.sourcepoint.gdpr_cmplibrary.GDPRConsentLib
import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ConsentLibFactory(
    private val activity: Activity,
    private val consentStore: SourcePointConsentRepo
) {

    /**
     * Holds the subscription made in onConsentReady and is emptied in endActivity.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until buildConsentLib runs, so showView and removeView do nothing before then.
     */
    private var mainViewGroup: ViewGroup? = null

    fun buildConsentLib(params: SourcePointParams): GDPRConsentLib {
        LOG.d("Building Consent Lib for $params")
        val accountId = params.accountId
        val siteId = params.siteId
        val siteName = params.siteName
        val privacyManagerId = params.privacyManagerId
        // The content root holds the activity's own layout, so the consent view is drawn over it.
        mainViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
        // The builder takes siteName before siteId, which is not the order used in
        // SourcePointParams.
        return GDPRConsentLib.newBuilder(accountId, siteName, siteId, privacyManagerId, activity)
            .setTargetingParam("tcfVersion", "v2")
            .setOnConsentUIReady(object : GDPRConsentLib.OnConsentUIReadyCallback {
                override fun run(view: View) {
                    showView(view)
                }
            })
            .setOnConsentUIFinished(object : GDPRConsentLib.OnConsentUIFinishedCallback {
                override fun run(view: View) {
                    removeView(view)
                }
            })
            .setMessageTimeOut(20000)
            .setOnError(object : GDPRConsentLib.OnErrorCallback {
                override fun run(e: ConsentLibException) {
                    onError("setOnErrorOccurred()", e.consentLibErrorMessage)
                }
            })
            .setOnConsentReady(object : GDPRConsentLib.OnConsentReadyCallback {
                override fun run(consent: GDPRUserConsent) {
                    onConsentReady(consent)
                }
            }).build()
    }

    private fun showView(view: View) {
        // Adding a view that already has a parent would throw, so a repeated ready callback is
        // ignored.
        if (view.parent == null) {
            // Both dimensions become MATCH_PARENT, so the message fills the content root.
            view.layoutParams = ViewGroup.LayoutParams(0, 0)
            view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.bringToFront()
            view.requestLayout()
            mainViewGroup?.addView(view)
        }
    }

    private fun removeView(view: View) {
        // Only a view that is still attached is removed.
        if (view.parent != null) {
            mainViewGroup?.removeView(view)
        }
    }

    private fun onConsentReady(userConsent: GDPRUserConsent) {
        val onErrorConsumer: Consumer<Throwable> = object : Consumer<Throwable> {
            override fun accept(e: Throwable?) {
                onError("onConsentReady()", e?.message, e)
            }
        }
        val onConsentConsumer: Consumer<GDPRUserConsent> =
            object : Consumer<GDPRUserConsent> {
                override fun accept(consent: GDPRUserConsent) {
                    logAll(consent)
                    consentStore.updateConsent(consent)
                    endActivity(success = true)
                }
            }
        // Single.just emits at once on the calling thread, so the consent is stored and the
        // activity finished before subscribe returns.
        val disposable: Disposable =
            Single.just(userConsent)
                .subscribe(onConsentConsumer, onErrorConsumer)
        compositeDisposable.add(disposable)
    }

    private fun logAll(consent: GDPRUserConsent) {
        LOG.d("onConsentReady")
        LOG.d("consentString: ${consent.consentString}")
        consent.acceptedVendors.forEach { LOG.d("The vendor $it was accepted.") }
        consent.acceptedCategories.forEach { LOG.d("The category $it was accepted.") }
    }

    private fun endActivity(success: Boolean) {
        compositeDisposable.clear()
        // Skips setResult and finish when the activity is already closing. An error arriving after
        // consent therefore keeps RESULT_OK.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val resultCode = if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED
            activity.setResult(resultCode)
            activity.finish()
        }
    }

    private fun onError(
        prefix: String,
        errorMessage: String?,
        t: Throwable? = null
    ) {
        // Only the prefix and the throwable are logged; library errors pass no throwable.
        LOG.w("Something went wrong. $prefix: ", t)
        endActivity(success = false)
    }

    private companion object {
        private val LOG = Logger.FACTORY.create("CONSENT-", ConsentLibFactory::class)
    }
}
