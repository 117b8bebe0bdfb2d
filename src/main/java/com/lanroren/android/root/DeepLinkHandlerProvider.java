/*
 * Dagger factory with no inputs for a MutableConfigStream. create() always returns the one shared
 * factory, and get() calls RootComponent.RootModule.provideCartState on each call, rejecting null
 * with NullPointerException.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config.data.MutableConfigStream;

public final class DeepLinkHandlerProvider implements Factory<MutableConfigStream> {
  public static DeepLinkHandlerProvider create() {
    return DeepLinkHandlerHolder.INSTANCE;
  }

  public static MutableConfigStream provideDeepLinkHandler() {
    return (MutableConfigStream) Preconditions.checkNotNullFromProvides(
            RootComponent.RootModule.provideCartState()
    );
  }

  @Override
  public MutableConfigStream get() {
    return provideDeepLinkHandler();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first create() call.
   */
  private static final class DeepLinkHandlerHolder {
    private static final DeepLinkHandlerProvider INSTANCE = new DeepLinkHandlerProvider();
  }
}
