package com.global.podcasts.views.itemlists

/** Opens the downloads of one library show; the app module gives the screen. */
interface LibraryItemDetailsActivityLauncher {
    fun showPodcastDownloads(showId: String, title: String, author: String, imageUrl: String)
}
