/*
 * Maps a HelpView-rooted layout to its seven required children: three plain View children (two
 * dividers and a separator), three texts and a ConstraintLayout content container. bind checks
 * them in a fixed order and stops at the first absent id, turning it into a resource name for the
 * thrown exception, so no instance is ever built with a gap. getRoot returns the View passed to
 * bind, cast to HelpView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpView;

public final class HelpViewBinding implements ViewBinding {
  @NonNull
  private final HelpView rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order mirrors bind's lookup order, not the field declarations, with footerDivider and
   * headerDivider first.
   */
  private HelpViewBinding(@NonNull HelpView rootView, @NonNull View footerDivider,
      @NonNull View headerDivider, @NonNull TextView bodyText, @NonNull View separator,
      @NonNull TextView linkText, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.bodyText = bodyText;
    this.separator = separator;
    this.linkText = linkText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public HelpView getRoot() {
    return rootView;
  }

  /**
   * The divider and separator children are fetched as plain View, so a view of any type with those
   * ids satisfies the lookup. The other four are assigned to TextView or ConstraintLayout
   * variables, so a child of another type fails that assignment with ClassCastException.
   */
  @NonNull
  public static HelpViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new HelpViewBinding((HelpView) rootView, footerDivider, headerDivider, bodyText,
          separator, linkText, titleText, contentLayout);
    }
    // Reached only through a break; for example, a layout with both dividers but no bodyText
    // leaves id at R.id.bodyText, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
