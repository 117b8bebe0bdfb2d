/*
 * Binds the order-history screen, a MyOrdersHistoryView holding an EpoxyRecyclerView and a
 * SwipeRefreshLayout, and can inflate the activity_my_orders_history_view layout itself. inflate
 * builds the tree, attaches it when asked, then passes the root to bind. bind resolves both
 * history-prefixed IDs, throws a NullPointerException naming the first one absent, and otherwise
 * casts the root and builds the binding.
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
import com.lanroren.android.root.loggedin.transactionhistory.MyOrdersHistoryView;

public final class MyOrdersHistoryViewBinding implements ViewBinding {
  private final MyOrdersHistoryView rootView;

  public final EpoxyRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private MyOrdersHistoryViewBinding(MyOrdersHistoryView rootView,
      EpoxyRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static MyOrdersHistoryViewBinding bind(View view) {
    int id;
    missingId: {
      // Checked before historySwipeRefreshLayout, so if both are absent the error names
      // historyRecyclerView.
      id = R.id.historyRecyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if(recyclerView == null) {
        break missingId;
      }

      id = R.id.historySwipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
      if(swipeRefreshLayout == null) {
        break missingId;
      }

      return new MyOrdersHistoryViewBinding((MyOrdersHistoryView) view, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MyOrdersHistoryViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout params without attaching.
    // Attachment is done separately below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_my_orders_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because an ID is missing, a root already added to parent stays attached.
    return bind(root);
  }

  @Override
  public MyOrdersHistoryView getRoot() {
    return rootView;
  }
}
