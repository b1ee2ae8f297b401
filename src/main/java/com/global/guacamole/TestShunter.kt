package com.global.guacamole

/** Tells whether the app runs under an Espresso instrumentation test. */
object TestShunter {

    private val inInstrumentationTest: Boolean by lazy {
        try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isInInstrumentationTest(): Boolean = inInstrumentationTest
}
