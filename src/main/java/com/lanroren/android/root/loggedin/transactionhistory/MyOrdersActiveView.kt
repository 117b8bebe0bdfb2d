/*
 * Shows the active-orders page as a pull-to-refresh list. When inflation finishes, the view binds
 * its layout, colours the spinner and routes each pull to the replaceable onRefresh callback. A
 * caller then passes an Epoxy controller through setController, which must come after
 * onFinishInflate because it goes through binding.
 */
package com.lanroren.android.root.loggedin.transactionhistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lanroren.android.root.loggedin.transactionhistory.epoxy.ActiveOrdersEpoxyController
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import app.ui.binding.MyOrdersActiveViewBinding

class MyOrdersActiveView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : InsetAwareConstraintLayout(context, attrs, defStyle) {

    lateinit var binding: MyOrdersActiveViewBinding
    /**
     * Read each time a refresh fires, so it can be reassigned at any point; until then a pull does
     * nothing.
     */
    var onRefresh: () -> Unit = {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MyOrdersActiveViewBinding.bind(this)

        binding.swipeRefreshLayout.apply {
            // Colour resource for the refresh spinner
            setColorSchemeColors(ContextCompat.getColor(context, 2131099827))
            // The lambda looks up onRefresh on every pull; passing the current value directly
            // would keep the empty default.
            setOnRefreshListener { onRefresh.invoke() }
        }
    }

    fun setController(controller: ActiveOrdersEpoxyController) {
        binding.recyclerView.setControllerAndBuildModels(controller)
    }

    companion object {
        fun inflate(parent: ViewGroup): MyOrdersActiveViewBinding {
            // Passing false means the root is not added to parent; parent only supplies layout
            // params, and the caller decides where the root goes.
            return MyOrdersActiveViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
}
