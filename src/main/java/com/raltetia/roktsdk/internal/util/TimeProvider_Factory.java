/*
 * Hands out TimeProvider objects through the single factory object that create() returns; get()
 * constructs a fresh TimeProvider on each call.
 */
package com.raltetia.roktsdk.internal.util;

import dagger.internal.Factory;

public final class TimeProvider_Factory implements Factory {
  @Override
  public TimeProvider get() {
    return newInstance();
  }

  public static TimeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }

  private static final class InstanceHolder {
    private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();
  }
}
