/*
 * Binds a ClickToPayView to its toolbar and its WebView. bind finds both beneath the root and
 * throws naming the first one that is missing; otherwise it returns a binding whose getRoot hands
 * back the root. The toolbar is looked up before the WebView, so when both are missing only the
 * toolbar is reported.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayView;
import com.lanroren.android.util.views.BrivoBexToolbar;

public final class ClickToPayViewBinding implements ViewBinding {
  @NonNull
  private final ClickToPayView rootView;

  @NonNull
  public final BrivoBexToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ClickToPayViewBinding(@NonNull ClickToPayView rootView, @NonNull BrivoBexToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ClickToPayViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131362003;
      BrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362004;
      // A view of another class under this id fails with ClassCastException at this assignment,
      // not with the missing-view message.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ClickToPayViewBinding((ClickToPayView) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ClickToPayView getRoot() {
    return rootView;
  }
}
