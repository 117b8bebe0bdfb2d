/*
 * Gives typed access to the recycler view and swipe-refresh layout beneath a FavouriteVenuesView
 * root. There is no inflate method, so bind always works on a view tree that has already been
 * built. It resolves the two children by id in order, then either returns the binding or throws a
 * NullPointerException whose message carries the first missing resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesView;

public final class FavouriteVenuesBinding implements ViewBinding {
    @NonNull
    private final FavouriteVenuesView rootView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FavouriteVenuesBinding(@NonNull FavouriteVenuesView rootView,
            @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public FavouriteVenuesView getRoot() {
        return rootView;
    }

    @NonNull
    public static FavouriteVenuesBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = 2131362180;
            // Only descendants of rootView are searched; a root that is not a ViewGroup yields
            // null here and reports this first id.
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362182;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The cast requires the root to be a FavouriteVenuesView; a different class throws
            // ClassCastException, not the missing-view error.
            return new FavouriteVenuesBinding((FavouriteVenuesView) rootView, recyclerView,
                    swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
