/*
 * Binds a card layout with a CardView root to its title text and icon, each found once by id. bind
 * looks up the title first and then the icon, and throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

public final class CardWithTextBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    private CardWithTextBinding(@NonNull CardView rootView,
                                @NonNull TextView title, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardWithTextBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // The normal exit is the return inside the block, so the lines after it run only when a
        // lookup came back null.
        missingId: {
            id = R.id.cardTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.cardIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Title and icon are known to be non-null here, which matches the @NonNull fields. The
            // root cast throws ClassCastException if the layout root is not a CardView.
            return new CardWithTextBinding((CardView) rootView, title, icon);
        }
        // getResourceName turns the numeric id held in id back into its package:type/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
