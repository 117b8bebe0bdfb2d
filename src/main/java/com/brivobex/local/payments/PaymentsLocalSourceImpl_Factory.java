/*
 * Supplies PaymentsLocalSourceImpl objects to Dagger. The factory has no fields, so a single copy
 * is shared via the holder, and each get() constructs a new instance.
 */
package com.brivobex.local.payments;

import dagger.internal.Factory;

public final class PaymentsLocalSourceImpl_Factory implements Factory {
  @Override
  public PaymentsLocalSourceImpl get() {
    return newInstance();
  }

  public static PaymentsLocalSourceImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static entry point that builds an instance without needing a factory object.
   */
  public static PaymentsLocalSourceImpl newInstance() {
    return new PaymentsLocalSourceImpl();
  }

  private static final class InstanceHolder {
    private static final PaymentsLocalSourceImpl_Factory INSTANCE = new PaymentsLocalSourceImpl_Factory();

    static PaymentsLocalSourceImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
