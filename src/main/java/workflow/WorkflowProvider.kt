/*
 * Supplies four deep-link workflow steps. Each starts from no value and yields the ActionableItem
 * of its screen, from which further steps can continue.
 */
package workflow

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step

/**
 * The menu's deep-link steps: each ends on the screen it opens.
 */
interface WorkflowProvider : ActionableItem {
    fun redemptionWorkflow(): Step<Step.NoValue, out ActionableItem>

    fun supportWorkflow(): Step<Step.NoValue, out ActionableItem>

    fun referralsWorkflow(): Step<Step.NoValue, out ActionableItem>

    fun paymentsWorkflow(): Step<Step.NoValue, out ActionableItem>
}
