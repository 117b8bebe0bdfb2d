/*
 * Binds a card layout whose CardView root holds a single Widget child, exposed as roktWidget. bind
 * finds that child by ID and throws a NullPointerException naming the ID if it is absent.
 * Otherwise it casts the root to CardView and returns the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltetia.roktsdk.Widget;

public final class RoktWidgetBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Widget roktWidget;

    private RoktWidgetBinding(@NonNull CardView rootView, @NonNull Widget roktWidget) {
        this.rootView = rootView;
        this.roktWidget = roktWidget;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RoktWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131363225;
            Widget roktWidget = ViewBindings.findChildViewById(rootView, id);
            if (roktWidget == null) {
                break missingId;
            }

            // The CardView cast happens only after the widget is found. A root of another class
            // therefore fails here with a ClassCastException rather than with the missing-view
            // error.
            return new RoktWidgetBinding((CardView) rootView, roktWidget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
