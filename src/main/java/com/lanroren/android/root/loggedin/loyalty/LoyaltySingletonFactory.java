/*
 * Supplies mutable sort-setting streams from the module through one shared, stateless factory
 * instance.
 */
package com.lanroren.android.root.loggedin.loyalty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltySingletonFactory implements Factory<sortsetting.MutableSortSettingStream> {
  @Override
  public sortsetting.MutableSortSettingStream get() {
    // Each get asks the module again; the component keeps one stream by wrapping this factory in
    // DoubleCheck.
    return provideRepository();
  }

  public static LoyaltySingletonFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static sortsetting.MutableSortSettingStream provideRepository() {
    return Preconditions.checkNotNullFromProvides(LoyaltyBuilder.LoyaltyModule.provideMutableSortSettingStream());
  }

  /**
   * Holder idiom: the instance is created when the holder class is first loaded, which is the
   * first create() call.
   */
  private static final class SingletonHolder {
    private static final LoyaltySingletonFactory INSTANCE = new LoyaltySingletonFactory();
  }
}
