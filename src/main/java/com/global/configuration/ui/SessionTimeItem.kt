/*
 * Pairs a display name with an expire value as an immutable holder.
 */
package com.global.configuration.ui

data class SessionTimeItem(val name: String, val expire: Int)
