/*
 * Creates VenueLocalSourceImpl objects for Dagger. A single stateless factory is shared through
 * InstanceHolder, and get() returns a new instance every time.
 */
package com.brivobex.local.venue;

import dagger.internal.Factory;

public final class VenueLocalSourceImpl_Factory implements Factory {
  @Override
  public VenueLocalSourceImpl get() {
    return newInstance();
  }

  public static VenueLocalSourceImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static VenueLocalSourceImpl newInstance() {
    return new VenueLocalSourceImpl();
  }

  /**
   * Loaded on the first create() call, which builds INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final VenueLocalSourceImpl_Factory INSTANCE = new VenueLocalSourceImpl_Factory();

    static VenueLocalSourceImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
