package com.sylerio.guacamole

import standin.ContentServer

/** The real application with its endpoint setting pointed at the stand-in server before it starts. */
class StandInApplication : GuacamoleApplication() {

    override fun onCreate() {
        getSharedPreferences("endpoint_config", MODE_PRIVATE).edit().putString("bff_url", server.url()).commit()
        super.onCreate()
    }

    companion object {
        val server: ContentServer by lazy { ContentServer.start() }
    }
}
