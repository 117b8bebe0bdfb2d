package deeplink

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.uber.rib.workflow.core.a_2
import com.uber.rib.workflow.core.f_2
import com.uber.rib.workflow.core.i_2
import java.io.Serializable

/**
 * Base for workflows started from a deep link intent; subclasses decide how the intent is read and
 * which workflow to build.
 */
abstract class DeepLinkWorkflow(intent: Intent) : i_2(), Serializable {

    /**
     * parseIntent is abstract and runs during construction, so subclass fields are not yet
     * initialised when it executes.
     */
    private val deepLinkData: DeepLinkModel = parseIntent(intent)

    protected abstract fun parseIntent(intent: Intent): DeepLinkModel

    /**
     * Subclasses can override this to change how the root item is handled before createWorkflow.
     */
    protected open fun handleRootItem(rootActionableItem: RootWorkflowFactory): f_2<*, *> {
        return createWorkflow(rootActionableItem, deepLinkData)
    }

    protected abstract fun createWorkflow(rootActionableItem: RootWorkflowFactory,
                                          deepLinkData: DeepLinkModel
    ): f_2<*, *>

    /**
     * Assumes the actionable item is a RootWorkflowFactory; any other type throws
     * ClassCastException.
     */
    override fun b(actionableItem: a_2): f_2<*, *> {
        return handleRootItem(actionableItem as RootWorkflowFactory)
    }
}
