/*
 * Wraps an inflated add-card layout, whose root must be a MainAddCardView, so callers reach 24 of
 * its child views through typed public final fields instead of repeated id lookups. Only the
 * static bind method creates an instance. It finds each child by resource id, stopping at the
 * first one that is absent, and then hands all of them to the private constructor. After that the
 * object holds only references and never changes. A missing view ends in a NullPointerException
 * that names the missing id, and a view of the wrong type ends in a ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.payments.ui.addcard.MainAddCardView;
import com.lanroren.android.util.views.BrivoBexToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set exactly once by the constructor, so a binding always reflects the
 * views that were present when bind ran.
 */
public final class AddCardBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its concrete type, so callers get
   * MainAddCardView members without casting.
   */
  @NonNull private final MainAddCardView rootView;

  /**
   * Holds the view that bind finds under the backgroundView id, not an id named after this field.
   */
  @NonNull public final View footerDivider;

  @NonNull public final View footerView;

  @NonNull public final View headerView;

  @NonNull public final ImageView helpIcon;

  @NonNull public final ImageView scanIcon;

  @NonNull public final View spinnerView;

  @NonNull public final BrivoBexToolbar toolbar;

  @NonNull public final View bottomView;

  /**
   * Holds the EditText found under the cardNumberInput id; the field name differs from the id and
   * from the constructor parameter.
   */
  @NonNull public final EditText paymentsRibAddcardCard;

  @NonNull public final ImageView cardNumberIcon;

  /**
   * Holds the EditText found under the cvvInput id.
   */
  @NonNull public final EditText paymentsRibAddcardCvv;

  @NonNull public final ImageView cvvIcon;

  @NonNull public final View dividerView;

  /**
   * Holds the EditText found under the expiryInput id.
   */
  @NonNull public final EditText paymentsRibAddcardExpiry;

  @NonNull public final ImageView expiryIcon;

  @NonNull public final View nameContainer;

  @NonNull public final View overlayView;

  @NonNull public final View progressView;

  @NonNull public final View saveButton;

  @NonNull public final TextView labelText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  @NonNull public final EditText postcodeInput;

  @NonNull public final View scanButtonView;

  /**
   * Private, so bind is the only way in, and a binding can exist only after all its lookups have
   * succeeded.
   */
  private AddCardBinding(
      @NonNull MainAddCardView rootView,
      @NonNull View footerDivider,
      @NonNull View footerView,
      @NonNull View headerView,
      @NonNull ImageView helpIcon,
      @NonNull ImageView scanIcon,
      @NonNull View spinnerView,
      @NonNull BrivoBexToolbar toolbar,
      @NonNull View bottomView,
      @NonNull EditText cardNumberInput,
      @NonNull ImageView cardNumberIcon,
      @NonNull EditText cvvInput,
      @NonNull ImageView cvvIcon,
      @NonNull View dividerView,
      @NonNull EditText expiryInput,
      @NonNull ImageView expiryIcon,
      @NonNull View nameContainer,
      @NonNull View overlayView,
      @NonNull View progressView,
      @NonNull View saveButton,
      @NonNull TextView labelText,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText,
      @NonNull EditText postcodeInput,
      @NonNull View scanButtonView) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.footerView = footerView;
    this.headerView = headerView;
    this.helpIcon = helpIcon;
    this.scanIcon = scanIcon;
    this.spinnerView = spinnerView;
    this.toolbar = toolbar;
    this.bottomView = bottomView;
    // The constructor parameters cardNumberInput, cvvInput and expiryInput go into the
    // paymentsRibAddcard fields.
    this.paymentsRibAddcardCard = cardNumberInput;
    this.cardNumberIcon = cardNumberIcon;
    this.paymentsRibAddcardCvv = cvvInput;
    this.cvvIcon = cvvIcon;
    this.dividerView = dividerView;
    this.paymentsRibAddcardExpiry = expiryInput;
    this.expiryIcon = expiryIcon;
    this.nameContainer = nameContainer;
    this.overlayView = overlayView;
    this.progressView = progressView;
    this.saveButton = saveButton;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.postcodeInput = postcodeInput;
    this.scanButtonView = scanButtonView;
  }

  /**
   * Returns the root exactly as bind received it, with no further lookup.
   */
  @Override
  @NonNull
  public MainAddCardView getRoot() {
    return rootView;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById. That method searches the subtrees of
   * the root's direct children and never matches the root itself. If two children carry the same
   * id, the first one in child order wins.
   */
  @NonNull
  public static AddCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // A successful run reaches the return inside the block. Any break skips the return and falls
    // through to the throw below, with id still set to the lookup that failed.
    missingId:
    {
      // Lookups run in this fixed order, so when several views are missing only the first missing
      // one in this order is reported.
      id = R.id.backgroundView;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.addCardHeaderView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      View spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.addCardBottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.addCardLabelText;
      // The cast runs before the null check, and casting null succeeds. An absent view therefore
      // reaches the break, while a view of the wrong type throws ClassCastException at this line.
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.addCardDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      View nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.addCardSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.addCardTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardNumberInput;
      EditText cardNumberInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cardNumberIcon;
      ImageView cardNumberIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberIcon == null) {
        break missingId;
      }

      id = R.id.cvvInput;
      EditText cvvInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.cvvIcon;
      ImageView cvvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cvvIcon == null) {
        break missingId;
      }

      id = R.id.expiryInput;
      EditText expiryInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = R.id.expiryIcon;
      ImageView expiryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expiryIcon == null) {
        break missingId;
      }

      id = R.id.postcodeInput;
      EditText postcodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (postcodeInput == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.addCardToolbar;
      // The toolbar must be a BrivoBexToolbar or a subclass of it; a plain toolbar with this id
      // fails at this cast.
      BrivoBexToolbar toolbar = (BrivoBexToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.scanIcon;
      ImageView scanIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scanButtonView;
      View scanButtonView = ViewBindings.findChildViewById(rootView, id);
      if (scanButtonView == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups succeed. A root of another type therefore
      // throws ClassCastException here rather than earlier.
      return new AddCardBinding((MainAddCardView) rootView, footerDivider, footerView, headerView,
          helpIcon, scanIcon, spinnerView, toolbar, bottomView, cardNumberInput, cardNumberIcon,
          cvvInput, cvvIcon, dividerView, expiryInput, expiryIcon, nameContainer, overlayView,
          progressView, saveButton, labelText, subtitleText, titleText, postcodeInput,
          scanButtonView);
    }
    // Resources.getResourceName turns the numeric id into its full resource name, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
