/*
 * A menu entry's icon and label, either of which may be null.
 */
package com.global.guacamole.menu

data class MenuItemInfo(val icon: String?, val label: String?)
