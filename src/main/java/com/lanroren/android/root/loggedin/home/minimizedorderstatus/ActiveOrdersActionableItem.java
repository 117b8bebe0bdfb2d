package com.lanroren.android.root.loggedin.home.minimizedorderstatus;

/**
 * Workflow actionable item that creates the step leading to the active order.
 */
public interface ActiveOrdersActionableItem extends com.uber.rib.workflow.core.ActionableItem {
  com.uber.rib.workflow.core.Step createWorkflow();
}
