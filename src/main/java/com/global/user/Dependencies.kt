/*
 * Koin module for sign-in. The user model, gate manager, analytics and email handler are single
 * shared instances, while the three presenters are factories built anew on each request.
 */
package com.global.user

import com.gigya.android.sdk.Gigya
import com.global.user.gigya.GigyaEmailSignInHandler
import com.global.user.models.ISignInUserModel
import com.global.user.models.SignInUserModel
import com.global.user.presenters.EmailSignInPresenter
import com.global.user.presenters.IEmailSignInHandler
import com.global.user.presenters.SignInGatePresenter
import com.global.user.settings.SignOutWidgetPresenter
import com.global.user.utils.SignInGateManager
import org.koin.dsl.module

val userModule = module {

    single<ISignInUserModel> { SignInUserModel( get() ) }

    single { SignInGateManager( get() ) }

    single<UserAnalytics> { UserAnalytics.Impl( get() ) }

    // The handler takes the Gigya SDK's shared instance directly rather than from the container;
    // the other two arguments are resolved by type.
    single<IEmailSignInHandler> { GigyaEmailSignInHandler( Gigya.getInstance(), get(), get() ) }

    factory { EmailSignInPresenter( get(), get(), get(), get(), get() ) }

    factory { SignInGatePresenter( get(), get() ) }

    factory { SignOutWidgetPresenter( get(), get() ) }
}
