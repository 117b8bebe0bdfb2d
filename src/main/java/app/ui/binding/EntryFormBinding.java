/*
 * Binds an input field, a progress bar, a button and a label that sit under a ConstraintLayout
 * root. inflate builds the layout and passes it to bind. bind resolves the four children in order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EntryFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView label;

    private EntryFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
            @NonNull ProgressBar progress, @NonNull Button button, @NonNull TextView label) {
        this.rootView = rootView;
        this.input = input;
        this.progress = progress;
        this.button = button;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, the inflated view is added to parent by hand, so parent must
     * not be null then; the binding still wraps the inflated view, not parent.
     */
    @NonNull
    public static EntryFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558657, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EntryFormBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = 2131362809;
            // The generic return lets the result be assigned without an explicit cast; if a
            // different view class sits under this id, the assignment throws ClassCastException
            // instead of breaking out.
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = 2131362810;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362811;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362812;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Assumes the bound root is a ConstraintLayout; any other root class fails here even
            // when every child was found.
            return new EntryFormBinding((ConstraintLayout) rootView, input, progress, button,
                    label);
        }
        // Reached only by a break, so id still holds the value set just before the failed lookup;
        // if the input and progress bar are found but the button is not, the message names the
        // button's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
