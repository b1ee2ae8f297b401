/*
 * Screen for one podcast show, opened with its link plus an optional title, image and
 * shared-element transition name. Before the presenter loads anything, the list shows a header
 * built from those extras, so the title and image appear at once. The adapter owns most click and
 * state subjects, and the activity exposes them to the presenter; the dialogs and the loading flag
 * use subjects held here. Gated actions go through SignInActivity, and the stored callback runs
 * only if it returns signed in.
 */
package com.global.podcasts.views.showdetail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.core.SignInGateOrigin
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.view.refresh.RefreshBehavior
import com.global.guacamole.navigation.INavigator
import com.global.podcasts.R
import com.global.user.models.ISignInUserModel
import com.global.user.views.signin.SignInActivity
import com.google.android.material.snackbar.Snackbar
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import io.reactivex.subjects.Subject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/** A podcast with its categories and episodes; [createIntent] opens it for a podcast link. */
class ShowDetailActivity : BehaviorActivity(), ShowDetailView {

    /**
     * This is lazy because the intent is not set yet while the activity's properties are
     * initialised.
     */
    private val href by lazy { intent.getStringExtra(HREF_KEY).orEmpty() }
    private val signInUserModel: ISignInUserModel by inject()
    /**
     * The adapter is built on first use with an empty episode list.
     */
    private val adapter: ShowDetailAdapter by lazy { get<ShowDetailAdapter> { parametersOf(emptyList<EpisodeInfo>()) } }
    private var onSignedIn: (() -> Unit)? = null

    /**
     * setLoading switches to the UI thread, so values may be pushed into this subject from any
     * thread.
     */
    override val loadingSubject: Subject<Boolean> = PublishSubject.create<Boolean>().apply { subscribe { setLoading(it) } }
    /**
     * These getters forward to the adapter and create it on first access.
     */
    override val playingSubject get() = adapter.playingSubject
    override val episodeDetailClicks get() = adapter.detailClicks
    override val subscribeButtonClicks get() = adapter.subscribeClicks
    override val episodePlayClicks get() = adapter.playClicks
    override val detailProgressSubject get() = adapter.detailProgress
    override val episodeDownloadClicks get() = adapter.downloadClicks
    /**
     * This subject is fed only by the positive buttons of the two dialogs below.
     */
    override val downloadDialogClicks: PublishSubject<EpisodeDownload> = PublishSubject.create()
    override val deleteDialogClicks: PublishSubject<String> = PublishSubject.create()
    override val chipsClicks get() = adapter.chipsClicks
    /**
     * Completed at the end of onCreate, once the list and presenter are set up; a SingleSubject
     * also gives that value to later subscribers.
     */
    override val transitionEndSubject: SingleSubject<Unit> = SingleSubject.create()

    /**
     * Set from the intent in onCreate before initialDetailList is first read, so the header gets
     * the passed title.
     */
    override var initialTitle = ""
    override val imageTransitionName by lazy { intent.getStringExtra(TRANSITION_KEY).orEmpty() }
    override val initialDetailList: List<ShowAdapterItem> by lazy {
        // The header uses the show link as its id and leaves author and description empty. Its
        // hasData is therefore false until a loaded header replaces it.
        listOf(ShowHeaderItem(href, initialTitle, "", "", intent.getStringExtra(IMAGE_KEY).orEmpty(), imageTransitionName))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_detail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initialTitle = intent.getStringExtra(TITLE_KEY).orEmpty()
        (get<INavigator>() as? IActivityBehavior)?.let(::addBehavior)
        // Refresh is attached to the screen's root view rather than the window.
        get<RefreshBehavior> { parametersOf() }.onViewCreated(findViewById(R.id.show_detail_root), savedInstanceState)
        // The header is set before the list gets its adapter and before the presenter is added.
        adapter.set(initialDetailList)
        findViewById<RecyclerView>(R.id.show_detail_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ShowDetailActivity.adapter
        }
        // The presenter receives the show link as its Koin parameter.
        addBehavior(PresenterBehavior<ShowDetailView>(this, get<ShowDetailPresenter> { parametersOf(href) }))
        transitionEndSubject.onSuccess(Unit)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * runOnUiThread runs the block at once when already on the UI thread and posts it otherwise.
     */
    override fun setLoading(isLoading: Boolean) = runOnUiThread {
        findViewById<View>(R.id.loading_view).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Redraws all rows without changing the list, for rows whose look depends on state read at
     * bind time.
     */
    override fun refreshItems() = adapter.notifyDataSetChanged()

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    /**
     * Replaces all rows; callers may be on any thread because the swap runs on the UI thread.
     */
    override fun setItems(items: List<ShowAdapterItem>) = runOnUiThread { adapter.set(items) }

    /** Premium features are for signed-in users. */
    override fun hasAccessToPremiumFeatures() = !signInUserModel.shouldShowSignInGate()

    override fun getListItems() = adapter.adapterItems

    override fun showSnackbar() =
        Snackbar.make(findViewById(R.id.show_detail_root), R.string.podcasts_download_no_connection, Snackbar.LENGTH_LONG).show()

    /**
     * Confirming sends the same download click again through downloadDialogClicks; cancelling does
     * nothing.
     */
    override fun showDownloadOverMobileNetworkDialog(episodeDownload: EpisodeDownload) {
        AlertDialog.Builder(this)
            .setTitle(R.string.podcasts_download_metered_title)
            .setMessage(R.string.podcasts_download_metered_body)
            .setPositiveButton(R.string.podcasts_download_metered_confirm) { _, _ -> downloadDialogClicks.onNext(episodeDownload) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showDeleteEpisodeDialog(episodeId: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.podcasts_delete_episode_title)
            .setPositiveButton(R.string.podcasts_delete_episode_confirm) { _, _ -> deleteDialogClicks.onNext(episodeId) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Runs [onAuthenticated] at once when signed in, else after the sign-in screen ends signed in. */
    override fun showSignInGate(onAuthenticated: () -> Unit) {
        // Signed-in users run the action at once, and no callback is stored.
        if (!signInUserModel.shouldShowSignInGate()) return onAuthenticated()
        // Only one pending action is kept, so a second gate opened before the result replaces the
        // first.
        onSignedIn = onAuthenticated
        startActivityForResult(
            Intent(this, SignInActivity::class.java)
                .putExtra(SignInActivity.ORIGIN_SCREEN_KEY, SignInGateOrigin.PODCASTS.screen),
            SIGN_IN_REQUEST
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests are ignored and leave the pending action in place.
        if (requestCode != SIGN_IN_REQUEST) return
        val action = onSignedIn
        // The action is cleared before the result check. A cancelled or failed sign-in therefore
        // drops it, and a later result cannot run it again.
        onSignedIn = null
        if (resultCode == SignInActivity.RESULT_SIGNED_IN) action?.invoke()
    }

    companion object {
        private const val HREF_KEY = "href"
        private const val TITLE_KEY = "title"
        private const val IMAGE_KEY = "image_url"
        private const val TRANSITION_KEY = "transition_name"
        /**
         * This is the request code matched in onActivityResult.
         */
        private const val SIGN_IN_REQUEST = 4127

        /**
         * Only href is required. The other extras default to empty strings, which onCreate treats
         * the same as missing ones.
         */
        fun createIntent(context: Context, href: String, title: String = "", imageUrl: String = "", transitionName: String = ""): Intent =
            Intent(context, ShowDetailActivity::class.java)
                .putExtra(HREF_KEY, href)
                .putExtra(TITLE_KEY, title)
                .putExtra(IMAGE_KEY, imageUrl)
                .putExtra(TRANSITION_KEY, transitionName)
    }
}
