package com.global.guacamole.ui

interface OnBackListener {
    /** True when the back press was handled. */
    fun onBackPressed(): Boolean
}
