package com.lanroren.android.root.deeplink.home

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel
import deeplink.DeepLinkWorkflow

open class HomeDeepLinkWorkflow(
    private val intent: Intent,
    private val replaceExisting: Boolean
) : DeepLinkWorkflow(intent) {

    /**
     * Every deep link starts from the root workflow; replaceExisting is passed through unchanged
     * so subclasses keep the same behaviour.
     */
    override fun createWorkflow(rootActionableItem: RootWorkflowFactory, deepLinkModel: DeepLinkModel): Step<*, *>? {
        return rootActionableItem.createWorkflow(replaceExisting, intent)
    }

    /**
     * The intent content is ignored here as well.
     */
    override fun parseIntent(intent: Intent?): DeepLinkModel {
        return parseUri(intent)
    }

    /**
     * Reads the model of a link that carries ids in its URI; home links carry none. Subclasses
     * whose links carry an id override it (the venue, party and active order workflows).
     */
    protected open fun parseUri(intent: Intent?): DeepLinkModel = HomeDeepLinkModel()

    class HomeDeepLinkModel internal constructor(): DeepLinkModel
}
