/*
 * Starts from SIGNED_OUT with Initial as the first intent. Each intent class maps to one action,
 * and each action yields the reducer that updates the state.
 */
package com.global.user.settings

import com.global.guacamole.mvi.BaseMviPresenter
import com.global.guacamole.mvi.MviAction
import com.global.user.UserAnalytics
import com.global.user.models.ISignInUserModel
import io.reactivex.android.schedulers.AndroidSchedulers

/** Follows the sign-in state; a sign-out click clears it, and the state then follows. */
class SignOutWidgetPresenter( userModel: ISignInUserModel, analytics: UserAnalytics ) :
    BaseMviPresenter<ISignOutWidgetAdapter, SignOutWidgetState, SignOutWidgetIntent, SignOutWidgetAction>(
        SignOutWidgetState.SIGNED_OUT,
        SignOutWidgetIntent.Initial,
        {
            registerIntentResolvers {
                intentResolverMap[ SignOutWidgetIntent.Initial::class ] = { SignOutWidgetAction.ObserveSignInState }
                intentResolverMap[ SignOutWidgetIntent.SignOutClicked::class ] = { SignOutWidgetAction.SignOut }
            }
            applyRxProcessor<SignOutWidgetAction.ObserveSignInState> {
                // Each state the model emits is moved to the main thread and wrapped in a
                // SignInStateReducer for as long as the subscription lasts.
                userModel.signInStateObservable.observeOn( AndroidSchedulers.mainThread() ).map { SignInStateReducer( it ) }
            }
            applySequentialProcessor<SignOutWidgetAction.SignOut> {
                // Sign out runs first, so the event is logged only after signOut returns without
                // throwing.
                userModel.signOut()
                analytics.logSignedOut()
                // The value of the block is the reducer the presenter applies for this action.
                SignOutStateReducer
            }
        } ) {

    /** Subscriptions end on detach, so nothing is left to release. */
    fun onDestroy() {}
}

sealed class SignOutWidgetAction : MviAction {
    object ObserveSignInState : SignOutWidgetAction()
    object SignOut : SignOutWidgetAction()
}
