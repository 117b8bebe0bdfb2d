/*
 * Binds a layout rooted in a ConstraintLayout to eight required children: a Button, a
 * LinearLayout, a CircleImageView, two EditTexts, a ProgressBar and two TextViews. inflate builds
 * the tree from the layout resource and passes it to bind; bind can also be called directly on a
 * tree inflated elsewhere. bind searches for each child in a fixed order. It either returns a
 * binding with every field set or throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanroren.android.R;
import com.lanroren.android.util.views.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances only hold views. Every field is final and assigned once in the private constructor, so
 * callers reach views only through the public fields and getRoot.
 */
public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  private FormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull LinearLayout contentLayout, @NonNull CircleImageView avatarImage,
      @NonNull EditText inputOne, @NonNull ProgressBar progressBar, @NonNull EditText inputTwo,
      @NonNull TextView errorText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.inputOne = inputOne;
    this.progressBar = progressBar;
    this.inputTwo = inputTwo;
    this.errorText = errorText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false, so the inflater uses parent only for layout parameters.
    // Attaching is done below by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.epoxy_form_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // The lookups run in field order. If both input_one and hint_text are missing, only input_one
    // is reported, because the first break ends the block.
    missingId: {
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.form_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.form_avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.input_one;
      EditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.input_two;
      EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type surfaces as ClassCastException only when
      // every child lookup has passed.
      return new FormBinding2((ConstraintLayout) rootView, submitButton, contentLayout, avatarImage,
          inputOne, progressBar, inputTwo, errorText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
