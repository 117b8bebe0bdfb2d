/*
 * Base class for deep-link workflows: the Intent becomes a DeepLinkModel once, at construction.
 * When the workflow runs, getSteps casts the item to RootWorkflowFactory and returns the step that
 * createWorkflow builds from that model, throwing if it is null.
 */
package deeplink

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.uber.rib.workflow.core.Workflow
import java.io.Serializable

abstract class DeepLinkWorkflow(intent: Intent) : Workflow<Step.NoValue, ActionableItem>(), Serializable {

    /**
     * Filled in the base constructor, so a subclass's parseIntent runs before that subclass's own
     * properties are set.
     */
    private val deepLinkData: DeepLinkModel = parseIntent(intent)

    protected abstract fun parseIntent(intent: Intent?): DeepLinkModel

    protected open fun handleRootItem(rootActionableItem: RootWorkflowFactory): Step<*, *> {
        return createWorkflow(rootActionableItem, deepLinkData)!!
    }

    protected abstract fun createWorkflow(rootActionableItem: RootWorkflowFactory,
                                          deepLinkData: DeepLinkModel
    ): Step<*, *>?

    @Suppress("UNCHECKED_CAST")
    override fun getSteps(actionableItem: ActionableItem): Step<Step.NoValue, *> {
        return handleRootItem(actionableItem as RootWorkflowFactory) as Step<Step.NoValue, *>
    }
}
