/*
 * Receives a compliance view's events: acceptance, rejection, a click on the terms, and dismissal.
 */
package com.global.myradio.views

interface MyRadioComplianceViewListener {
    fun complianceAccepted()
    fun complianceRejected()
    fun termsClicked()
    fun dismiss()
}
