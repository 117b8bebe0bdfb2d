/*
 * Gives the help overlay its five child views: the dim backdrop, the sheet and the call, FAQ-email
 * and support-email actions, all typed as plain View. bind checks them in that order, stops at the
 * first id missing under the root and throws naming it. Otherwise it builds the binding with the
 * root cast to HelpView.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpView;

/**
 * Binding of view_help.xml: the dim overlay, the bottom sheet and its three actions of HelpView.
 */
public final class HelpViewBinding implements ViewBinding {
  @NonNull
  private final HelpView rootView;

  @NonNull
  public final View viewDim;

  /**
   * Filled from view_help_sheet; the field name and the lookup id differ, so search the layout by
   * the id.
   */
  @NonNull
  public final View orderstatushelpRibSheet;

  @NonNull
  public final View btnCall;

  @NonNull
  public final View btnEmailFaq;

  @NonNull
  public final View btnEmailSupport;

  private HelpViewBinding(@NonNull HelpView rootView, @NonNull View viewDim,
      @NonNull View orderstatushelpRibSheet, @NonNull View btnCall, @NonNull View btnEmailFaq,
      @NonNull View btnEmailSupport) {
    this.rootView = rootView;
    this.viewDim = viewDim;
    this.orderstatushelpRibSheet = orderstatushelpRibSheet;
    this.btnCall = btnCall;
    this.btnEmailFaq = btnEmailFaq;
    this.btnEmailSupport = btnEmailSupport;
  }

  @Override
  @NonNull
  public HelpView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break leaves this block the message below
    // names exactly the view that was missing, and no later view is looked up.
    missingId: {
      id = R.id.view_help_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }
      id = R.id.view_help_sheet;
      View sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }
      id = R.id.view_help_call;
      View btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }
      id = R.id.view_help_email_faq;
      View btnEmailFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailFaq == null) {
        break missingId;
      }
      id = R.id.view_help_email_support;
      View btnEmailSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailSupport == null) {
        break missingId;
      }
      // The cast needs the root to be a HelpView; any other root type fails here with a
      // ClassCastException.
      return new HelpViewBinding((HelpView) rootView, viewDim, sheet, btnCall, btnEmailFaq,
          btnEmailSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
