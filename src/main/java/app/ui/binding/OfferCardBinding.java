/*
 * Binds a title, an icon and a subtitle inside a CardView root. bind checks the three children in
 * order through nested branches. Each missing child ends the call with a NullPointerException
 * built from its resource name, and the binding is constructed only in the innermost branch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferCardBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    private OfferCardBinding(@NonNull CardView root, @NonNull TextView title, @NonNull ImageView icon, @NonNull TextView subtitle) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static OfferCardBinding bind(@NonNull View view) {
        // id is kept equal to the literal passed to each lookup so the error message names
        // whichever lookup failed.
        int id = 2131362497;
        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362497);
        if (title == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = 2131362498;
            // The only image in the layout; a non-ImageView under this id throws
            // ClassCastException rather than the missing-view error.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362498);
            if (icon == null) {
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                id = 2131362499;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131362499);
                if (subtitle == null) {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    // Reached only when all three children exist; the root must be a CardView, or
                    // the cast throws ClassCastException.
                    return new OfferCardBinding((CardView) view, title, icon, subtitle);
                }
            }
        }
    }
}
