/*
 * Provides LocationInterceptor objects for Dagger. create() shares one stateless factory, and
 * get() builds a new interceptor through newInstance() each time.
 */
package com.brivobex.remote;

import dagger.internal.Factory;

public final class LocationInterceptor_Factory implements Factory {
  @Override
  public LocationInterceptor get() {
    return newInstance();
  }

  public static LocationInterceptor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static LocationInterceptor newInstance() {
    return new LocationInterceptor();
  }

  private static final class InstanceHolder {
    /**
     * Set up once, lazily, when create() first loads the holder class.
     */
    private static final LocationInterceptor_Factory INSTANCE = new LocationInterceptor_Factory();

    static LocationInterceptor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
