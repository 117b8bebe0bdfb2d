/*
 * Shows a vertical list of top-up plans and asks the user to confirm one before passing it on.
 * After inflation, onFinishInflate binds the layout and sets up the toolbar, whose back action
 * calls onBack. showPlans then fills the list: each row shows a plan name, and tapping it opens a
 * Yes/No confirm dialog. Only a confirmed choice reaches the callback given to showPlans, through
 * notifySelected. showPlans must run after inflation, because binding is only set there.
 */
package com.lanroren.android.root.loggedin.payments.ui

import app.extensions.ViewHolderScope
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanroren.android.R
import com.brivobex.data.payments.model.TopupPlanEntity
import app.ui.binding.FooterBinding
import app.ui.binding.TopupPlansBinding
import app.core.ComponentFactory
import app.core.LayoutAdapter
import core.getFormattedString
import extensions.inflateView

class TopupPlansView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Set in onFinishInflate; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: TopupPlansBinding
    /**
     * The owner must assign this before the toolbar's back action is used, or navigateBack throws
     * on the uninitialised lateinit.
     */
    lateinit var onBack: () -> Unit
    /**
     * Created once per view and reused for every confirm dialog this view opens.
     */
    private val dialogManager = ComponentFactory.createProgressView(context)

    private fun navigateBack() {
        onBack()
    }

    private fun showConfirmDialog(topupPlan: TopupPlanEntity, onConfirmed: (TopupPlanEntity) -> Unit) {
        // The empty lambda fills the fifth argument; the last lambda gets the dialog's Boolean
        // result and passes it to notifySelected with the plan and callback captured here.
        dialogManager.showConfirmDialog(
            "Confirm Plan",
            "${context.getString(R.string.your_plan_selection_is)} \"${topupPlan.name}\"",
            "Yes",
            "No", {},
            { selected: Boolean ->
                notifySelected(onConfirmed, topupPlan, selected)
            }
        )
    }

    /**
     * onSelected receives the entity only when the dialog's selection confirms it.
     */
    private fun notifySelected(
        onSelected: (TopupPlanEntity) -> Unit,
        entity: TopupPlanEntity,
        selected: Boolean
    ) {
        if (selected) onSelected(entity)
    }

    private fun bindPlanItem(
        scope: ViewHolderScope,
        onConfirmed: (TopupPlanEntity) -> Unit,
        entity: TopupPlanEntity,
    ) {
        // A row without a container view is left unbound and gets no click listener.
        val v = scope.containerView ?: return
        val b = FooterBinding.bind(v)
        b.txtFooter.text = entity.name
        // The listener captures this row's entity, and binding a recycled row again replaces it
        // with one for the new entity.
        scope.containerView?.setOnClickListener {
            onPlanClicked(entity, onConfirmed, it)
        }
    }

    private fun onPlanClicked(entity: TopupPlanEntity, onConfirmed: (TopupPlanEntity) -> Unit, it: View) {
        showConfirmDialog(entity, onConfirmed)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TopupPlansBinding.bind(this)
        binding.toolbar.apply {
            setToolbarTitle(getFormattedString(R.string.plan_selection))
            setNavigationAction { navigateBack() }
            setPrimaryVisible(false)
        }
    }

    //-----------------
    // Public
    //-----------------

    fun showPlans(topupPlans: List<TopupPlanEntity>, topupPlanSelected: (TopupPlanEntity) -> Unit) {
        binding.list.apply {
            // A new layout manager and adapter are made on every call, so calling showPlans again
            // replaces the whole list.
            layoutManager = LinearLayoutManager(this@TopupPlansView.context, RecyclerView.VERTICAL, false)
            // The plans are copied into a new ArrayList, so later changes to the caller's list
            // don't reach the adapter; each row inflates view_footer and is cast to
            // TopupPlanEntity for bindPlanItem.
            adapter = LayoutAdapter(R.layout.view_footer, ArrayList(topupPlans)) { scope, entity ->
                bindPlanItem(scope, topupPlanSelected, entity as TopupPlanEntity)
            }
        }
    }

    companion object {

        /**
         * The cast assumes the root of view_topup_plans is a TopupPlansView.
         */
        fun inflate(parent: ViewGroup): TopupPlansView =
            parent.inflateView(R.layout.view_topup_plans, parent) as TopupPlansView
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The top system inset becomes top padding so content sits below the status bar; a zero
        // inset leaves the current padding as it is.
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }
}
