package com.global.settings.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.Serializable

/** A feedback email to [address], its [body] telling the app version and device. */
class FeedbackInfo( private val address: String, private val subject: String, private val body: String ) : Serializable {

    fun asIntent( context: Context ): Intent =
        Intent( Intent.ACTION_SENDTO, Uri.parse( "mailto:" ) )
            .putExtra( Intent.EXTRA_EMAIL, arrayOf( address ) )
            .putExtra( Intent.EXTRA_SUBJECT, subject )
            .putExtra( Intent.EXTRA_TEXT, body )
}
