/*
 * Creates OrderLocalSourceImpl objects for Dagger. Every get() call produces a separate instance,
 * while the factory itself is a single shared object kept in InstanceHolder.
 */
package com.brivobex.local.order;

import dagger.internal.Factory;

public final class OrderLocalSourceImpl_Factory implements Factory {
  @Override
  public OrderLocalSourceImpl get() {
    return newInstance();
  }

  public static OrderLocalSourceImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static OrderLocalSourceImpl newInstance() {
    return new OrderLocalSourceImpl();
  }

  /**
   * Class loading of this holder gives lazy, thread-safe creation of the single factory without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final OrderLocalSourceImpl_Factory INSTANCE = new OrderLocalSourceImpl_Factory();

    static OrderLocalSourceImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
