/*
 * Binds the parts of a verification form under a ConstraintLayout root: an input field, a progress
 * bar, four text views and a submit button. inflate builds the layout and passes it to bind. bind
 * resolves the seven children in field order inside one labeled block. Any missing child breaks
 * out to a single error path that throws a NullPointerException naming the id that failed, so a
 * returned binding always has all seven fields set.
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

public final class VerificationFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final Button submitButton;

    private VerificationFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
            @NonNull ProgressBar progress, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView messageView,
            @NonNull TextView footerView, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.input = input;
        this.progress = progress;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.footerView = footerView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflated view is attached to parent by hand only when attachToParent is true, and parent
     * must then be non-null; either way bind gets the inflated view, not parent.
     */
    @NonNull
    public static VerificationFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the new view the parent's layout params
        // without adding it yet.
        View root = inflater.inflate(2131558658, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerificationFormBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Each lookup sets id first, so the error path reports exactly the id whose lookup
            // returned null.
            id = 2131362813;
            // Assignment to EditText performs the cast; a different view class under this id
            // throws ClassCastException rather than breaking out.
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = 2131362814;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362815;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362816;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362817;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = 2131362818;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = 2131362819;
            // The button is checked last, so a form missing only the button fails after the other
            // six children were found.
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though every child exists.
            return new VerificationFormBinding((ConstraintLayout) rootView, input, progress,
                    titleView, subtitleView, messageView, footerView, submitButton);
        }
        // For an id these resources do not know, getResourceName throws
        // Resources.NotFoundException before the NullPointerException can be built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
