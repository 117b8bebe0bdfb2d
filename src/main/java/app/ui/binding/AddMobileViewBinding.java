/*
 * Holds typed references to ten named children of an AddMobileView, so callers can reach them
 * without repeated lookups. The static bind method searches for each child beneath the given root
 * in a fixed order. It stops at the first child that is absent and throws with that child's
 * resource name; otherwise it casts the root and passes everything to the private constructor.
 * After bind returns, every field is final and non-null, and getRoot hands back the same root that
 * was passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class AddMobileViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its specific
   * AddMobileView type instead of plain View.
   */
  @NonNull
  private final AddMobileView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View overlay;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView errorText;

  private AddMobileViewBinding(@NonNull AddMobileView rootView, @NonNull FrameLayout container,
      @NonNull View overlay, @NonNull CircleProgressBar progressBar, @NonNull TextView label,
      @NonNull EditText mobileInput, @NonNull View divider, @NonNull TextView addButton,
      @NonNull ImageView icon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.container = container;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.label = label;
    this.mobileInput = mobileInput;
    this.divider = divider;
    this.addButton = addButton;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
  }

  /**
   * Precondition: rootView is an AddMobileView with all ten ids below it. A child whose class
   * differs from its local variable's type, or a root of another class, throws ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public static AddMobileViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that was not
      // found. For example, if container is found but overlay is not, the message names overlay's
      // resource.
      id = 2131361879;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131361880;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131361881;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131361882;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131361883;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = 2131361884;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131361885;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = 2131361886;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131361887;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363422;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a missing child is always
      // reported before a wrong root type.
      return new AddMobileViewBinding((AddMobileView) rootView, container, overlay, progressBar,
          label, mobileInput, divider, addButton, icon, contentLayout, errorText);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public AddMobileView getRoot() {
    return rootView;
  }
}
