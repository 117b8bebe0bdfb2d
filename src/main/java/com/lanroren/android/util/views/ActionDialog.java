/*
 * Declares two dialog calls, each with a static helper that fills in omitted arguments before
 * calling it. The caller passes a bit mask in which a parameter's bit is set when that argument
 * was left out. The helper replaces those arguments with null or a no-op callback and forwards the
 * rest unchanged.
 */
package com.lanroren.android.util.views;

import common.AlertDialogData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface ActionDialog {
  void showError(AlertDialogData data, Function0 onConfirm, Function0 onCancel);

  void showConfirmDialog(String title, String message, String confirmLabel, String cancelLabel, Function0 onConfirm, Function1 onCancel);

  /**
   * Bit 2 stands for onConfirm and bit 4 for onCancel, so a mask of 6 replaces both callbacks with
   * no-ops.
   */
  public static void showError$default(ActionDialog dialog, AlertDialogData data, Function0 onConfirm, Function0 onCancel, int mask, Object handler) {
    // Any non-null handler is rejected with UnsupportedOperationException.
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
    } else {
      if ((mask & 2) != 0) {
        onConfirm = () -> defaultErrorConfirm();
      }

      if ((mask & 4) != 0) {
        onCancel = () -> defaultErrorCancel();
      }

      dialog.showError(data, onConfirm, onCancel);
    }
  }

  public static void showConfirmDialog$default(ActionDialog dialog, String title, String message, String confirmLabel, String cancelLabel, Function0 onConfirm, Function1 onCancel, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showConfirmDialog");
    } else {
      // For showConfirmDialog, bits 8, 16 and 32 mark cancelLabel, onConfirm and onCancel; a mask
      // of 8 sends a null cancel label.
      if ((mask & 8) != 0) {
        cancelLabel = (String)null;
      }

      if ((mask & 16) != 0) {
        onConfirm = () -> defaultConfirm();
      }

      if ((mask & 32) != 0) {
        // The default cancel callback unboxes its argument as a Boolean and then ignores it.
        onCancel = confirmed -> defaultCancel(((Boolean) confirmed).booleanValue());
      }

      dialog.showConfirmDialog(title, message, confirmLabel, cancelLabel, onConfirm, onCancel);
    }
  }

  // No-op defaults for the optional callbacks.
  private static Unit defaultErrorConfirm() {
    return Unit.INSTANCE;
  }

  private static Unit defaultConfirm() {
    return Unit.INSTANCE;
  }

  private static Unit defaultErrorCancel() {
    return Unit.INSTANCE;
  }

  private static Unit defaultCancel(boolean confirmed) {
    return Unit.INSTANCE;
  }
}
