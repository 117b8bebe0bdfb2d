/*
 * Builds a new InitStatus with no arguments on every get(); create hands out one shared factory
 * that the nested holder class sets up on first use.
 */
package com.raltetia.roktsdk.internal.requestutils;

import dagger.internal.Factory;

public final class InitStatus_Factory implements Factory<InitStatus> {
  @Override
  public InitStatus get() {
    return newInstance();
  }

  public static InitStatus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitStatus newInstance() {
    return new InitStatus();
  }

  private static final class InstanceHolder {
    private static final InitStatus_Factory INSTANCE = new InitStatus_Factory();
  }
}
