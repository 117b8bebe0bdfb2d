/*
 * Collects seven child views of a constraint layout, including a Group helper, into final public
 * fields that are set once at bind time. bind looks up each id in a fixed order, stops at the
 * first one not found, and turns that id into its resource name for a NullPointerException. The
 * root is cast and the binding built only when all seven are present, so a caller never sees a
 * partly filled instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The view binding class for a {@link ConstraintLayout} with text views and a group.
 */
public final class ConstraintDetailBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which returns the same view passed to bind, narrowed
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final TextView textFirst;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than holding
   * children, but it still needs its own id here or bind fails.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final TextView textFourth;

  private ConstraintDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View viewFirst,
      @NonNull TextView textFirst, @NonNull Group group, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull View viewSecond, @NonNull TextView textFourth) {
    this.root = rootView;
    this.viewFirst = viewFirst;
    this.textFirst = textFirst;
    this.group = group;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.viewSecond = viewSecond;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = 2131361923;
      // findChildViewById is generic, so its result is assigned to View here and to narrower types
      // below without a written cast. A view of the wrong class under one of the narrower ids
      // fails with ClassCastException at that assignment.
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131362455;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131362456;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131362457;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131362458;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131362459;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = 2131363148;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // The cast comes last, after every child is found. If rootView is not a ConstraintLayout,
      // this throws ClassCastException rather than the missing-view error.
      return new ConstraintDetailBinding((ConstraintLayout) rootView, viewFirst, textFirst, group,
          textSecond, textThird, viewSecond, textFourth);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
