/*
 * Supplies WidgetAnimator objects from one lazily created shared factory; every get() builds a new
 * WidgetAnimator with no inputs.
 */
package com.raltetia.roktsdk.internal.util;

import dagger.internal.Factory;

public final class WidgetAnimator_Factory implements Factory {
  @Override
  public WidgetAnimator get() {
    return newInstance();
  }

  public static WidgetAnimator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WidgetAnimator newInstance() {
    return new WidgetAnimator();
  }

  /**
   * The holder class defers creating INSTANCE until create() is first called.
   */
  private static final class InstanceHolder {
    private static final WidgetAnimator_Factory INSTANCE = new WidgetAnimator_Factory();
  }
}
