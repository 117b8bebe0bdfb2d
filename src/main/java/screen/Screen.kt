package screen

import com.uber.rib.workflow.core.ActionableItem

/**
 * A screen that deep-link workflows can step into (an interactor gives its lifecycle).
 */
interface Screen : ActionableItem
