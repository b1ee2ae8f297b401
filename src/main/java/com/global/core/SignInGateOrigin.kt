package com.global.core

/** The screen a sign-in was started from, as named in analytics. */
enum class SignInGateOrigin(val screen: String) {
    SETTINGS("settings"),
    MY_RADIO("my_radio"),
    PLAYLISTS("playlists"),
    PODCASTS("podcasts")
}
