package com.sylerio.guacamole.utils

/** Hands phone-call intents to the system; one instance for the app, kept by Koin. */
class TelephonyIntentDispatcher
