/*
 * Builds AssetUtil objects for dependency injection: only a Context provider is stored, and each
 * get() asks it for a Context and constructs a new AssetUtil from it.
 */
package com.raltetia.roktsdk.internal.util;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class AssetUtil_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public AssetUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetUtil get() {
    return newInstance(contextProvider.get());
  }

  public static AssetUtil_Factory create(Provider<Context> contextProvider) {
    return new AssetUtil_Factory(contextProvider);
  }

  /**
   * Calls the constructor directly, with no provider involved.
   */
  public static AssetUtil newInstance(Context context) {
    return new AssetUtil(context);
  }
}
