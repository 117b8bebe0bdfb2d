/*
 * Holds the empty-state view, the address RecyclerView and an item wrapper of a layout whose root
 * is a StateAddressView. bind looks each up by id and builds the binding only when all three
 * exist. It sets no adapter, visibility or content; that is left to the code holding the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress.StateAddressView;

public final class StateAddressBinding implements ViewBinding {
  @NonNull
  private final StateAddressView rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final ConstraintLayout wrapperItem;

  private StateAddressBinding(@NonNull StateAddressView rootView, @NonNull View emptyView,
      @NonNull RecyclerView recyclerAddress, @NonNull ConstraintLayout wrapperItem) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerAddress = recyclerAddress;
    this.wrapperItem = wrapperItem;
  }

  @Override
  @NonNull
  public StateAddressView getRoot() {
    return rootView;
  }

  @NonNull
  public static StateAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each search, so the error path names the first missing child. For
      // example, a missing recyclerAddress means wrapperItem is not searched.
      id = 2131362075;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131362076;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = 2131362077;
      ConstraintLayout wrapperItem = ViewBindings.findChildViewById(rootView, id);
      if (wrapperItem == null) {
        break missingId;
      }

      // The root is cast to StateAddressView, so a layout whose root is another class fails with
      // ClassCastException.
      return new StateAddressBinding((StateAddressView) rootView, emptyView, recyclerAddress,
          wrapperItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
