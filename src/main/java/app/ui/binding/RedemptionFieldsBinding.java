/*
 * Binds a view of the redemption view class to an icon, a code input, and hint, label and value
 * texts. bind finds redemptionFieldsIcon, codeInput, hintText, labelText and valueText in that
 * order. It builds the binding once all five are found and otherwise throws naming the first
 * missing id. The code input is stored in the field redemptionRibSecondaryCode.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.redemption.RedemptionView;

public final class RedemptionFieldsBinding implements ViewBinding {
    /**
     * Same root class as RedemptionBinding, but this binding reads a different set of ids from it.
     */
    @NonNull
    private final RedemptionView rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Assigned from the codeInput parameter, so it holds the view found under R.id.codeInput.
     */
    @NonNull
    public final EditText redemptionRibSecondaryCode;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    private RedemptionFieldsBinding(@NonNull RedemptionView rootView, @NonNull ImageView icon,
                                    @NonNull EditText codeInput, @NonNull TextView hintText,
                                    @NonNull TextView labelText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.icon = icon;
        this.redemptionRibSecondaryCode = codeInput;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public RedemptionView getRoot() {
        return rootView;
    }

    @NonNull
    public static RedemptionFieldsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.redemptionFieldsIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.codeInput;
            // The EditText assignment casts the found view; subclasses such as TextInputEditText
            // also pass.
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order of icon, codeInput, hintText,
            // labelText and valueText. The three TextView parameters in a row mean a swap would
            // still compile.
            return new RedemptionFieldsBinding((RedemptionView) rootView, icon, codeInput, hintText,
                    labelText, valueText);
        }
        // For example, a tree with the icon and codeInput but no hintText ends here with id equal
        // to R.id.hintText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
