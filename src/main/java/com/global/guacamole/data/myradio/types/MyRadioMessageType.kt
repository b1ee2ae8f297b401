/*
 * REPORT_EVENT is the only message kind this app knows.
 */
package com.global.guacamole.data.myradio.types

enum class MyRadioMessageType {
    REPORT_EVENT
}
