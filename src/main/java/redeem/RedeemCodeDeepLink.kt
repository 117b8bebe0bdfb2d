/*
 * Extends the redeem workflow by one step. It parses the code from the link, lets the parent
 * workflow reach the redemption screen's code listener, and then feeds the code to that listener
 * as typed input, after which the workflow goes no further.
 */
package redeem

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.loggedin.redemption.CodeInputListener
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkException
import deeplink.DeepLinkModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A [RedeemDeepLink] whose link carries a code as its single path segment: the code is handed to
 * the redemption screen as if it had been entered there.
 */
class RedeemCodeDeepLink(
    intent: Intent,
    replaceExisting: Boolean
) : RedeemDeepLink(intent, replaceExisting) {

    data class RedeemCodeDeepLinkModel(val code: String) : DeepLinkModel

    /**
     * The last path segment becomes the code, so a path ending in /ABC123 gives ABC123; a missing
     * intent, URI or path fails with DeepLinkException.
     */
    override fun parseIntent(intent: Intent?): DeepLinkModel =
        RedeemCodeDeepLinkModel(
            intent?.data?.lastPathSegment ?: throw DeepLinkException("Invalid deeplink")
        )

    /**
     * The casts depend on RedeemDeepLink's workflow ending on a CodeInputListener and on the model
     * having come from parseIntent above.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ): Step<*, *> =
        (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, CodeInputListener>)
            .onStep { _: Step.NoValue, codeInputListener: CodeInputListener ->
                codeInputListener.onCodeEntered((deepLinkModel as RedeemCodeDeepLinkModel).code)
                // Ends on an actionable item that never emits
                Step.from(Single.just(Step.Data.toActionableItem(ActionableItem { Observable.never() })))
            }
}
