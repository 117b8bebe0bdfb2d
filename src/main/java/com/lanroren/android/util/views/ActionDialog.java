package com.lanroren.android.util.views;

import core.AlertDialogData;

import E7.a_2;
import E7.l_2;

import t7.s_2;

public interface ActionDialog {
  void showError(AlertDialogData data, a_2 onConfirm, a_2 onCancel);

  void showConfirmDialog(String title, String message, String confirmLabel, String cancelLabel, a_2 onConfirm, l_2 onCancel);

  public static void showError$default(ActionDialog dialog, AlertDialogData data, a_2 onConfirm, a_2 onCancel, int mask, Object handler) {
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

  public static void showConfirmDialog$default(ActionDialog dialog, String title, String message, String confirmLabel, String cancelLabel, a_2 onConfirm, l_2 onCancel, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showConfirmDialog");
    } else {
      if ((mask & 8) != 0) {
        cancelLabel = (String)null;
      }

      if ((mask & 16) != 0) {
        onConfirm = () -> defaultConfirm();
      }

      if ((mask & 32) != 0) {
        onCancel = confirmed -> defaultCancel(((Boolean) confirmed).booleanValue());
      }

      dialog.showConfirmDialog(title, message, confirmLabel, cancelLabel, onConfirm, onCancel);
    }
  }

  // No-op defaults for the optional callbacks.
  private static s_2 defaultErrorConfirm() {
    return s_2.a;
  }

  private static s_2 defaultConfirm() {
    return s_2.a;
  }

  private static s_2 defaultErrorCancel() {
    return s_2.a;
  }

  private static s_2 defaultCancel(boolean confirmed) {
    return s_2.a;
  }
}
