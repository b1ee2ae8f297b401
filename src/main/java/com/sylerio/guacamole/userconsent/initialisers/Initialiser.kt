package com.sylerio.guacamole.userconsent.initialisers

import android.content.Context

/** Sets up an SDK as far as the user's current consent allows; run again after each consent change. */
interface Initialiser {
    fun initialise( context: Context )
}
