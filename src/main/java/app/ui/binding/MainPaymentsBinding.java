/*
 * Binds the payments screen, whose root is a MainPaymentsView. Its toolbar, payment input, radio
 * buttons, groups, two Epoxy recycler views and many labels, icons and dividers become final
 * fields. There is no inflate method here, so callers must already hold the inflated root and pass
 * it to bind. bind walks the children in ascending ID order and returns the binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first absent ID.
 * The constructor copies each found view into its field, in a few cases under a different name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.root.loggedin.payments.ui.MainPaymentsView;
import com.lanroren.android.util.views.BrivoBexToolbar;

public final class MainPaymentsBinding implements ViewBinding {
    /**
     * The object bind received, cast to MainPaymentsView after all children were found. It is not
     * the same view as the field named root, which is a ConstraintLayout found among its
     * descendants.
     */
    @NonNull
    private final MainPaymentsView rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final View bottomIconLeftBox;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final EpoxyRecyclerView epoxyRecyclerView;

    @NonNull
    public final EditText etPaymentInput;

    @NonNull
    public final View etUnderline;

    @NonNull
    public final ImageView imageView32;

    /**
     * Group, like the other Group fields here, is a ConstraintLayout helper. Changing its
     * visibility changes the views it references in the layout; the Group draws nothing itself.
     */
    @NonNull
    public final Group itemPaymentOptions;

    @NonNull
    public final RadioButton paymentOption;

    @NonNull
    public final Group paymentOptionCheckout;

    @NonNull
    public final TextView paymentText;

    @NonNull
    public final Group paymentViewGroup;

    /**
     * Filled from the constructor parameter paymentViewRecyclerView. It and epoxyRecyclerView are
     * separate EpoxyRecyclerView children at distinct IDs, so content set on one does not appear
     * in the other.
     */
    @NonNull
    public final EpoxyRecyclerView paymentList;

    /**
     * A ConstraintLayout child of rootView, looked up by ID like the others. It is not the object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View textView38;

    @NonNull
    public final TextView textView39;

    /**
     * Typed as ImageView, as is textView48, so only ImageView methods are reachable on it without
     * a cast.
     */
    @NonNull
    public final ImageView textView40;

    @NonNull
    public final View textView47;

    @NonNull
    public final ImageView textView48;

    @NonNull
    public final Group textView49;

    @NonNull
    public final TextView optionTitle;

    /**
     * One of three RadioButton fields, with paymentOption and textView54. Each is resolved
     * separately by ID, and nothing in this class links their checked states.
     */
    @NonNull
    public final RadioButton textView50;

    @NonNull
    public final Group textView51;

    @NonNull
    public final View textView52;

    @NonNull
    public final Group textView53;

    @NonNull
    public final RadioButton textView54;

    @NonNull
    public final View textView55;

    @NonNull
    public final BrivoBexToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView toptx;

    @NonNull
    public final TextView txTotal;

    @NonNull
    public final TextView txtError;

    @NonNull
    public final TextView txtPaymentHint;

    @NonNull
    public final TextView txtSelectedTitle;

    @NonNull
    public final TextView txtTotalPayment;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtNote;

    /**
     * Assigned from the constructor parameter txtFooter, which is also the local's name in bind,
     * so searches for txtFooter will not find this field.
     */
    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView viewPriceBreakdown;

    @NonNull
    public final TextView voucherLetter;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView trailingIcon;

    /**
     * Takes the root and every child by position. Many neighbouring parameters share the type View
     * or TextView, so swapping two arguments in bind's call still compiles but binds the wrong
     * views. Each argument is stored as given, with no checks of its own.
     */
    private MainPaymentsBinding(@NonNull MainPaymentsView rootView, @NonNull ImageView backIcon,
                                @NonNull View bottomIconLeftBox, @NonNull View dividerLine,
                                @NonNull View firstDivider, @NonNull View secondDivider,
                                @NonNull View thirdDivider, @NonNull View headerDivider,
                                @NonNull ImageView bottomIcon,
                                @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull EditText etPaymentInput,
                                @NonNull View etUnderline, @NonNull ImageView imageView32,
                                @NonNull Group itemPaymentOptions, @NonNull RadioButton paymentOption,
                                @NonNull Group paymentOptionCheckout, @NonNull TextView paymentText,
                                @NonNull Group paymentViewGroup,
                                @NonNull EpoxyRecyclerView paymentViewRecyclerView,
                                @NonNull ConstraintLayout root, @NonNull View textView38,
                                @NonNull TextView textView39, @NonNull ImageView textView40,
                                @NonNull View textView47, @NonNull ImageView textView48,
                                @NonNull Group textView49, @NonNull TextView optionTitle,
                                @NonNull RadioButton textView50,
                                @NonNull Group textView51, @NonNull View textView52,
                                @NonNull Group textView53, @NonNull RadioButton textView54,
                                @NonNull View textView55, @NonNull BrivoBexToolbar toolbar,
                                @NonNull TextView toolbarTitle, @NonNull TextView toptx,
                                @NonNull TextView txTotal, @NonNull TextView txtError,
                                @NonNull TextView txtPaymentHint, @NonNull TextView txtSelectedTitle,
                                @NonNull TextView txtTotalPayment,
                                @NonNull TextView txtSubtitle, @NonNull TextView txtDescription,
                                @NonNull TextView txtNote, @NonNull TextView txtFooter,
                                @NonNull TextView viewPriceBreakdown,
                                @NonNull TextView voucherLetter, @NonNull ImageView endIcon,
                                @NonNull View bottomDivider, @NonNull ImageView trailingIcon) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.bottomIconLeftBox = bottomIconLeftBox;
        this.dividerLine = dividerLine;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.headerDivider = headerDivider;
        this.bottomIcon = bottomIcon;
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.etPaymentInput = etPaymentInput;
        this.etUnderline = etUnderline;
        this.imageView32 = imageView32;
        this.itemPaymentOptions = itemPaymentOptions;
        this.paymentOption = paymentOption;
        this.paymentOptionCheckout = paymentOptionCheckout;
        this.paymentText = paymentText;
        this.paymentViewGroup = paymentViewGroup;
        this.paymentList = paymentViewRecyclerView;
        this.root = root;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView49 = textView49;
        this.optionTitle = optionTitle;
        this.textView50 = textView50;
        this.textView51 = textView51;
        this.textView52 = textView52;
        this.textView53 = textView53;
        this.textView54 = textView54;
        this.textView55 = textView55;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.toptx = toptx;
        this.txTotal = txTotal;
        this.txtError = txtError;
        this.txtPaymentHint = txtPaymentHint;
        this.txtSelectedTitle = txtSelectedTitle;
        this.txtTotalPayment = txtTotalPayment;
        this.txtSubtitle = txtSubtitle;
        this.txtDescription = txtDescription;
        this.txtNote = txtNote;
        this.footerText = txtFooter;
        this.viewPriceBreakdown = viewPriceBreakdown;
        this.voucherLetter = voucherLetter;
        this.endIcon = endIcon;
        this.bottomDivider = bottomDivider;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Narrows ViewBinding's View return type to MainPaymentsView, so callers reach that class's
     * methods without a cast.
     */
    @Override
    @NonNull
    public MainPaymentsView getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a MainPaymentsView whose descendants include every ID below. The
     * cast of the root is made only after the last lookup succeeds, so a missing child is reported
     * ahead of a wrong root class. Each found view is cast implicitly to its local's declared
     * type; a layout view of an incompatible class fails that assignment with a
     * ClassCastException.
     */
    @NonNull
    public static MainPaymentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the ID that
            // failed. For example, if backIcon is found but bottomIconLeftBox is not, id was last
            // set to 2131361915, and the message names that resource rather than backIcon's.
            id = 2131361914;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = 2131361915;
            View bottomIconLeftBox = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconLeftBox == null) {
                break missingId;
            }

            id = 2131361923;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = 2131362105;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = 2131362106;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = 2131362107;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            id = 2131362698;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = 2131362998;
            ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon == null) {
                break missingId;
            }

            // This lookup and paymentViewRecyclerView's further down both yield an
            // EpoxyRecyclerView, at different IDs. They end up in the fields epoxyRecyclerView and
            // paymentList respectively.
            id = 2131363084;
            EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (epoxyRecyclerView == null) {
                break missingId;
            }

            id = 2131363085;
            EditText etPaymentInput = ViewBindings.findChildViewById(rootView, id);
            if (etPaymentInput == null) {
                break missingId;
            }

            id = 2131363086;
            View etUnderline = ViewBindings.findChildViewById(rootView, id);
            if (etUnderline == null) {
                break missingId;
            }

            id = 2131363087;
            ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
            if (imageView32 == null) {
                break missingId;
            }

            // findChildViewById finds a Group like any other view, since Group is itself a View in
            // the hierarchy. The same holds for the other Group lookups below.
            id = 2131363088;
            Group itemPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (itemPaymentOptions == null) {
                break missingId;
            }

            id = 2131363089;
            RadioButton paymentOption = ViewBindings.findChildViewById(rootView, id);
            if (paymentOption == null) {
                break missingId;
            }

            id = 2131363090;
            Group paymentOptionCheckout = ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionCheckout == null) {
                break missingId;
            }

            id = 2131363091;
            TextView paymentText = ViewBindings.findChildViewById(rootView, id);
            if (paymentText == null) {
                break missingId;
            }

            id = 2131363092;
            Group paymentViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (paymentViewGroup == null) {
                break missingId;
            }

            // This local goes to the constructor's paymentViewRecyclerView parameter and is stored
            // as paymentList.
            id = 2131363093;
            EpoxyRecyclerView paymentViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paymentViewRecyclerView == null) {
                break missingId;
            }

            // The search covers the children of rootView and their subtrees but never rootView
            // itself, and it returns null if rootView is not a ViewGroup. This ConstraintLayout
            // must therefore sit below the MainPaymentsView root.
            id = 2131363094;
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = 2131363095;
            View textView38 = ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = 2131363096;
            TextView textView39 = ViewBindings.findChildViewById(rootView, id);
            if (textView39 == null) {
                break missingId;
            }

            id = 2131363097;
            ImageView textView40 = ViewBindings.findChildViewById(rootView, id);
            if (textView40 == null) {
                break missingId;
            }

            id = 2131363098;
            View textView47 = ViewBindings.findChildViewById(rootView, id);
            if (textView47 == null) {
                break missingId;
            }

            id = 2131363099;
            ImageView textView48 = ViewBindings.findChildViewById(rootView, id);
            if (textView48 == null) {
                break missingId;
            }

            id = 2131363100;
            Group textView49 = ViewBindings.findChildViewById(rootView, id);
            if (textView49 == null) {
                break missingId;
            }

            id = 2131363101;
            TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
            if (optionTitle == null) {
                break missingId;
            }

            id = 2131363102;
            RadioButton textView50 = ViewBindings.findChildViewById(rootView, id);
            if (textView50 == null) {
                break missingId;
            }

            id = 2131363103;
            Group textView51 = ViewBindings.findChildViewById(rootView, id);
            if (textView51 == null) {
                break missingId;
            }

            id = 2131363104;
            View textView52 = ViewBindings.findChildViewById(rootView, id);
            if (textView52 == null) {
                break missingId;
            }

            id = 2131363105;
            Group textView53 = ViewBindings.findChildViewById(rootView, id);
            if (textView53 == null) {
                break missingId;
            }

            id = 2131363106;
            RadioButton textView54 = ViewBindings.findChildViewById(rootView, id);
            if (textView54 == null) {
                break missingId;
            }

            id = 2131363107;
            View textView55 = ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            id = 2131363108;
            // The toolbar must be a BrivoBexToolbar in the layout. Any other class fails the
            // implicit cast.
            BrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363109;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = 2131363471;
            TextView toptx = ViewBindings.findChildViewById(rootView, id);
            if (toptx == null) {
                break missingId;
            }

            id = 2131363472;
            TextView txTotal = ViewBindings.findChildViewById(rootView, id);
            if (txTotal == null) {
                break missingId;
            }

            id = 2131363473;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = 2131363474;
            TextView txtPaymentHint = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentHint == null) {
                break missingId;
            }

            id = 2131363475;
            TextView txtSelectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectedTitle == null) {
                break missingId;
            }

            id = 2131363476;
            TextView txtTotalPayment = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalPayment == null) {
                break missingId;
            }

            id = 2131363477;
            TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtitle == null) {
                break missingId;
            }

            id = 2131363478;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = 2131363479;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = 2131363480;
            TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
            if (txtFooter == null) {
                break missingId;
            }

            id = 2131363481;
            TextView viewPriceBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (viewPriceBreakdown == null) {
                break missingId;
            }

            id = 2131363482;
            TextView voucherLetter = ViewBindings.findChildViewById(rootView, id);
            if (voucherLetter == null) {
                break missingId;
            }

            id = 2131363483;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            // This divider is one of several plain View dividers, each at its own ID. Their shared
            // type means the compiler cannot catch two of them being passed in swapped positions.
            id = 2131363522;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = 2131363537;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly, which is also the lookup
            // order above. When a view is added or removed, the parameter, the field assignment,
            // the lookup and this call must all change together.
            return new MainPaymentsBinding((MainPaymentsView) rootView, backIcon,
                    bottomIconLeftBox, dividerLine, firstDivider, secondDivider, thirdDivider,
                    headerDivider, bottomIcon, epoxyRecyclerView,
                    etPaymentInput, etUnderline, imageView32, itemPaymentOptions, paymentOption,
                    paymentOptionCheckout, paymentText, paymentViewGroup, paymentViewRecyclerView,
                    root, textView38, textView39, textView40, textView47, textView48, textView49,
                    optionTitle, textView50, textView51, textView52, textView53, textView54, textView55,
                    toolbar, toolbarTitle, toptx, txTotal, txtError, txtPaymentHint, txtSelectedTitle,
                    txtTotalPayment, txtSubtitle, txtDescription, txtNote, txtFooter,
                    viewPriceBreakdown, voucherLetter, endIcon, bottomDivider, trailingIcon);
        }
        // Reached only through a break, so id is the ID of the first child not found.
        // getResourceName gives that ID's resource name for the message, or throws
        // Resources.NotFoundException if the ID is missing from rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is thrown rather than returned as null, so callers of bind never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
