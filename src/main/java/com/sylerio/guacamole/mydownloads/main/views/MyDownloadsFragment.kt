/*
 * Shows the downloaded shows list and serves as the view for MyDownloadsPresenter, which is added
 * as a behavior on attach. Row taps travel from the adapter to every registered listener, and the
 * presenter drives the screen through the IMyDownloadsView methods. On each view creation a
 * message dialog appears when a preference flag is set, and its action clears that flag.
 */
package com.sylerio.guacamole.mydownloads.main.views

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.global.core.behavioral.fragment.BehaviorFragment
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.view.refresh.RefreshBehavior
import com.global.core.view.refresh.RefreshHandlable
import com.global.guacamole.brand.Brand
import com.global.ui_components.dialog.createMessageDialog
import com.sylerio.guacamole.R
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.mydownloads.listing.views.MyDownloadsShowActivity
import com.sylerio.guacamole.mydownloads.main.presenters.MyDownloadsPresenter
import com.sylerio.guacamole.mydownloads.models.DownloadedShow
import com.sylerio.guacamole.types.OnItemClickListener

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MyDownloadsFragment : BehaviorFragment(), IMyDownloadsView {

    companion object {
        private const val SHOW_SUBSYNC_DIALOG_KEY = "SHOW_SUBSYNC_DIALOG"
    }

    /**
     * Built on first need and reused, so later view creations show the same dialog instance
     * instead of building another.
     */
    private var messageDialog: AlertDialog? = null

    private val refreshHandler by inject<RefreshHandlable>()
    /**
     * Resolved eagerly from Koin's root scope with no parameters when the fragment is constructed,
     * unlike the lazily injected fields.
     */
    private val refreshBehavior: RefreshBehavior =
        getKoin()._scopeRegistry.rootScope.get { parametersOf() }
    private val presenter by inject<MyDownloadsPresenter>()
    /**
     * The adapter's click callback forwards each tapped show to all of these listeners in
     * registration order.
     */
    private val listeners = mutableListOf<MyDownloadsViewListener>()
    private val adapter = MyDownloadsAdapter(object : OnItemClickListener<DownloadedShow> {
        override fun onItemClick(item: DownloadedShow) {
            listeners.forEach { it.onShowClicked(item) }
        }
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection runs before the presenter behavior is added, and reading presenter here
        // resolves the lazy Koin delegate.
        InjectorProvider.getForegroundInjector().inject(this)
        addBehavior(PresenterBehavior(this, presenter))

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mydownloads_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshBehavior.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.downloaded_shows_list).adapter = adapter
        showSubsyncDialog()
    }

    override fun addListener(listener: MyDownloadsViewListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: MyDownloadsViewListener) {
        listeners.remove(listener)
    }

    override fun setVisibilityOfEmptyScreen(visibility: Boolean) {
        // Uses requireView, so calling this while the fragment has no view throws
        // IllegalStateException; false removes the empty screen from layout (GONE).
        requireView().findViewById<ConstraintLayout>(R.id.empty_screen).visibility =
            if (visibility) View.VISIBLE else View.GONE
    }

    override fun setDownloadedShows(shows: List<DownloadedShow>) {
        adapter.set(shows)
    }

    override fun showMyDownloads(
        brand: Brand,
        showId: String,
        title: String,
        imageUrl: String
    ) {
       // While the fragment is detached, context is null and no activity is started.
       context?.let { MyDownloadsShowActivity.startActivity(it, brand, showId, title, imageUrl) }
    }

    /**
     * Double lazy: the delegate yields a Lazy, and SharedPreferences is obtained only when value
     * is read.
     */
    private val prefs by inject<Lazy<SharedPreferences>>()

    private fun showSubsyncDialog() {
        val prefs = prefs.value
        // A missing key reads as false, so the dialog appears only after true has been stored
        // under the key.
        if (shouldShowSubsyncDialog(prefs)) {
            if (messageDialog == null) messageDialog =
                createMessageDialog(
                    parent = this,
                    title = getString(R.string.subsync_dialog_title),
                    body = getText(R.string.subsync_dialog_body),
                    buttonText = getString(R.string.subsync_dialog_button),
                    backgroundImageId = R.drawable.global_player_showcase,
                    action = { subsyncDialogShown(this.prefs.value) }
                )

            messageDialog?.show()
        }
    }

    private fun shouldShowSubsyncDialog(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean(SHOW_SUBSYNC_DIALOG_KEY, false)
    }

    /**
     * Called from the dialog's action; apply updates the in-memory value at once and persists it
     * asynchronously, so later view creations skip the dialog.
     */
    internal fun subsyncDialogShown(prefs: SharedPreferences) {
        prefs.edit()
            .putBoolean(SHOW_SUBSYNC_DIALOG_KEY, false)
            .apply()
    }
}
