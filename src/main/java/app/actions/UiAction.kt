/*
 * A closed set of two actions, so a when over them needs no else branch.
 */
package app.actions

/**
 * What a tap hands to the screen's presenter (app.bitmaps.MaskSpan).
 */
sealed class UiAction {
    object Submit : UiAction()
    object Open : UiAction()
}
