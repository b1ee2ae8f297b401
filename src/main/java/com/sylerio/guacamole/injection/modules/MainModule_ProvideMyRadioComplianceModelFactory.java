/*
 * Produces the MyRadioComplianceModel binding from the module's no-argument provide method,
 * storing no instance between requests.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.MyRadioComplianceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMyRadioComplianceModelFactory implements Factory<MyRadioComplianceModel> {
  private final MainModule module;

  public MainModule_ProvideMyRadioComplianceModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MyRadioComplianceModel get() {
    return provideMyRadioComplianceModel(module);
  }

  public static MainModule_ProvideMyRadioComplianceModelFactory create(MainModule module) {
    return new MainModule_ProvideMyRadioComplianceModelFactory(module);
  }

  /**
   * Static so the module call can be made without a factory; checkNotNullFromProvides throws
   * NullPointerException on a null return.
   */
  public static MyRadioComplianceModel provideMyRadioComplianceModel(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyRadioComplianceModel());
  }
}
