package com.global.myradio.injection

import com.global.guacamole.brand.Brand

/** Keys the per-brand MyRadio state (session, hash, playlist, stored messages). */
data class MyRadioId(val id: String) {

    companion object {
        @JvmStatic
        fun fromBrand(brand: Brand) = MyRadioId("myradio_" + brand.name.lowercase())
    }
}
