/*
 * Produces OrderPartyLocalSourceImpl instances for Dagger. create() returns one shared factory
 * with no state, and get() delegates to newInstance() for a brand-new object each time.
 */
package com.brivobex.local.orderparty;

import dagger.internal.Factory;

public final class OrderPartyLocalSourceImpl_Factory implements Factory {
  @Override
  public OrderPartyLocalSourceImpl get() {
    return newInstance();
  }

  public static OrderPartyLocalSourceImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static OrderPartyLocalSourceImpl newInstance() {
    return new OrderPartyLocalSourceImpl();
  }

  private static final class InstanceHolder {
    /**
     * Initialized on the first create() call, when the JVM loads this nested class, and reused by
     * every later call.
     */
    private static final OrderPartyLocalSourceImpl_Factory INSTANCE = new OrderPartyLocalSourceImpl_Factory();

    static OrderPartyLocalSourceImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
