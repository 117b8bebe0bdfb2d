/*
 * Resets per-view tag state across a view tree and sets a boolean flag tag, creating each view's
 * state object on first access under a shared tag key.
 */
package app.view.tags

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val tagStateKey = ViewTagKeys.stateTag
private val flagKey = ViewTagKeys.flagTag

fun View.resetDescendants() {
	// allViews yields this view itself and every descendant, while resetChildren reaches only
	// direct children.
	allViews.forEach { descendant ->
		descendant.getOrCreateTagState().reset()
	}
}

fun ViewGroup.resetChildren() {
	children.forEach { child ->
		child.getOrCreateTagState().reset()
	}
}

fun View.setFlag(value: Boolean) {
	setTag(flagKey, value)
}

private fun View.getOrCreateTagState(): ViewTagState {
	var state = this.getTag(tagStateKey) as ViewTagState?

	if (state == null) {
		state = ViewTagState()
		setTag(tagStateKey, state)
	}

	return state
}
