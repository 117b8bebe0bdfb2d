/*
 * Sits in the RIBs core package so it can call Router's dispatch methods directly. attach passes
 * null as the saved state, as for a first attach.
 */
package com.uber.rib.core;

/**
 * Attaches and detaches a router as its parent router would, for tests (as rib-test's helper does).
 */
public final class RouterHelper {
  private RouterHelper() {}

  public static void attach(Router<?> router) {
    router.dispatchAttach(null);
  }

  public static void detach(Router<?> router) {
    router.dispatchDetach();
  }
}
