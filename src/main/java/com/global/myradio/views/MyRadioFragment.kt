/*
 * Shows the head track of a MyRadio playlist with its like score, and wires like, dislike and skip
 * to the score model and the stream multiplexer. The playlist for the provider's id is cut to its
 * first track and deduplicated. That one stream feeds two subscriptions: one fills the title, the
 * artist and whether skip is enabled, and the other switches to the like score of that track. Skip
 * checks the sign-in gate first. When the gate opens, a signed-in result comes back through
 * onActivityResult and skips then. Every subscription sits in one CompositeDisposable that is
 * cleared with the view, and the score model is disposed with the fragment.
 */
package com.global.myradio.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.global.core.SignInGateOrigin
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.myradio.MyRadioAnalytics
import com.global.myradio.R
import com.global.myradio.injection.MyRadioParameterProvider
import com.global.myradio.models.IMyRadioTrackScoreModel
import com.global.myradio.models.MyRadioPlaylistModel
import com.global.myradio.models.MyRadioTrackScoreModel
import com.global.myradio.views.liking.LikeScoreView
import com.global.user.models.ISignInUserModel
import com.global.user.views.signin.SignInActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The MyRadio screen, shown in MyRadio's expanded playbar: the current track with its like score,
 * like, dislike and skip. Skip follows the playbar's rule: only a skippable track, and only once
 * signed in (the sign-in gate's result then skips).
 */
class MyRadioFragment : Fragment() {

    /**
     * Koin resolves each injected field lazily, on its first use.
     */
    private val parameterProvider: MyRadioParameterProvider by inject()
    private val signInUserModel: ISignInUserModel by inject()
    private val streamMultiplexer: IStreamMultiplexer by inject()
    private val playlistModel: MyRadioPlaylistModel by inject()
    private val analytics: MyRadioAnalytics by inject()
    /**
     * The parameter lambda reads the brand only when the score model is first resolved, so the
     * provider must hold MyRadio parameters by the first vote or view setup.
     */
    private val scoreModel: IMyRadioTrackScoreModel by inject { parametersOf(parameterProvider.myRadioParameters.brand) }
    /**
     * Holds both view subscriptions and every pending skip, so onDestroyView can drop them all at
     * once.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to its container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_myradio, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.myradio_track_title)
        val artist = view.findViewById<TextView>(R.id.myradio_track_artist)
        val likeScore = view.findViewById<LikeScoreView>(R.id.myradio_like_score)
        val skip = view.findViewById<View>(R.id.myradio_skip)
        view.findViewById<View>(R.id.myradio_like).setOnClickListener { scoreModel.voteUp() }
        view.findViewById<View>(R.id.myradio_dislike).setOnClickListener { scoreModel.voteDown() }
        // If the gate must show, skipping waits for the sign-in result in onActivityResult;
        // otherwise it happens at once.
        skip.setOnClickListener {
            if (signInUserModel.shouldShowSignInGate()) {
                startActivityForResult(Intent(requireContext(), SignInActivity::class.java)
                    .putExtra(SignInActivity.ORIGIN_SCREEN_KEY, SignInGateOrigin.MY_RADIO.screen), SIGN_IN_GATE_REQUEST)
            } else {
                skip()
            }
        }

        // distinctUntilChanged compares the one-element lists with equals, so only a change of
        // head track passes. For example, [A, B] followed by [A, C] maps to [A] twice, and the
        // second is dropped.
        val currentTrack = playlistModel.getPlaylistObservable(parameterProvider.id)
            .map { it.take(1) }
            .distinctUntilChanged()
        // An empty playlist shows the no-tracks title, clears the artist and disables skip. An
        // error only sets the no-tracks title and leaves the other views as they were.
        subscriptions.add(currentTrack
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tracks ->
                title.text = tracks.firstOrNull()?.title ?: getString(R.string.myradio_no_tracks)
                artist.text = tracks.firstOrNull()?.artist ?: ""
                // A missing track counts as not skippable.
                skip.isEnabled = tracks.firstOrNull()?.isSkippable ?: false
            }, { title.setText(R.string.myradio_no_tracks) }))
        // Empty lists are filtered out, so the score keeps its last value until a track exists.
        // switchMap drops the previous track's score stream when the head changes, and errors are
        // swallowed, which stops score updates.
        subscriptions.add(currentTrack
            .filter { it.isNotEmpty() }
            .switchMap { scoreModel.getScoreObservable(it[0].trackId) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ likeScore.setScore(it) }, {}))
    }

    /**
     * Takes only the first emission of the playlist. For a non-empty list it logs the skip for the
     * head track and then tells the multiplexer to skip. An empty list or an error does nothing.
     */
    private fun skip() {
        val brand = parameterProvider.myRadioParameters.brand
        subscriptions.add(playlistModel.getPlaylistObservable(parameterProvider.id)
            .firstElement()
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tracks ->
                val track = tracks[0]
                analytics.skipPressed(brand, track.trackId, track.title, track.artist)
                streamMultiplexer.skip()
            }, {}))
    }

    /**
     * Only a signed-in result for this request code skips; every other result goes to the default
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SIGN_IN_GATE_REQUEST && resultCode == SignInActivity.RESULT_SIGNED_IN) skip()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but keeps the container usable, so a new view
        // can add fresh ones.
        subscriptions.clear()
        super.onDestroyView()
    }

    /**
     * Only a MyRadioTrackScoreModel instance is disposed; any other implementation of the
     * interface is left as it is.
     */
    override fun onDestroy() {
        (scoreModel as? MyRadioTrackScoreModel)?.dispose()
        super.onDestroy()
    }

    /**
     * The value stays below 65536, the range a fragment's startActivityForResult accepts for
     * request codes.
     */
    private companion object {
        /** The request code of the playbar's sign-in gate. */
        const val SIGN_IN_GATE_REQUEST = 64883
    }
}
