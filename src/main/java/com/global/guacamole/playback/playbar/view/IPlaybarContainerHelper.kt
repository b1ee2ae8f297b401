package com.global.guacamole.playback.playbar.view

import com.global.core.behavioral.activity.IActivityBehavior

/** Activity behaviour that hosts the playbar of an [IPlaybarContainer]. */
interface IPlaybarContainerHelper : IActivityBehavior
