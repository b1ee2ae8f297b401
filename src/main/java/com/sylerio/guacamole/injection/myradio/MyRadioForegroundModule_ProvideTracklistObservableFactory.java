/*
 * Supplies the ITracklistObservable binding: each get() takes a Brand from its provider and passes
 * it to MyRadioForegroundModule.provideTracklistObservable, which resolves the observable through
 * Koin. The static provideTracklistObservable lets callers that already hold a module and a brand
 * invoke the module method directly.
 */
package com.sylerio.guacamole.injection.myradio;

import com.global.corecontracts.ITracklistObservable;
import com.global.guacamole.brand.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyRadioForegroundModule_ProvideTracklistObservableFactory implements Factory<ITracklistObservable> {
  private final MyRadioForegroundModule module;

  private final Provider<Brand> brandProvider;

  public MyRadioForegroundModule_ProvideTracklistObservableFactory(MyRadioForegroundModule module,
      Provider<Brand> brandProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
  }

  @Override
  public ITracklistObservable get() {
    return provideTracklistObservable(module, brandProvider.get());
  }

  public static MyRadioForegroundModule_ProvideTracklistObservableFactory create(
      MyRadioForegroundModule module, Provider<Brand> brandProvider) {
    return new MyRadioForegroundModule_ProvideTracklistObservableFactory(module, brandProvider);
  }

  public static ITracklistObservable provideTracklistObservable(MyRadioForegroundModule instance,
      Brand brand) {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTracklistObservable(brand));
  }
}
