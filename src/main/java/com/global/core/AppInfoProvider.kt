package com.global.core

import android.content.Context

class AppInfoProvider(private val context: Context) {

    val applicationId: String
        get() = context.packageName

    val applicationName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    /** The leading number of the version name, e.g. 47 for "47.2.0"; 0 when there is none. */
    val applicationMajorVersion: Int
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            .orEmpty().substringBefore('.').toIntOrNull() ?: 0
}
