package com.global.layout.views.carousel

/**
 * How an element of a page strip is drawn: a card in a horizontal row, a row of a (promo) stack,
 * or a social button.
 */
enum class ItemViewType {
    SHOW,
    STACK_REGULAR,
    STACK_PROMO,
    SOCIAL
}
