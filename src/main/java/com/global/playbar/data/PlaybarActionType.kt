package com.global.playbar.data

/** What the expanded playbar's action button does. */
enum class PlaybarActionType {
    NONE,
    SKIP,
    BACK_TO_LIVE
}
