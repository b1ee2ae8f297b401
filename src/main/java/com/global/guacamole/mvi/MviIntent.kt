package com.global.guacamole.mvi

/** Something the user or the view asks for; resolved into an [MviAction]. */
interface MviIntent
