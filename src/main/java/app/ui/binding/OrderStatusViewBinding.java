/*
 * Gathers the twenty-three public view references of an OrderStatusView screen. They cover
 * navigation and action icons, status and title texts, a map view, a motion layout, a coordinator
 * layout, an item list, plain section and divider views, and a nested empty-state block. bind
 * resolves twenty-three ids in a fixed order, and the included layout among them is handed to
 * EmptyStateBinding.bind, so the nested block's five children are validated too. Any absent child
 * at either level ends binding with a NullPointerException naming it, so callers receive either a
 * complete set of references or an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusView;
import com.google.android.gms.maps.MapView;

public final class OrderStatusViewBinding implements ViewBinding {
  @NonNull
  private final OrderStatusView rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView mapMarkerIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View sectionMiddle;

  @NonNull
  public final View sectionBottom;

  @NonNull
  public final View sectionFooter;

  @NonNull
  public final View sectionTop;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Holds the nested binding rather than the raw included View. Its getRoot returns that view as a
   * ConstraintLayout, and its fields reach the empty-state children.
   */
  @NonNull
  public final EmptyStateBinding include;

  @NonNull
  public final EpoxyRecyclerView itemList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View topDivider;

  /**
   * Typed as AppCompatTextView, so the layout's titleText must be that class or a subclass, or the
   * assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments arrive in bind's lookup order, with the include already converted to its
   * EmptyStateBinding. Keeping this order in step with the call at the end of bind matters: two
   * same-typed views, such as the dividers or the four section views, could be swapped and the
   * call would still type-check.
   */
  private OrderStatusViewBinding(@NonNull OrderStatusView rootView, @NonNull View bottomDivider,
      @NonNull View topDivider, @NonNull ImageView backIcon, @NonNull ImageView locationIcon,
      @NonNull MotionLayout motionLayout, @NonNull TextView actionText,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView progressIcon,
      @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull ImageView mapMarkerIcon, @NonNull MapView mapView, @NonNull ImageView statusIcon,
      @NonNull EmptyStateBinding include, @NonNull EpoxyRecyclerView itemList,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView shareIcon,
      @NonNull View sectionBottom, @NonNull View sectionFooter, @NonNull View sectionMiddle,
      @NonNull View sectionTop, @NonNull AppCompatTextView titleText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.backIcon = backIcon;
    this.locationIcon = locationIcon;
    this.motionLayout = motionLayout;
    this.actionText = actionText;
    this.coordinatorLayout = coordinatorLayout;
    this.progressIcon = progressIcon;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.mapMarkerIcon = mapMarkerIcon;
    this.mapView = mapView;
    this.statusIcon = statusIcon;
    this.include = include;
    this.itemList = itemList;
    this.contentLayout = contentLayout;
    this.shareIcon = shareIcon;
    this.sectionBottom = sectionBottom;
    this.sectionFooter = sectionFooter;
    this.sectionMiddle = sectionMiddle;
    this.sectionTop = sectionTop;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public OrderStatusView getRoot() {
    return rootView;
  }

  /**
   * All twenty-three lookups run before the OrderStatusView cast, so a root of the wrong type
   * fails only once every child, including the nested empty-state block, has been found.
   */
  @NonNull
  public static OrderStatusViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.mapMarkerIcon;
      ImageView mapMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerIcon == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The include is looked up as a plain View because its own binding checks its type and its
      // children.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before itemList and the later lookups. If the included layout lacks one of its five
      // children, EmptyStateBinding.bind throws its own exception naming that inner id, and the
      // outer break path is never reached. A missing include itself instead breaks out above with
      // id set to R.id.include.
      EmptyStateBinding binding_include = EmptyStateBinding.bind(include);

      id = R.id.itemList;
      EpoxyRecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.sectionBottom;
      View sectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottom == null) {
        break missingId;
      }

      id = R.id.sectionFooter;
      View sectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (sectionFooter == null) {
        break missingId;
      }

      id = R.id.sectionMiddle;
      View sectionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sectionMiddle == null) {
        break missingId;
      }

      id = R.id.sectionTop;
      View sectionTop = ViewBindings.findChildViewById(rootView, id);
      if (sectionTop == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Passes binding_include rather than the included View, so callers reach the nested children
      // through fields such as include.animationView.
      return new OrderStatusViewBinding((OrderStatusView) rootView, bottomDivider, topDivider,
          backIcon, locationIcon, motionLayout, actionText, coordinatorLayout, progressIcon,
          statusText, subtitleText, mapMarkerIcon, mapView, statusIcon, binding_include, itemList,
          contentLayout, shareIcon, sectionBottom, sectionFooter, sectionMiddle, sectionTop,
          titleText, footerText);
    }
    // Worked case: with the first eleven lookups succeeding and no mapView present, id holds
    // R.id.mapView at the break, and the message names mapView even if later ids such as shareIcon
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
