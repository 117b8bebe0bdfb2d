/*
 * Supplies ConfigLocalSourceImpl objects for Dagger. create() returns one shared factory, and
 * every get() call builds a fresh instance through newInstance().
 */
package com.brivobex.local.config;

import dagger.internal.Factory;

public final class ConfigLocalSourceImpl_Factory implements Factory {
  @Override
  public ConfigLocalSourceImpl get() {
    return newInstance();
  }

  public static ConfigLocalSourceImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ConfigLocalSourceImpl newInstance() {
    return new ConfigLocalSourceImpl();
  }

  /**
   * The holder defers creating INSTANCE until create() first reaches it, and JVM class
   * initialization runs that setup only once even across threads.
   */
  private static final class InstanceHolder {
    private static final ConfigLocalSourceImpl_Factory INSTANCE = new ConfigLocalSourceImpl_Factory();

    static ConfigLocalSourceImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
