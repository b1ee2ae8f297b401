/*
 * Formats a retry failure for logging, for example "Attempt 2 failed with IllegalStateException:
 * timeout".
 */
package com.global.error

import com.global.error.rx.RetryHandler

class ErrorMessageConstructor {
    fun constructErrorMessage(errorAndCount: RetryHandler.ErrorAndCount): String =
        "Attempt ${errorAndCount.attemptCount} failed with ${errorAndCount.error.javaClass.simpleName}: ${errorAndCount.error.message}"
}
