package com.lanroren.android.root.loggedin.home.venues.nearbyvenues.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanroren.android.R
import core.setDefaultStatusBar
import core.setTransparentStatusBar
import app.ui.binding.VenueMenuBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * Custom [CoordinatorLayout.Behavior] that switches the status bar style and fades
 * the header views in and out depending on the scroll of the [AppBarLayout]
 */
class FadeButtonBehavior : CoordinatorLayout.Behavior<FrameLayout> {
    private var headerOffset: Int? = null
    private var styleResId = R.style.theme_determinant

    constructor()

    constructor(context: Context, atr: AttributeSet) : this()

    override fun layoutDependsOn(
        parent: CoordinatorLayout, child: FrameLayout, dependency: View
    ): Boolean {
        return (dependency is AppBarLayout)
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout, child: FrameLayout, dependency: View
    ): Boolean {
        // Get offset required to toolbar and status bar
        val binding = VenueMenuBinding.bind(parent)
        var systemWindowInsetTop = 0
        try {
            // Falls back to the root window's stable top inset if reading the last insets throws.
            systemWindowInsetTop = parent.getLastWindowInsets().systemWindowInsetTop
        } catch (e: Exception) {
            systemWindowInsetTop = parent.rootWindowInsets.stableInsetTop
        }
        // The offset is computed once on the first change and reused, so later inset or toolbar
        // height changes are not picked up.
        headerOffset = headerOffset ?: (systemWindowInsetTop + binding.collapsingToolbar.minimumHeight)

        // Track effective range (expanded - actionbar)
        val range = dependency.height - headerOffset!!
        val distance = dependency.bottom - headerOffset!!

        // Check if collapsed or expanded
        val value = (distance.toFloat() / range.toFloat())
        // Only an exact 0 counts, i.e. the app bar bottom sits exactly at the header offset; any
        // partial scroll keeps the transparent style.
        val isHovering = (value == 0.0F)

        if (isHovering) {
            styleResId = R.style.theme_determinant
            dependency.setDefaultStatusBar()
        }
        else {
            styleResId = R.style.theme_transparent_status_bar_text_white
            dependency.setTransparentStatusBar()
        }

        val wrapper = ContextThemeWrapper(dependency.context, styleResId)

        // Fade the different part in/out depending on
        // their place in the hierarchy
        val alpha = (1 - value)
        binding.divider.alpha = alpha
        binding.titleText.alpha = alpha
        binding.imageFifth.alpha = alpha
        // Grows with value instead of fading out, and starts at 0.01 so it is never fully
        // transparent.
        binding.animationView.alpha = 0.01F + value

        // Change the color filter between black and white depending on header state
        val intValue = (255 * value).toInt()
        val colorFilter = Color.argb(255, intValue, intValue, intValue)
        binding.imageFifth.setColorFilter(colorFilter)
        binding.imageSixth.setColorFilter(colorFilter)
        binding.imageFourth.setColorFilter(colorFilter)
        binding.topImage.setColorFilter(colorFilter)

        // Returns true so the coordinator treats the child as changed on every app bar update.
        return true
    }
}
