/*
 * Drives a sign-out settings widget with exactly one row. The injected presenter is attached,
 * detached and destroyed along with the adapter. It pushes states through render into a
 * BehaviorSubject that starts as signed out. Each bound view holder subscribes to that subject to
 * toggle its button. The holders emit their intents into intentSubject, which the presenter reads
 * through getIntentObservable.
 */
package com.global.user.settings

import android.view.View

import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.guacamole.types.Logger
import com.global.guacamole.types.Mapper
import com.global.user.R

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import org.koin.core.KoinComponent
import org.koin.core.inject

class SignOutWidgetAdapter( type: Int ) : WidgetAdapter( type ), ISignOutWidgetAdapter, KoinComponent {

    private val itemsCountSource: Observable< Int > by lazy { Observable.just( 1 ) }

    private val intentSubject: PublishSubject< SignOutWidgetIntent > by lazy { PublishSubject.create< SignOutWidgetIntent >() }

    private val signOutWidgetPresenter: SignOutWidgetPresenter by inject()

    /**
     * Replays the latest state to each new subscriber, so a freshly bound holder shows signed out
     * until the first render.
     */
    private val stateSubject: BehaviorSubject< SignOutWidgetState > = BehaviorSubject.createDefault( SignOutWidgetState.SIGNED_OUT )

    override fun getIntentObservable(): Observable< SignOutWidgetIntent > = intentSubject

    override fun getItemsCount(): Observable< Int > = itemsCountSource

    override fun getPresenter(): SignOutWidgetPresenter = signOutWidgetPresenter

    val disposables: MutableMap< Int, Disposable > = mutableMapOf()

    override fun createViewHolder( layoutViewMapper: Mapper< Int, View > ): SignOutViewHolder =
        SignOutViewHolder( layoutViewMapper.map( R.layout.settings_item_sign_out ), intentSubject )

    override fun onAttach() {
        signOutWidgetPresenter.onAttach( this )
    }

    override fun onDetach() {
        signOutWidgetPresenter.onDetach( this )
        // Stops every holder's state updates, though the disposed entries stay in the map.
        disposables.values.forEach { it.dispose() }
    }

    override fun onDestroy() {
        signOutWidgetPresenter.onDestroy()
    }

    override fun render( state: SignOutWidgetState ) {
        stateSubject.onNext( state )
    }

    override fun onBind( widgetViewHolder: WidgetViewHolder, position: Int ) {
        ( widgetViewHolder as? SignOutViewHolder )?.let {
            // put returns any subscription already stored under the holder's hash code, and
            // disposing it keeps one live subscription per rebound holder.
            disposables.put(
                widgetViewHolder.hashCode(),
                stateSubject.subscribe (
                    { state -> it.setSignOutButtonState( state.signedIn ) },
                    { error -> LOG.e( "Failed to render sign out state", error ) }
                )
            )?.dispose()
        }
    }

    companion object {
        internal val LOG: Logger = Logger.FACTORY.create( SignOutWidgetAdapter::class.java )
    }
}
