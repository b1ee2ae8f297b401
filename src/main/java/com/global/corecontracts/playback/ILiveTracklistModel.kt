package com.global.corecontracts.playback

import com.global.corecontracts.ITracklistObservable

/** The tracklist of a brand's live radio. */
interface ILiveTracklistModel : ITracklistObservable
