/*
 * Binds the delivery address screen: a background image, a list, a toolbar, and an empty-state
 * area that is itself bound with DeliveryAddressEmptyStateBinding. bind resolves the three direct
 * children first, then checks that the empty-state child exists before handing it to the nested
 * bind, so a failure can come from either level. The outer binding keeps the nested binding rather
 * than the raw view, giving callers typed access to the empty state's own children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressView;
import com.lanroren.android.util.views.BrivoBexToolbar;

/**
 * The view binding class for {@link DeliveryAddressView}
 */
public final class DeliveryAddressViewBinding implements ViewBinding {

  @NonNull
  private final DeliveryAddressView root;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final BrivoBexToolbar toolbar;

  /**
   * Holds the nested binding; its getRoot returns the same child view that was found under the
   * empty-state id.
   */
  @NonNull
  public final DeliveryAddressEmptyStateBinding emptyState;

  private DeliveryAddressViewBinding(@NonNull DeliveryAddressView rootView,
      @NonNull ImageView imageBackground, @NonNull RecyclerView recyclerList,
      @NonNull BrivoBexToolbar toolbar, @NonNull DeliveryAddressEmptyStateBinding emptyState) {
    this.root = rootView;
    this.imageBackground = imageBackground;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public DeliveryAddressView getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryAddressViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = 2131362071;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = 2131362072;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131362073;
      BrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up as a plain View, because typed access to this area comes from the nested binding
      // built just below.
      id = 2131362532;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException naming an id inside the empty-state
      // child, or a ClassCastException if that child is not the model type. Neither is caught
      // here, so either one leaves this method before the outer cast.
      DeliveryAddressEmptyStateBinding emptyStateBinding = DeliveryAddressEmptyStateBinding.bind(emptyState);

      return new DeliveryAddressViewBinding((DeliveryAddressView) rootView, imageBackground,
          recyclerList, toolbar, emptyStateBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
