package com.global.guacamole.mvi

/** Work for the processors, resolved from an [MviIntent]. */
interface MviAction
