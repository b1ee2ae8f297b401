package com.global.guacamole.mvp

/** A view that a [Presenter] drives. */
interface IView
