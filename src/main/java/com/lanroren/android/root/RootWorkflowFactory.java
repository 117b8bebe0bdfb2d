/*
 * Declares how the root builds a workflow Step from an onboarding flag and the launch Intent.
 */
package com.lanroren.android.root;

import android.content.Intent;

import com.uber.rib.workflow.core.ActionableItem;
import com.uber.rib.workflow.core.Step;

public interface RootWorkflowFactory extends ActionableItem {
  Step createWorkflow(boolean isFromOnboarding, Intent launchIntent);
}
