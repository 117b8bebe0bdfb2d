/*
 * Binds an empty-state row to its icon, title and subtitle. The root is not a plain layout but the
 * transaction-history empty-state class itself, so bind works only on a view of that class.
 * Lookups run in the order icon, title, subtitle. The first one missing stops the search, and its
 * id is named in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.transactionhistory.epoxy.TransactionHistoryEmptyStateEpoxyModel;

public final class EmptyStateBinding2 implements ViewBinding {
    @NonNull
    private final TransactionHistoryEmptyStateEpoxyModel rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private EmptyStateBinding2(@NonNull TransactionHistoryEmptyStateEpoxyModel rootView,
                               @NonNull ImageView icon, @NonNull TextView titleText,
                               @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public TransactionHistoryEmptyStateEpoxyModel getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding2 bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The icon is looked up first. If both the icon and the title are absent, only
            // emptyStateIcon is reported, because the search stops at the first null.
            id = R.id.emptyStateIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.emptyStateTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The subtitle is searched only after the icon and title have both been found.
            id = R.id.emptyStateSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed any other view type, even when
            // all three children exist.
            return new EmptyStateBinding2((TransactionHistoryEmptyStateEpoxyModel) rootView, icon,
                    titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
