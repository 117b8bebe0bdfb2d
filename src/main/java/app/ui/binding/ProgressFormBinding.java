/*
 * Binds five children under a ConstraintLayout root: the views with ids reset_back, reset_email,
 * reset_submit, reset_status and reset_progress. inflate creates progress_form and passes its root
 * to bind. bind resolves the ids in that fixed order and stops at the first one not found with an
 * exception naming it, so it never builds a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;

/**
 * Binding of progress_form.xml: the reset-password panel of the logged-out screen.
 */
public final class ProgressFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText input;

  @NonNull
  public final Button overlay;

  @NonNull
  public final TextView status;

  @NonNull
  public final ProgressBar progress;

  private ProgressFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull EditText input, @NonNull Button overlay, @NonNull TextView status, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.icon = icon;
    this.input = input;
    this.overlay = overlay;
    this.status = status;
    this.progress = progress;
  }

  @NonNull
  public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, not the parent. Attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the one that failed. For
    // example, if reset_submit is absent, the exception names it and reset_status is never
    // searched.
    missingId: {
      id = R.id.reset_back;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.reset_email;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.reset_submit;
      Button overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.reset_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      id = R.id.reset_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The cast runs only after all five lookups succeed; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new ProgressFormBinding((ConstraintLayout) rootView, icon, input, overlay, status, progress);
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
