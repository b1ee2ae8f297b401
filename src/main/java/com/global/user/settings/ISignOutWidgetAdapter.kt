/*
 * The sign-out row as an MVI view: it sends SignOutWidgetIntent and renders SignOutWidgetState.
 */
package com.global.user.settings

import com.global.guacamole.mvi.MviView

interface ISignOutWidgetAdapter : MviView<SignOutWidgetIntent, SignOutWidgetState>
