/*
 * Callback that receives the result of a successful request.
 */
package com.global.guacamole.types

interface SuccessListener<T> {
    fun onRequestSuccess(result: T)
}
