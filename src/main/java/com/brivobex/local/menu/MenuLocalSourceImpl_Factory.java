/*
 * Hands Dagger new MenuLocalSourceImpl instances from get(). create() always yields the same
 * factory object, which is held in a lazily initialized static holder.
 */
package com.brivobex.local.menu;

import dagger.internal.Factory;

public final class MenuLocalSourceImpl_Factory implements Factory {
  @Override
  public MenuLocalSourceImpl get() {
    return newInstance();
  }

  public static MenuLocalSourceImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MenuLocalSourceImpl newInstance() {
    return new MenuLocalSourceImpl();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded through create().
     */
    private static final MenuLocalSourceImpl_Factory INSTANCE = new MenuLocalSourceImpl_Factory();

    static MenuLocalSourceImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
