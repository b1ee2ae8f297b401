/*
 * Converts a catch-up episode into a stream model by wrapping a CatchUpModel built from the
 * episode's fields and a caller-supplied brand.
 */
package com.global.guacamole.playback.streams

import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.catchup.CatchUpEpisode

/**
 * The arguments are positional, so their order must match CatchUpModel's constructor; the
 * episode's fileUrl becomes playUrl.
 */
fun CatchUpEpisode.mapToStreamModel(episodeBrand: Brand): CatchUpStreamModel =
    CatchUpStreamModel(
        CatchUpModel(
            id,
            showId,
            title,
            startDate,
            endDate,
            imageUrl,
            fileUrl,
            episodeBrand,
            stationId,
            showTitle,
            offsetMs
        )
    )
