package com.lanroren.android.root;

import android.content.Intent;

import com.uber.rib.workflow.core.a_2;
import com.uber.rib.workflow.core.f_2;

/**
 * A factory that creates a workflow from the onboarding flag and the launch intent.
 */
public interface RootWorkflowFactory extends a_2 {
  f_2 createWorkflow(boolean isFromOnboarding, Intent launchIntent);
}
