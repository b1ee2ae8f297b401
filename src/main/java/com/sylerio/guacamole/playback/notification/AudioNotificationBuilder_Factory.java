/*
 * Builds an AudioNotificationBuilder for Dagger by taking a sign-in user model and a features
 * config model from two providers and passing them to the builder's constructor. The providers
 * themselves are stored, not their values, so each get() call fetches its dependencies again.
 */
package com.sylerio.guacamole.playback.notification;

import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.user.models.ISignInUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioNotificationBuilder_Factory implements Factory<AudioNotificationBuilder> {
  private final Provider<ISignInUserModel> signInUserModelProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  public AudioNotificationBuilder_Factory(Provider<ISignInUserModel> signInUserModelProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    this.signInUserModelProvider = signInUserModelProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
  }

  /**
   * The sign-in provider is read first and the features provider second, because Java evaluates
   * arguments left to right. Neither value is checked for null before it reaches the constructor.
   */
  @Override
  public AudioNotificationBuilder get() {
    return newInstance(signInUserModelProvider.get(), featuresConfigModelProvider.get());
  }

  public static AudioNotificationBuilder_Factory create(
      Provider<ISignInUserModel> signInUserModelProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    return new AudioNotificationBuilder_Factory(signInUserModelProvider, featuresConfigModelProvider);
  }

  public static AudioNotificationBuilder newInstance(ISignInUserModel signInUserModel,
      IFeaturesConfigModel featuresConfigModel) {
    return new AudioNotificationBuilder(signInUserModel, featuresConfigModel);
  }
}
