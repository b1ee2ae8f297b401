/*
 * Describes a show-detail screen as Rx streams and commands. Click streams carry user actions out.
 * Subjects carry state, such as the playing value, progress list and transition end. The methods
 * push titles, items, dialogs, toasts and a sign-in gate into the screen. It also takes on the
 * IView and LoadingView contracts.
 */
package com.global.podcasts.views.showdetail

import com.global.core.view.LoadingView
import com.global.guacamole.mvp.IView
import com.global.guacamole.playback.EpisodePositionProgress
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

interface ShowDetailView : IView, LoadingView {
    /**
     * Being a BehaviorSubject, it replays the latest playing value to each new subscriber.
     */
    val playingSubject: BehaviorSubject<String>
    val episodeDetailClicks: Observable<EpisodeInfo>
    val subscribeButtonClicks: Observable<String>
    val episodePlayClicks: Observable<EpisodeItem>
    val detailProgressSubject: BehaviorSubject<List<EpisodePositionProgress>>
    val episodeDownloadClicks: Observable<EpisodeDownload>
    /**
     * Typed as PublishSubject rather than Observable, so holders can push values in, and nothing
     * is replayed to late subscribers.
     */
    val downloadDialogClicks: PublishSubject<EpisodeDownload>
    val deleteDialogClicks: PublishSubject<String>
    val chipsClicks: Observable<ChipItem>
    /**
     * A SingleSubject keeps only its first onSuccess, so the transition end is signalled once and
     * later calls are ignored.
     */
    val transitionEndSubject: SingleSubject<Unit>

    var initialTitle: String
    val imageTransitionName: String
    val initialDetailList: List<ShowAdapterItem>
    fun refreshItems()
    fun setTitle(title: String)
    fun toast(msg: String)
    fun setItems(items: List<ShowAdapterItem>)
    fun hasAccessToPremiumFeatures(): Boolean
    fun getListItems(): List<ShowAdapterItem>
    fun showSnackbar()
    fun showDownloadOverMobileNetworkDialog(episodeDownload: EpisodeDownload)
    fun showDeleteEpisodeDialog(episodeId: String)
    fun showSignInGate(onAuthenticated: () -> Unit)
}
