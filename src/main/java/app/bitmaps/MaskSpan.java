/*
 * A presenter contract of two calls: dismiss, or handle one UiAction.
 */
package app.bitmaps;

import app.actions.UiAction;

/**
 * The presenter that the click listeners drive: a click dismisses it or hands it an action.
 */
public interface MaskSpan {
    void dismiss();

    void handle(UiAction action);
}
