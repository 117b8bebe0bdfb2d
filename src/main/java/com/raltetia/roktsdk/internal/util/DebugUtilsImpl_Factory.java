/*
 * Supplies DebugUtilsImpl objects through one shared factory object, and every get() builds a new
 * DebugUtilsImpl with no inputs.
 */
package com.raltetia.roktsdk.internal.util;

import dagger.internal.Factory;

public final class DebugUtilsImpl_Factory implements Factory {
  @Override
  public DebugUtilsImpl get() {
    return newInstance();
  }

  public static DebugUtilsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugUtilsImpl newInstance() {
    return new DebugUtilsImpl();
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder class, and class
   * initialization runs once.
   */
  private static final class InstanceHolder {
    private static final DebugUtilsImpl_Factory INSTANCE = new DebugUtilsImpl_Factory();
  }
}
