/*
 * Gives typed access to the two text views of a discount row whose root is a HistoryDiscountView.
 * bind looks up the amount view first, then the title. It builds the binding only when both are
 * present, and otherwise throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy.HistoryDiscountView;

public final class HistoryDiscountBinding implements ViewBinding {
    @NonNull
    private final HistoryDiscountView rootView;

    @NonNull
    public final TextView discountAmount;

    @NonNull
    public final TextView discountTitle;

    private HistoryDiscountBinding(@NonNull HistoryDiscountView rootView,
            @NonNull TextView discountAmount, @NonNull TextView discountTitle) {
        this.rootView = rootView;
        this.discountAmount = discountAmount;
        this.discountTitle = discountTitle;
    }

    @Override
    @NonNull
    public HistoryDiscountView getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryDiscountBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the ID of the missing
        // view. If the amount is found but the title is not, id holds 2131362373, and the message
        // names that resource.
        missingId: {
            id = 2131362372;
            TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
            if (discountAmount == null) {
                break missingId;
            }

            id = 2131362373;
            TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
            if (discountTitle == null) {
                break missingId;
            }

            // The root cast comes after both lookups. A root of another class whose children are
            // also missing therefore fails with the NullPointerException below, not a
            // ClassCastException.
            return new HistoryDiscountBinding((HistoryDiscountView) rootView, discountAmount, discountTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
