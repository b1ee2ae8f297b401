/*
 * Nielsen answer: the user's uid and segment names, empty when missing.
 */
package com.global.guacamole.data

data class NielsenUserData(val uid: String = "", val segments: List<String> = emptyList())
