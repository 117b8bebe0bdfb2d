/*
 * Holds typed references to the thirteen required children of a layout whose root is an
 * InsetAwareConstraintLayout: four corner icons with their companion views, a centre icon, a close
 * icon, two texts and a Guideline. The layout can be inflated here and then bound, or a view
 * inflated elsewhere can be bound directly. Both routes end in the same lookup, which returns a
 * complete binding or throws for the first child absent. Once built, the instance is only read:
 * every field is final, and getRoot returns the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.util.views.InsetAwareConstraintLayout;

public final class InsetLayoutBinding implements ViewBinding {
  @NonNull
  private final InsetAwareConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLeftIcon;

  @NonNull
  public final ImageView bottomRightIcon;

  @NonNull
  public final View bottomLeftView;

  @NonNull
  public final View bottomRightView;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView topLeftIcon;

  @NonNull
  public final View topLeftDivider;

  @NonNull
  public final ImageView topRightIcon;

  @NonNull
  public final View topRightDivider;

  /**
   * Takes the children in bind's lookup order, which differs from the field declarations;
   * closeIcon, for example, is the last argument here and also the last lookup there.
   */
  private InsetLayoutBinding(@NonNull InsetAwareConstraintLayout rootView,
      @NonNull ImageView bottomLeftIcon, @NonNull View bottomLeftView,
      @NonNull ImageView bottomRightIcon, @NonNull View bottomRightView,
      @NonNull Guideline guideline, @NonNull ImageView centerIcon, @NonNull View topLeftDivider,
      @NonNull View topRightDivider, @NonNull ImageView topLeftIcon,
      @NonNull ImageView topRightIcon, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.bottomLeftIcon = bottomLeftIcon;
    this.bottomLeftView = bottomLeftView;
    this.bottomRightIcon = bottomRightIcon;
    this.bottomRightView = bottomRightView;
    this.guideline = guideline;
    this.centerIcon = centerIcon;
    this.topLeftDivider = topLeftDivider;
    this.topRightDivider = topRightDivider;
    this.topLeftIcon = topLeftIcon;
    this.topRightIcon = topRightIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public InsetAwareConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent to the inflater while forcing attach to false lets the parent supply the root's
   * LayoutParams without adding it. Attaching is then done by hand, so bind always receives the
   * inflated root rather than the parent. parent may be null only when attachToParent is false,
   * because the manual addView dereferences it.
   */
  @NonNull
  public static InsetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the add means that a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Checks run in the order below, so when several children are absent the message names only the
   * earliest. The Guideline is looked up like any other child and must be present too.
   */
  @NonNull
  public static InsetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomLeftIcon;
      ImageView bottomLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftIcon == null) {
        break missingId;
      }

      id = R.id.bottomLeftView;
      View bottomLeftView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftView == null) {
        break missingId;
      }

      id = R.id.bottomRightIcon;
      ImageView bottomRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightIcon == null) {
        break missingId;
      }

      id = R.id.bottomRightView;
      View bottomRightView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.topLeftDivider;
      View topLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLeftDivider == null) {
        break missingId;
      }

      id = R.id.topRightDivider;
      View topRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (topRightDivider == null) {
        break missingId;
      }

      id = R.id.topLeftIcon;
      ImageView topLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (topLeftIcon == null) {
        break missingId;
      }

      id = R.id.topRightIcon;
      ImageView topRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (topRightIcon == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new InsetLayoutBinding((InsetAwareConstraintLayout) rootView, bottomLeftIcon,
          bottomLeftView, bottomRightIcon, bottomRightView, guideline, centerIcon, topLeftDivider,
          topRightDivider, topLeftIcon, topRightIcon, primaryText, secondaryText, closeIcon);
    }
    // Worked case: a layout with the four bottom views and the guideline but no centerIcon breaks
    // with id set to R.id.centerIcon, and the exception text ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
