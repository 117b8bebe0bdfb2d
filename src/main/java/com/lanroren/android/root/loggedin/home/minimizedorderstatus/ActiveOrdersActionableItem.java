package com.lanroren.android.root.loggedin.home.minimizedorderstatus;

/**
 * Workflow actionable item that also exposes its router.
 */
public interface ActiveOrdersActionableItem extends com.uber.rib.workflow.core.a_2 {
  com.uber.rib.workflow.core.f_2 getRouter();
}
