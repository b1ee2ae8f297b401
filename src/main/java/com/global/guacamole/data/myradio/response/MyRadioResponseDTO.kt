package com.global.guacamole.data.myradio.response

/**
 * Every MyRadio answer carries a status code, checked before the rest is used.
 */
open class MyRadioResponseDTO(val code: Int = 0)
