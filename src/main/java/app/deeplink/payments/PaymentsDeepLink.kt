/*
 * Completes the payments deep link by running after the inherited logged-in and menu steps. It
 * resets the payments item's loading state and ends the workflow with a placeholder actionable
 * item. The inherited chain must yield a PaymentsActionableItem, and the cast in createWorkflow
 * relies on that.
 */
package app.deeplink.payments

import io.reactivex.Observable
import io.reactivex.Single
import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.loggedin.payments.PaymentsContract as PaymentsActionableItem
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel

class PaymentsDeepLink(
    intent: Intent,
    replaceExisting: Boolean
) : LoggedInAndMenuDeepLink(intent, replaceExisting) {
    companion object {
        private fun selectPaymentsStep(
            unused: Step.NoValue,
            paymentsActionableItem: PaymentsActionableItem
        ): Step<Step.NoValue, ActionableItem> {
            // Runs when this step is reached in the chain, before the final step is built.
            paymentsActionableItem.resetLoadingState()
            // Final step: an actionable item whose lifecycle never emits.
            return Step.from(
                Single.just(
                    Step.Data.toActionableItem(ActionableItem { neverEmitting() }))
            )
        }

        /**
         * Generic so Kotlin infers the lifecycle's element type from the ActionableItem lambda.
         * Observable.never neither emits nor completes.
         */
        private fun <T> neverEmitting(): Observable<T> {
            return Observable.never()
        }
    }

    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ): Step<*, *> {
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, PaymentsActionableItem>)
            .onStep { unused, paymentsActionableItem ->
                selectPaymentsStep(
                    unused,
                    paymentsActionableItem
                )
            }
    }
}
