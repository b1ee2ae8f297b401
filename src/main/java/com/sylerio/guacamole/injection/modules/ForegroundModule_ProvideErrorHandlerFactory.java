/*
 * Factory for ForegroundModule's static error-handler binding. The module method is static, so the
 * factory holds no state, and one shared instance answers every create call.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.error.rx2.IErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForegroundModule_ProvideErrorHandlerFactory implements Factory<IErrorHandler> {
  @Override
  public IErrorHandler get() {
    return provideErrorHandler();
  }

  public static ForegroundModule_ProvideErrorHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromProvides(ForegroundModule.provideErrorHandler());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the instance until create is first called. Class
     * initialization makes that creation happen exactly once.
     */
    private static final ForegroundModule_ProvideErrorHandlerFactory INSTANCE = new ForegroundModule_ProvideErrorHandlerFactory();
  }
}
