package com.global.core.analytics

import android.os.Bundle
import com.global.guacamole.brand.Brand

interface AnalyticsLogger {
    fun logEvent(name: String, bundle: Bundle = Bundle())

    fun logException(throwable: Throwable)

    /** Adds the brand's parameters to this bundle and returns it. */
    fun Bundle.topUpWithBrand(brand: Brand): Bundle
}
