package com.global.guacamole.utils.rx2

import com.global.guacamole.types.Logger

object UnexpectedErrorHandler {
    /** Logs [error] with [message], then throws it wrapped, so it is not lost. */
    @JvmStatic
    fun onErrorLogAndThrow(error: Throwable, message: String, logger: Logger) {
        logger.e(message, error)
        throw RuntimeException(message, error)
    }
}
