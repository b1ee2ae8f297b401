/*
 * Display styles that a page strip or podcast item may list.
 */
package com.global.guacamole.data.bff.layout

enum class ItemStyleType {
    ORDERED,
    NONE
}
