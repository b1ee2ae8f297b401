package com.global.corecontracts.playback

/** Where playback goes (this device or a cast device); supplied by the audio service. */
interface IPlaybackTargetObservable
