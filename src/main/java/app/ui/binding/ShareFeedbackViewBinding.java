/*
 * Binds a ShareFeedbackView to its single toolbar child. bind looks up the toolbar id beneath the
 * root and throws naming that id's resource if it is absent. Otherwise it casts the root and
 * returns a binding that exposes the toolbar and the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackView;
import com.lanroren.android.util.views.BrivoBexToolbar;

public final class ShareFeedbackViewBinding implements ViewBinding {
  @NonNull
  private final ShareFeedbackView rootView;

  @NonNull
  public final BrivoBexToolbar toolbar;

  private ShareFeedbackViewBinding(@NonNull ShareFeedbackView rootView,
      @NonNull BrivoBexToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  /**
   * rootView must be a ShareFeedbackView, and the toolbar must be a BrivoBexToolbar found below it.
   */
  @NonNull
  public static ShareFeedbackViewBinding bind(@NonNull View rootView) {
    // Reports the resource name when the required toolbar is missing.
    int id;
    missingId: {
      id = 2131363287;
      BrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // With only one child, the root cast follows straight after the toolbar check; a root of
      // another class throws ClassCastException here.
      return new ShareFeedbackViewBinding((ShareFeedbackView) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ShareFeedbackView getRoot() {
    return rootView;
  }
}
