/*
 * Binds a row whose root is the transaction-detail total view class to its single TextView, found
 * under R.id.totalText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy.TotalView;

public final class TotalBinding implements ViewBinding {
    @NonNull
    private final TotalView rootView;

    @NonNull
    public final TextView totalText;

    private TotalBinding(@NonNull TotalView rootView, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public TotalView getRoot() {
        return rootView;
    }

    @NonNull
    public static TotalBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.totalText;
            // This is the only lookup; if it returns null, the thrown message names totalText.
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The cast requires bind to be called on the total view class. Any other root throws
            // ClassCastException even when totalText is present.
            return new TotalBinding((TotalView) rootView, totalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
