/*
 * Binds the store referral form under its StoreReferralsView root. The views are a logo,
 * description and title texts, four text inputs, and a text view used as the submit control. There
 * is no inflate, so the caller inflates and passes the root to bind. bind searches eight ids in
 * order and returns the binding only when all are present; otherwise it throws with the first
 * missing id's resource name.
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
import com.lanroren.android.root.loggedin.referrals.storereferrals.StoreReferralsView;

/**
 * Binding for store_referrals.xml: the store referral form.
 */
public final class StoreReferralsBinding implements ViewBinding {
  @NonNull
  private final StoreReferralsView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText storereferralRibStoreNameInput;

  @NonNull
  public final EditText storereferralRibStoreAddressInput;

  @NonNull
  public final EditText phoneInput;

  /**
   * Filled from the view with id storereferral_rib_email_input.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as TextView, so the submit control may be any TextView subclass in the layout, including
   * a Button.
   */
  @NonNull
  public final TextView submitButton;

  private StoreReferralsBinding(@NonNull StoreReferralsView rootView, @NonNull ImageView logo,
      @NonNull TextView descriptionText, @NonNull EditText storereferralRibStoreNameInput,
      @NonNull EditText storereferralRibStoreAddressInput, @NonNull EditText phoneInput,
      @NonNull EditText nameInput, @NonNull TextView titleText, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.descriptionText = descriptionText;
    this.storereferralRibStoreNameInput = storereferralRibStoreNameInput;
    this.storereferralRibStoreAddressInput = storereferralRibStoreAddressInput;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.titleText = titleText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public StoreReferralsView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreReferralsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view just searched for. For example, with
    // the phone input missing the message names storereferral_rib_phone_input, and the later ids
    // are not searched.
    missingId: {
      id = R.id.storereferral_rib_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.storereferral_rib_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.storereferral_rib_store_name_input;
      EditText storeNameInput = ViewBindings.findChildViewById(rootView, id);
      if (storeNameInput == null) {
        break missingId;
      }
      id = R.id.storereferral_rib_store_address_input;
      EditText storeAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressInput == null) {
        break missingId;
      }
      id = R.id.storereferral_rib_phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.storereferral_rib_email_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.storereferral_rib_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.storereferral_rib_submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // Arguments are positional: storeNameInput and storeAddressInput fill the
      // storereferralRib-prefixed fields. The StoreReferralsView cast throws ClassCastException
      // for any other root type.
      return new StoreReferralsBinding((StoreReferralsView) rootView, logo, descriptionText,
          storeNameInput, storeAddressInput, phoneInput, nameInput, titleText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
