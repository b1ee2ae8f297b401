package com.global.navigation

/** The sections of the main screen's bottom navigation, with the title each page shows. */
enum class MainSection(val title: String) {
    HOME("Home"),
    BRANDHUB("Stations"),
    CATCH_UP("Catch Up"),
    PLAYLISTS("Playlists"),
    PODCASTS("Podcasts"),
    MY_LIBRARY("My Library");

    companion object {
        /** The section with this name, or null for an unknown one. */
        @JvmStatic
        fun from(name: String): MainSection? = values().firstOrNull { it.name == name }
    }
}
