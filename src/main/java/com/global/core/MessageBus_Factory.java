/*
 * Dagger factory for MessageBus. create returns one shared factory, built on first use by the
 * InstanceHolder class. Each get builds a new MessageBus through newInstance.
 */
package com.global.core;

import dagger.internal.Factory;

public final class MessageBus_Factory implements Factory<MessageBus> {
  @Override
  public MessageBus get() {
    return newInstance();
  }

  public static MessageBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageBus newInstance() {
    return new MessageBus();
  }

  private static final class InstanceHolder {
    private static final MessageBus_Factory INSTANCE = new MessageBus_Factory();
  }
}
