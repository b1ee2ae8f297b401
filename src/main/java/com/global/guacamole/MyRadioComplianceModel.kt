package com.global.guacamole

import com.global.guacamole.storage.UserPreferences

/** Whether the user accepted the MyRadio terms; MyRadio plays only once they are accepted. */
class MyRadioComplianceModel(private val userPreferences: UserPreferences) {

    fun hasAcceptedMyRadioCompliance(): Boolean = userPreferences.myRadioCompliance.get()

    fun setAcceptedMyRadioCompliance(accepted: Boolean) = userPreferences.myRadioCompliance.put(accepted)
}
