/*
 * Binds the top-up plans screen, rooted at the top-up plans view class, to a RecyclerView list and
 * a toolbar. bind finds topupPlansList and then topupPlansToolbar, and throws naming the first
 * absent id. Otherwise it builds the binding with the root cast to that view class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.payments.ui.TopupPlansView;
import com.lanroren.android.util.views.BrivoBexToolbar;

public final class TopupPlansBinding implements ViewBinding {
    @NonNull
    private final TopupPlansView rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final BrivoBexToolbar toolbar;

    private TopupPlansBinding(@NonNull TopupPlansView rootView, @NonNull RecyclerView list,
                              @NonNull BrivoBexToolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public TopupPlansView getRoot() {
        return rootView;
    }

    @NonNull
    public static TopupPlansBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.topupPlansList;
            // The assignment casts to RecyclerView, and the list must be found before the toolbar
            // is searched at all.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.topupPlansToolbar;
            BrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Both children exist here, so only the root cast can still fail.
            return new TopupPlansBinding((TopupPlansView) rootView, list, toolbar);
        }
        // For example, a missing toolbar gives a message ending in the resource name for
        // topupPlansToolbar, such as <package>:id/topupPlansToolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
