/*
 * Signed-in status as emitted by the user model's state stream.
 */
package com.global.user.models

enum class SignInState {
    SIGNED_IN,
    SIGNED_OUT
}
