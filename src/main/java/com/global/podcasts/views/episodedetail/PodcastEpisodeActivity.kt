/*
 * Screen for one episode. It reads the episode link from its intent extra, gets the presenter for
 * that link from Koin and attaches it with a PresenterBehavior. Play and show-title taps go out
 * through two subjects the presenter subscribes to. The presenter calls the setters back to show
 * loading, episode data, playing state, progress and errors.
 */
package com.global.podcasts.views.episodedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.utils.view.load
import com.global.core.view.refresh.RefreshBehavior
import com.global.error.FullscreenErrorViewDelegate
import com.global.guacamole.data.bff.podcasts.Episode
import com.global.guacamole.navigation.INavigator
import com.global.guacamole.playback.EpisodePositionProgress
import com.global.podcasts.R
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/** The detail of one podcast episode; [createIntent] opens it for an episode link. */
class PodcastEpisodeActivity : BehaviorActivity(), PodcastEpisodeView {

    override val playClicks = PublishSubject.create<Unit>()
    override val showClicks = PublishSubject.create<Unit>()
    private val errorDelegate = FullscreenErrorViewDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_podcast_episode)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (get<INavigator>() as? IActivityBehavior)?.let(::addBehavior)
        // The refresh behavior is attached to the whole window's decor view and given the saved
        // state.
        get<RefreshBehavior> { parametersOf() }.onViewCreated(window.decorView, savedInstanceState)
        errorDelegate.initErrorView({ findViewById(R.id.error_screen) })
        findViewById<View>(R.id.episode_play).setOnClickListener { playClicks.onNext(Unit) }
        findViewById<View>(R.id.episode_show).setOnClickListener { showClicks.onNext(Unit) }
        // A missing extra becomes an empty link, which is still handed to the presenter.
        val href = intent.getStringExtra(HREF_KEY).orEmpty()
        // The link goes to the presenter as its Koin parameter.
        addBehavior(PresenterBehavior<PodcastEpisodeView>(this, get<PodcastEpisodePresenter> { parametersOf(href) }))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun setLoading(isLoading: Boolean) {
        findViewById<View>(R.id.loading_view).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun setEpisode(episode: Episode) {
        title = episode.title
        findViewById<ImageView>(R.id.episode_image).load(episode.imageUrl)
        findViewById<TextView>(R.id.episode_title).text = episode.title
        findViewById<TextView>(R.id.episode_show).text = episode.show.title
        // Only non-empty fields are joined with " / ". For example, date "1 Jan", duration "" and
        // size "20 MB" give "1 Jan / 20 MB". If all three are empty, the line is empty.
        findViewById<TextView>(R.id.episode_meta).text = listOf(episode.pubDate, episode.duration, episode.fileSize)
            .filter { it.isNotEmpty() }.joinToString(" / ")
        findViewById<TextView>(R.id.episode_description).text = episode.description
    }

    /**
     * The same button shows pause while playing and play otherwise, and the presenter decides what
     * a tap does from its own playing state.
     */
    override fun setPlaying(playing: Boolean) {
        findViewById<ImageButton>(R.id.episode_play)
            .setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    override fun setProgress(progress: EpisodePositionProgress) {
        findViewById<ProgressBar>(R.id.episode_progress).apply {
            // Both values are narrowed to Int. Max is set before progress because ProgressBar
            // clamps progress to the current max.
            max = progress.duration.toInt()
            this.progress = progress.position.toInt()
        }
    }

    override fun showError(titleRes: Int, descriptionRes: Int) = errorDelegate.showError(titleRes, descriptionRes)

    override fun hideError() = errorDelegate.hideError()

    companion object {
        // The extra key is shared by createIntent and onCreate.
        private const val HREF_KEY = "href"

        fun createIntent(context: Context, href: String): Intent =
            Intent(context, PodcastEpisodeActivity::class.java).putExtra(HREF_KEY, href)
    }
}
