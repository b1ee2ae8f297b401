/*
 * get and newInstance build a new decoder on each call; create returns one shared factory
 * instance, which the holder class creates lazily on first access.
 */
package com.sylerio.audioservice.metadata;

import dagger.internal.Factory;

public final class MetadataTrackInfoDecoder_Factory implements Factory<MetadataTrackInfoDecoder> {
  @Override
  public MetadataTrackInfoDecoder get() {
    return newInstance();
  }

  public static MetadataTrackInfoDecoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetadataTrackInfoDecoder newInstance() {
    return new MetadataTrackInfoDecoder();
  }

  private static final class InstanceHolder {
    private static final MetadataTrackInfoDecoder_Factory INSTANCE = new MetadataTrackInfoDecoder_Factory();
  }
}
