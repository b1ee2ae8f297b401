/*
 * Dagger module for the foreground graph that takes the error handler from Koin. Its
 * ForegroundScope means Koin is asked once per component instance.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.error.rx2.IErrorHandler;
import com.global.guacamole.injection.scopes.ForegroundScope;

import dagger.Provides;

import org.koin.java.KoinJavaComponent;

@dagger.Module
public class ForegroundModule {

    @Provides
    @ForegroundScope
    static IErrorHandler provideErrorHandler() {
        return KoinJavaComponent.get(IErrorHandler.class);
    }
}
