package com.global.guacamole.mvi

import com.global.guacamole.navigation.INavigator
import io.reactivex.Completable
import io.reactivex.Observable
import org.koin.java.KoinJavaComponent
import kotlin.reflect.KClass

/** Side effects of the [type] items of [upstream]. */
class Effects<T : Any>(private val upstream: Observable<out T>, private val type: KClass<out T>) {

    /** Runs [effect] on the app's navigator for each item; the result emits nothing. */
    fun navigation(effect: INavigator.() -> Unit): Completable =
        upstream.filter { type.java.isInstance(it) }
            .doOnNext { KoinJavaComponent.get<INavigator>(INavigator::class.java).effect() }
            .ignoreElements()
}
