/*
 * Content kinds a layout Item can have, matched by constant name.
 */
package com.global.guacamole.data.bff.layout

enum class ArticleNewsType {
    ARTICLE,
    AUDIO,
    COMPETITION,
    GALLERY,
    VIDEO
}
