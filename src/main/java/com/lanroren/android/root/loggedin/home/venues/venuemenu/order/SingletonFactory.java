/*
 * Argument-free Dagger factory for PushTokens that delegates to
 * OrderBuilder.OrderProviders.provideSingleton and null-checks the result.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import push.PushTokens;

public final class SingletonFactory implements Factory<PushTokens> {
  @Override
  public PushTokens get() {
    return provideSingleton();
  }

  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushTokens provideSingleton() {
    return Preconditions.checkNotNullFromProvides(OrderBuilder.OrderProviders.provideSingleton());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create(), so every caller shares this one stateless
     * factory.
     */
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
