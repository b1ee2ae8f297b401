package com.global.navigation

import com.global.guacamole.navigation.INavigator
import com.global.guacamole.types.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.koin.core.context.KoinContextHandler
import org.koin.core.qualifier.named

/**
 * Turns a stream of clicked elements into navigation. The mapper is looked up in the global Koin
 * context under T's simple name. Each link that is not null goes to the navigator, and an error is
 * logged and ends the subscription.
 */
private val LOG = Logger.FACTORY.create(LinkMapper::class.java)

/**
 * Opens the link of each emitted element, mapped by the [LinkMapper] bound under T's simple name.
 */
inline fun <reified T : Any> Observable<T>.subscribeWithNavigation(navigator: INavigator): Disposable =
    navigateWith(navigator, KoinContextHandler.get().get(named(T::class.java.simpleName)))

@PublishedApi
internal fun <T : Any> Observable<T>.navigateWith(navigator: INavigator, mapper: LinkMapper<T>): Disposable =
    subscribe(
        { item -> mapper.map(item)?.let(navigator::navigate) },
        { LOG.e("Unable to handle navigation request", it) }
    )
