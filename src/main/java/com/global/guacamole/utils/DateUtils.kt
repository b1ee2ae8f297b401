/*
 * Builds Date objects from TimeProxy's clock plus an offset, or from epoch seconds. For example,
 * 90 seconds becomes Date(90000).
 */
package com.global.guacamole.utils

import com.global.guacamole.utils.time.TimeProxy
import java.util.Date
import java.util.concurrent.TimeUnit

object DateUtils {

    /** Now plus [amount] [unit]s. */
    @JvmStatic
    fun getNowAdded(amount: Long, unit: TimeUnit): Date = Date(TimeProxy.currentTimeMillis() + unit.toMillis(amount))

    @JvmStatic
    fun createDateFromEpochSeconds(seconds: Long): Date = Date(TimeUnit.SECONDS.toMillis(seconds))
}
