/*
 * Binds the home screen's views under HomeView, including a nested LoadingProgressBinding for the
 * collapsing header and an EpoxyRecyclerView for content. bind resolves thirteen required IDs in
 * order and throws on the first one missing. The collapsing header's view is passed to
 * LoadingProgressBinding.bind before the remaining lookups run. The constructor then does one more
 * lookup, for the minimized-orders container, using findViewById on the root with no null check,
 * so that field alone may be null when its ID is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.HomeView;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeViewBinding implements ViewBinding {
  private final HomeView rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Holds the nested binding created from the collapsingHeader view, not the view itself.
   */
  public final LoadingProgressBinding collapsingHeader;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView titleView;

  public final ImageView iconView;

  public final View overlayView;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by ID rather than a container
   * that holds them as children.
   */
  public final Group contentGroup;

  public final LinearLayout emptyContainer;

  public final EpoxyRecyclerView recyclerView;

  public final TextView subtitleView;

  public final View separatorView;

  public final SwipeRefreshLayout swipeRefresh;

  public final ImageView backgroundImage;

  /** Holds the venues screen's switch and the minimized order status. */
  public final android.view.ViewGroup homeRibMinimizedOrdersContainer;

  private HomeViewBinding(HomeView rootView, AppBarLayout appBarLayout,
      LoadingProgressBinding collapsingHeader, CoordinatorLayout coordinatorLayout,
      TextView titleView, ImageView iconView, View overlayView,
      Group contentGroup, LinearLayout emptyContainer, EpoxyRecyclerView recyclerView,
      TextView subtitleView, View separatorView, SwipeRefreshLayout swipeRefresh,
      ImageView backgroundImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingHeader = collapsingHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.titleView = titleView;
    this.iconView = iconView;
    this.overlayView = overlayView;
    this.contentGroup = contentGroup;
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.separatorView = separatorView;
    this.swipeRefresh = swipeRefresh;
    this.backgroundImage = backgroundImage;
    // Unlike the lookups in bind, this one runs after the other fields are set and uses the root's
    // findViewById. That call returns null instead of throwing when the ID is missing, and it also
    // checks the root itself, not only its children.
    this.homeRibMinimizedOrdersContainer = rootView.findViewById(R.id.home_rib_minimized_orders_container);
  }

  public static HomeViewBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
      if(appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingHeader;
      // Looked up as a plain View because it only serves as the host for the nested binding built
      // next.
      View collapsingHeader = ViewBindings.findChildViewById(view, id);
      if(collapsingHeader == null) {
        break missingId;
      }
      // Any exception thrown by LoadingProgressBinding.bind propagates out of this method
      // unchanged, bypassing the missingId error path.
      LoadingProgressBinding binding_collapsingHeader = LoadingProgressBinding.bind(collapsingHeader);

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, id);
      if(coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if(titleView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if(iconView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(view, id);
      if(overlayView == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(view, id);
      if(contentGroup == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(view, id);
      if(emptyContainer == null) {
        break missingId;
      }

      // The recyclerView field comes from the homeRecyclerView ID, and backgroundImage comes from
      // background_image below; renaming either resource requires changing these lines.
      id = R.id.homeRecyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if(recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if(subtitleView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(view, id);
      if(separatorView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
      if(swipeRefresh == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(view, id);
      if(backgroundImage == null) {
        break missingId;
      }

      return new HomeViewBinding((HomeView) view, appBarLayout, binding_collapsingHeader,
          coordinatorLayout, titleView, iconView, overlayView, contentGroup, emptyContainer,
          recyclerView, subtitleView, separatorView, swipeRefresh, backgroundImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public HomeView getRoot() {
    return rootView;
  }
}
