/*
 * Builds a MetadataModel for Dagger from an IceCastMetadataModel and a MetadataTrackInfoDecoder.
 * get asks both providers for an instance on each call and passes them to newInstance, which calls
 * the constructor; create only wraps the two providers. Whether those instances are new or shared
 * depends on how the providers are scoped.
 */
package com.sylerio.audioservice.metadata;

import com.sylerio.audioservice.client.IceCastMetadataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataModel_Factory implements Factory<MetadataModel> {
  private final Provider<IceCastMetadataModel> iceCastMetadataModelProvider;

  private final Provider<MetadataTrackInfoDecoder> trackInfoDecoderProvider;

  public MetadataModel_Factory(Provider<IceCastMetadataModel> iceCastMetadataModelProvider,
      Provider<MetadataTrackInfoDecoder> trackInfoDecoderProvider) {
    this.iceCastMetadataModelProvider = iceCastMetadataModelProvider;
    this.trackInfoDecoderProvider = trackInfoDecoderProvider;
  }

  @Override
  public MetadataModel get() {
    return newInstance(iceCastMetadataModelProvider.get(), trackInfoDecoderProvider.get());
  }

  public static MetadataModel_Factory create(
      Provider<IceCastMetadataModel> iceCastMetadataModelProvider,
      Provider<MetadataTrackInfoDecoder> trackInfoDecoderProvider) {
    return new MetadataModel_Factory(iceCastMetadataModelProvider, trackInfoDecoderProvider);
  }

  public static MetadataModel newInstance(IceCastMetadataModel icecastMetadataModel,
      MetadataTrackInfoDecoder trackInfoDecoder) {
    return new MetadataModel(icecastMetadataModel, trackInfoDecoder);
  }
}
