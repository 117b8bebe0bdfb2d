/*
 * Two page commands that a workflow step can call on the referrals screen.
 */
package navigation

import com.uber.rib.workflow.core.ActionableItem

/**
 * Moves the referrals screen between its two pages; deep-link workflows step into it.
 */
interface ReferralsNavigator : ActionableItem {
    fun resetToFirstPage()

    fun showSecondPage()
}
