/*
 * Binds the options panel of the stats layout under a ConstraintLayout root: a back image, a
 * caption and four text rows. Field names differ from the ids: first is options_email, second
 * options_facebook, third options_google and value options_forgot_password. inflate builds the
 * layout and passes it to bind, which throws with the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;

/**
 * Binding of stats.xml: the sign-in options panel of the logged-out screen.
 */
public final class StatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView value;

  private StatsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView caption, @NonNull TextView first, @NonNull TextView second, @NonNull TextView third, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.caption = caption;
    this.first = first;
    this.second = second;
    this.third = third;
    this.value = value;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the panel's root rather than the parent. The addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the exception below names exactly the absent view. The
    // lookup order is options_back, caption, email, facebook, google, forgot_password.
    missingId: {
      id = R.id.options_back;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.options_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }
      id = R.id.options_email;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      id = R.id.options_facebook;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      id = R.id.options_google;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      id = R.id.options_forgot_password;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      // Every field is non-null here; a root of a type other than ConstraintLayout fails at this
      // cast with ClassCastException.
      return new StatsBinding((ConstraintLayout) rootView, icon, caption, first, second, third, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
