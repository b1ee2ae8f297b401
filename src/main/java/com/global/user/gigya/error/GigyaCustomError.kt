package com.global.user.gigya.error

/** A sign-in service error [code] with the [message] the app shows for it. */
class GigyaCustomError( val code: Int, val message: String )
