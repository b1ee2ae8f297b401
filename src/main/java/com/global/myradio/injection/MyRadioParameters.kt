/*
 * Pairs a brand with a station id as one value.
 */
package com.global.myradio.injection

import com.global.guacamole.brand.Brand

data class MyRadioParameters(val brand: Brand, val stationId: Int)
