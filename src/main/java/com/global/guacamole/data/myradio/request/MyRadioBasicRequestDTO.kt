/*
 * Body for calls that need only the session id, such as playlist.
 */
package com.global.guacamole.data.myradio.request

import com.google.gson.annotations.SerializedName

data class MyRadioBasicRequestDTO(@SerializedName("session_id") val sessionId: String)
