package com.global.guacamole.data.tracks

/**
 * Retrofit service for a brand's current-track feed; it declares no endpoints yet.
 */
interface CurrentTrackApi
