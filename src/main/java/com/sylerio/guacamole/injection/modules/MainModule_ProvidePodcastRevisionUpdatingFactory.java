/*
 * Hands Dagger a PodcastRevisionUpdating by calling providePodcastRevisionUpdating on the
 * MainModule given at construction. create() and the constructor are equivalent, and get() adds no
 * caching, so how often the module method runs depends on how the component wraps this factory.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.podcasts.sync.PodcastRevisionUpdating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidePodcastRevisionUpdatingFactory implements Factory<PodcastRevisionUpdating> {
  private final MainModule module;

  public MainModule_ProvidePodcastRevisionUpdatingFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public PodcastRevisionUpdating get() {
    return providePodcastRevisionUpdating(module);
  }

  public static MainModule_ProvidePodcastRevisionUpdatingFactory create(MainModule module) {
    return new MainModule_ProvidePodcastRevisionUpdatingFactory(module);
  }

  /**
   * A null from the module fails here with NullPointerException.
   */
  public static PodcastRevisionUpdating providePodcastRevisionUpdating(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastRevisionUpdating());
  }
}
