/*
 * Provides LocationLocalSourceImpl objects for Dagger. The stateless factory is shared through a
 * lazily loaded holder, while get() returns a new instance on each call.
 */
package com.brivobex.local.location;

import dagger.internal.Factory;

public final class LocationLocalSourceImpl_Factory implements Factory {
  @Override
  public LocationLocalSourceImpl get() {
    return newInstance();
  }

  public static LocationLocalSourceImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Has no arguments, so callers can build an instance directly without going through a factory.
   */
  public static LocationLocalSourceImpl newInstance() {
    return new LocationLocalSourceImpl();
  }

  private static final class InstanceHolder {
    private static final LocationLocalSourceImpl_Factory INSTANCE = new LocationLocalSourceImpl_Factory();

    static LocationLocalSourceImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
