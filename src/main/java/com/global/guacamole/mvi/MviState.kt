package com.global.guacamole.mvi

/** What an [MviView] renders. */
interface MviState
