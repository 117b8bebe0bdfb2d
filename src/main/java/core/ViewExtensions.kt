/*
 * Helpers for a view's host window and input. The status bar helpers, setTransparentStatusBar and
 * setDefaultStatusBar, first save the window's current bar in a map keyed by window.
 * restoreStatusBar applies that saved entry and removes it. Each save overwrites the last one, so
 * only one step can be undone. applyStatusBar and setStatusBarStyle change the bar without saving
 * anything.
 */
package core

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import app.core.Background
import app.core.getActivity
import com.brivobex.data.user.entity.UserEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.WeakHashMap

/**
 * Weak keys let a window's saved state be dropped once nothing else holds that window.
 */
private val savedStatusBars = WeakHashMap<Window, Background>()

/**
 * Looked up on each use through getActivity, so the helpers act on the window of the activity that
 * hosts the view.
 */
private val View.window: Window get() = getActivity().window

fun View.getFormattedString(@StringRes id: Int, vararg args: Any): String =
    context.getString(id, *args)

fun View.getCurrentStatusBar(): Background =
    Background(window.statusBarColor, window.decorView.systemUiVisibility)

fun View.applyStatusBar(state: Background) {
    window.statusBarColor = state.statusBarColor
    window.decorView.systemUiVisibility = state.systemUiVisibility
}

/**
 * Keeps the status bar as it is now for restoreStatusBar, before a change.
 */
internal fun View.saveStatusBar() {
    // Replaces any earlier entry. After a transparent change and then a default change, restore
    // brings back the transparent state.
    savedStatusBars[window] = getCurrentStatusBar()
}

/**
 * Puts back the status bar as it was before the last change made through these helpers.
 */
fun View.restoreStatusBar() {
    // remove makes restore one-shot: a second call finds nothing and changes nothing.
    savedStatusBars.remove(window)?.let { applyStatusBar(it) }
}

/**
 * Lets the content draw behind a see-through status bar.
 */
fun View.setTransparentStatusBar() {
    saveStatusBar()
    window.statusBarColor = Color.TRANSPARENT
    // OR adds the two layout flags and keeps every other flag that is already set.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

/**
 * The theme's status bar colour, with the content below the bar.
 */
fun View.setDefaultStatusBar() {
    saveStatusBar()
    val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.statusBarColor))
    // Reads index 0 of the one-attribute array. The colour is black when the theme defines no
    // status bar colour.
    window.statusBarColor = attributes.getColor(0, Color.BLACK)
    attributes.recycle()
    // AND with the inverted mask clears only the two flags that setTransparentStatusBar adds.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
}

/**
 * Only exact transparency counts, so a half-transparent colour returns false.
 */
fun View.isTransparentStatusBar(): Boolean = window.statusBarColor == Color.TRANSPARENT

/**
 * Dark icons suit a light status bar, light icons a dark one.
 */
fun View.setStatusBarStyle(darkIcons: Boolean) {
    val flags = window.decorView.systemUiVisibility
    window.decorView.systemUiVisibility = if (darkIcons) {
        // The light status bar flag is the one that asks for dark icons.
        flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * Truncates the result, for example 3 dp at density 2.75 is 8.25 px, which becomes 8.
 */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun View.getDisplaySize(): Point =
    Point(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

/**
 * Shows the keyboard for this view (focusing it) or hides the keyboard.
 */
fun View.setKeyboardVisible(visible: Boolean) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (visible) {
        // The view takes focus first, because the keyboard is shown for the focused view.
        requestFocus()
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } else {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * With false, this view and everything in it can no longer take focus; true gives it back.
 */
fun View.toggleNotFocusable(focusable: Boolean) {
    if (this is ViewGroup) {
        // A group keeps its own focusability and only stops its descendants from taking focus.
        descendantFocusability =
            if (focusable) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
    } else {
        isFocusable = focusable
    }
    if (!focusable) clearFocus()
}

/**
 * Enables this view and everything in it. With false, no control in it takes input for a moment, so
 * that a second tap doesn't repeat what the first one started; then each one that was enabled is
 * enabled again.
 */
fun View.setViewEnabled(enabled: Boolean) {
    if (!enabled) {
        // Only views that are enabled now are collected, so a view that was already disabled stays
        // disabled after the pause.
        val wereEnabled = withDescendants().filter { it.isEnabled }
        wereEnabled.forEach { it.isEnabled = false }
        // The list is captured, so exactly these views are re-enabled 500 ms later.
        postDelayed({ wereEnabled.forEach { it.isEnabled = true } }, INPUT_PAUSE_MILLIS)
        return
    }
    isEnabled = enabled
    if (this is ViewGroup) {
        // This path enables every descendant, including any that were disabled before.
        for (i in 0 until childCount) getChildAt(i).setViewEnabled(enabled)
    }
}

private const val INPUT_PAUSE_MILLIS = 500L

private fun View.withDescendants(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).withDescendants() } else emptyList()

/**
 * from throws when the view's layout params carry no BottomSheetBehavior.
 */
fun View.getBottomSheetBehavior(): BottomSheetBehavior<View> = BottomSheetBehavior.from(this)

/**
 * Pads this view by the system bars' insets: the bottom one by the navigation bar, the top one by
 * the status bar.
 */
fun View.applyWindowInsets(bottom: Boolean = false, top: Boolean = false) {
    // Replaces any insets listener already set on the view. The inset replaces the padding rather
    // than adding to it, so a second dispatch leaves it unchanged.
    setOnApplyWindowInsetsListener { view, insets ->
        view.setPadding(
            view.paddingLeft,
            if (top) insets.systemWindowInsetTop else view.paddingTop,
            view.paddingRight,
            if (bottom) insets.systemWindowInsetBottom else view.paddingBottom
        )
        // Returned unconsumed, so child views still receive the insets.
        insets
    }
    requestApplyInsets()
}

/**
 * Calls onTextChange with the new text after every change.
 */
fun TextView.addAfterTextChangedListener(onTextChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the callback as an empty string.
            onTextChange(s?.toString() ?: "")
        }
    })
}

fun Context.getDeviceId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * The id that analytics report for this user; "guest" without one.
 */
fun UserEntity?.getUserIdOrGuest(): String = this?.id?.toString() ?: "guest"
