/*
 * Wraps a layout whose root must be a ChangePaymentsView and exposes 15 of its children through
 * typed final fields. These include a list view, a constraint Group and a toolbar of a custom
 * type. The static bind method finds the children by id in a fixed order and breaks out at the
 * first one that is absent. It then raises a NullPointerException naming that id. When every
 * lookup succeeds, the views go to the private constructor, and the instance only holds them from
 * then on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.payments.ui.ChangePaymentsView;
import com.lanroren.android.util.views.BrivoBexToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are final and set once, so a binding never picks up views added or replaced after
 * bind.
 */
public final class ChangePaymentsBinding implements ViewBinding {
  @NonNull private final ChangePaymentsView rootView;

  @NonNull public final View backgroundView;

  @NonNull public final View bottomView;

  @NonNull public final View dividerView;

  @NonNull public final ImageView chevronIcon;

  @NonNull public final ImageView arrowIcon;

  @NonNull public final ImageView iconImage;

  @NonNull public final ImageView logoImage;

  @NonNull public final BrivoBexToolbar toolbar;

  /**
   * Typed as EpoxyRecyclerView, so bind fails with a ClassCastException if the view under the
   * paymentsList id is any other class.
   */
  @NonNull public final EpoxyRecyclerView paymentsList;

  @NonNull public final TextView primaryText;

  @NonNull public final TextView secondaryText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView summaryText;

  @NonNull public final TextView titleText;

  /**
   * Typed as a ConstraintLayout Group, so the view under the summaryGroup id must be exactly that
   * class or a subclass.
   */
  @NonNull public final Group summaryGroup;

  private ChangePaymentsBinding(
      @NonNull ChangePaymentsView rootView,
      @NonNull View backgroundView,
      @NonNull View bottomView,
      @NonNull View dividerView,
      @NonNull ImageView chevronIcon,
      @NonNull ImageView arrowIcon,
      @NonNull ImageView iconImage,
      @NonNull ImageView logoImage,
      @NonNull BrivoBexToolbar toolbar,
      @NonNull EpoxyRecyclerView paymentsList,
      @NonNull TextView primaryText,
      @NonNull TextView secondaryText,
      @NonNull TextView subtitleText,
      @NonNull TextView summaryText,
      @NonNull TextView titleText,
      @NonNull Group summaryGroup) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomView = bottomView;
    this.dividerView = dividerView;
    this.chevronIcon = chevronIcon;
    this.arrowIcon = arrowIcon;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.paymentsList = paymentsList;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.summaryGroup = summaryGroup;
  }

  @Override
  @NonNull
  public ChangePaymentsView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below, which differs from the constructor's parameter order. Of
   * several missing views, the one looked up first is reported, for example backgroundView before
   * primaryText.
   */
  @NonNull
  public static ChangePaymentsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId:
    {
      // Each step sets id before looking it up. After a break, the shared id variable still names
      // the view that was not found.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.changePaymentsSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.summaryGroup;
      // The cast accepts null, so an absent Group still reaches the break below. A view of the
      // wrong class throws ClassCastException here instead.
      Group summaryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (summaryGroup == null) {
        break missingId;
      }

      id = R.id.paymentsList;
      // Casting before the null check means a wrong type fails here, while an absent view is
      // reported by name below.
      EpoxyRecyclerView paymentsList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentsList == null) {
        break missingId;
      }

      id = R.id.changePaymentsBottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.changePaymentsToolbar;
      // The toolbar id here is changePaymentsToolbar, which is not the id AddCardBinding uses,
      // even though both cast to BrivoBexToolbar.
      BrivoBexToolbar toolbar = (BrivoBexToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.changePaymentsTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.changePaymentsIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.changePaymentsDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The cast of the root to ChangePaymentsView runs last, after all 15 children are found.
      return new ChangePaymentsBinding((ChangePaymentsView) rootView, backgroundView, bottomView,
          dividerView, chevronIcon, arrowIcon, iconImage, logoImage, toolbar, paymentsList,
          primaryText, secondaryText, subtitleText, summaryText, titleText, summaryGroup);
    }
    // Resources.getResourceName converts the failing numeric id into its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
