/*
 * Binds an OrderRefinementView root to an EpoxyRecyclerView, two ImageViews, a ConstraintLayout
 * Group and two plain Views. bind resolves the six children in field order and returns the binding
 * only when all are found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementView;

public final class OrderRefinementBinding implements ViewBinding {
  private final OrderRefinementView rootView;

  public final EpoxyRecyclerView recyclerView;

  public final ImageView leftImage;

  public final ImageView rightImage;

  /**
   * A ConstraintLayout Group is itself a View, so it is looked up like the others and must sit
   * inside the root's hierarchy for findChildViewById to find it.
   */
  public final Group group;

  public final View topDivider;

  public final View bottomDivider;

  private OrderRefinementBinding(OrderRefinementView rootView, EpoxyRecyclerView recyclerView,
      ImageView leftImage, ImageView rightImage, Group group, View topDivider, View bottomDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.group = group;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public OrderRefinementView getRoot() {
    return rootView;
  }

  public static OrderRefinementBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131363019;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363020;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131363021;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131363022;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The ids are not contiguous: the first four run from 2131363019 to 2131363022, while the
      // last two use 2131363053 and 2131363521, so a new child's id cannot be assumed to follow a
      // pattern.
      id = 2131363053;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131363521;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast requires an OrderRefinementView root; the lookups above do not check the root's
      // type, so a wrong root fails only here.
      return new OrderRefinementBinding((OrderRefinementView) rootView, recyclerView, leftImage,
          rightImage, group, topDivider, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
