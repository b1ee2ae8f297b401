/*
 * The presenter is attached in onStart and detached in onStop. It is attached only while the
 * dialog is started. Each button forwards to every registered listener. show adds a non-cancelable
 * dialog only when none with its tag exists, so repeated calls do not stack dialogs.
 */
package com.global.myradio.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.global.guacamole.brand.Brand
import com.global.myradio.R
import com.global.myradio.presenters.MyRadioCompliancePresenter
import org.koin.android.ext.android.inject

/** Asks the user to accept the MyRadio terms; declining plays the live station instead. */
class MyRadioComplianceDialog : DialogFragment(), IMyRadioComplianceView {

    private val presenter: MyRadioCompliancePresenter by inject()
    private val listeners = mutableListOf<MyRadioComplianceViewListener>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_myradio_compliance, container, false).apply {
            // Listeners are copied before the loop, so one that removes itself during the callback
            // does not cause a ConcurrentModificationException.
            findViewById<View>(R.id.myradio_compliance_accept).setOnClickListener { listeners.toList().forEach { it.complianceAccepted() } }
            findViewById<View>(R.id.myradio_compliance_decline).setOnClickListener { listeners.toList().forEach { it.complianceRejected() } }
            findViewById<View>(R.id.myradio_compliance_terms).setOnClickListener { listeners.toList().forEach { it.termsClicked() } }
        }

    override fun onStart() {
        super.onStart()
        // Attaching after super.onStart means the view exists when the presenter first reaches it.
        presenter.onAttach(this)
    }

    override fun onStop() {
        // Detaching before super.onStop stops the presenter before the fragment stops.
        presenter.onDetach(this)
        super.onStop()
    }

    override fun addListener(listener: MyRadioComplianceViewListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: MyRadioComplianceViewListener) {
        listeners.remove(listener)
    }

    override fun dismiss() {
        // Listeners hear of the dismissal before the dialog closes. Allowing state loss lets it
        // close even after state has been saved.
        listeners.toList().forEach { it.dismiss() }
        super.dismissAllowingStateLoss()
    }

    override fun startWebPage(url: String, title: String, brand: Brand) {
        // The URL opens in whichever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        private const val TAG = "MyRadioComplianceDialog"

        fun show(activity: FragmentActivity?) {
            // A null activity shows nothing.
            val fragmentManager = activity?.supportFragmentManager ?: return
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                // Because it is not cancelable, back and outside touches do not close it; it
                // closes only through dismiss.
                MyRadioComplianceDialog().apply { isCancelable = false }.show(fragmentManager, TAG)
            }
        }
    }
}
