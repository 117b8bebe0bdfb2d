/*
 * Binds the recycler view and swipe-refresh layout inside a FavouriteOrdersView root. bind is the
 * only entry point, so the view tree must already exist before it is called. It finds both
 * children by id and returns the binding, or throws a NullPointerException naming the first id
 * that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersView;

public final class FavouriteOrdersBinding implements ViewBinding {
    @NonNull
    private final FavouriteOrdersView rootView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FavouriteOrdersBinding(@NonNull FavouriteOrdersView rootView,
            @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public FavouriteOrdersView getRoot() {
        return rootView;
    }

    @NonNull
    public static FavouriteOrdersBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = 2131362174;
            // The recycler view is checked first, so when both children are missing the error
            // names the recycler view's id.
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362176;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // bind must receive the FavouriteOrdersView itself; any other root throws
            // ClassCastException here, even when both children were found.
            return new FavouriteOrdersBinding((FavouriteOrdersView) rootView, recyclerView,
                    swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
