package com.global.guacamole.playback.playbar

/** Per-content behaviour of the collapsed (legacy) playbar for podcasts and catch-up. */
interface ILegacyPlaybarStrategy
