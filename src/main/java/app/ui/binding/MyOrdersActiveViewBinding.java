/*
 * Binds the active-orders screen, a MyOrdersActiveView holding an EpoxyRecyclerView and a
 * SwipeRefreshLayout, and can inflate the activity_my_orders_active_view layout itself. inflate
 * builds the tree and optionally attaches it. bind then looks up both children in order, throwing
 * with the name of the first missing ID, and casts the inflated root. The layout's root element
 * must therefore be a MyOrdersActiveView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.transactionhistory.MyOrdersActiveView;

public final class MyOrdersActiveViewBinding implements ViewBinding {
  private final MyOrdersActiveView rootView;

  public final EpoxyRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private MyOrdersActiveViewBinding(MyOrdersActiveView rootView,
      EpoxyRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static MyOrdersActiveViewBinding bind(View view) {
    int id;
    missingId: {
      // These lookups use the plain recyclerView and swipeRefreshLayout IDs, unlike the
      // history-prefixed IDs in MyOrdersHistoryViewBinding.
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if(recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
      if(swipeRefreshLayout == null) {
        break missingId;
      }

      return new MyOrdersActiveViewBinding((MyOrdersActiveView) view, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MyOrdersActiveViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, but with parent supplying layout params. When attachToParent is
    // true, addView attaches the view and parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_orders_active_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID makes bind throw even after root has been added to parent.
    return bind(root);
  }

  @Override
  public MyOrdersActiveView getRoot() {
    return rootView;
  }
}
