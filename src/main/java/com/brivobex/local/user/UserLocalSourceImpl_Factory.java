/*
 * Gives Dagger fresh UserLocalSourceImpl instances on each get(). create() returns the one factory
 * stored in a lazily loaded static holder.
 */
package com.brivobex.local.user;

import dagger.internal.Factory;

public final class UserLocalSourceImpl_Factory implements Factory {
  @Override
  public UserLocalSourceImpl get() {
    return newInstance();
  }

  public static UserLocalSourceImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static UserLocalSourceImpl newInstance() {
    return new UserLocalSourceImpl();
  }

  /**
   * Lazy holder idiom: INSTANCE is created only when this class is first used, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final UserLocalSourceImpl_Factory INSTANCE = new UserLocalSourceImpl_Factory();

    static UserLocalSourceImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
