/*
 * A ConstraintLayout that inflates the toolbar binding into itself during construction and exposes
 * setters for the text, visibility, enabled state, click handlers and icon of its child views.
 * Callers configure it after construction. Each setter acts on exactly one bound view and keeps no
 * other state.
 */
package com.lanroren.android.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanroren.android.R
import app.ui.binding.ToolbarLayoutBinding

class BrivoBexToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    sealed class NavigationType {
        object Back : NavigationType()
        object Close : NavigationType()
    }

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view while
     * the object is built. It is public so callers can also reach the views directly.
     */
    val binding: ToolbarLayoutBinding = ToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setToolbarTitle(title: String) {
        binding.subtitleText.text = title
    }

    fun setPrimaryText(text: String) {
        binding.titleText.text = text
    }

    fun setBackVisible(visible: Boolean) {
        binding.divider.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun setPrimaryVisible(visible: Boolean) {
        binding.titleText.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * When disabled, the primary text drops to half opacity so the state can be seen, and as a
     * disabled view it does not react to taps from setPrimaryAction.
     */
    fun setPrimaryEnabled(enabled: Boolean) {
        binding.titleText.apply {
            isEnabled = enabled
            alpha = if(enabled) 1.0f else 0.5f
        }
    }

    fun setNavigationAction(action: () -> Unit) {
        binding.icon.setOnClickListener { action.invoke() }
    }

    fun setPrimaryAction(action: () -> Unit) {
        binding.titleText.setOnClickListener { action.invoke() }
    }

    /**
     * The when is an argument expression over a sealed class, so it must be exhaustive: a new
     * NavigationType will not compile until it gets a drawable branch here.
     */
    fun setNavigationType(type: NavigationType) {
        binding.icon.setImageResource(when (type) {
            is NavigationType.Back -> R.drawable.ic_blue_arrow_back
            is NavigationType.Close -> R.drawable.ic_blue_close
        })
    }

    companion object
}
