/*
 * Binds the support screen's twenty child views into public final fields: images, plain views, two
 * Group helpers, an inner constraint layout and a compat linear layout. bind walks the ids in a
 * fixed order, stops at the first one absent below the root, and names it in a
 * NullPointerException; the root is cast to SupportView only when all twenty are found. The
 * lookups search each child's whole subtree, so views nested deeper are found the same way as
 * direct children. The root view itself is not matched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.support.SupportView;

/**
 * The view binding class for {@link SupportView}
 */
public final class SupportViewBinding implements ViewBinding {

  @NonNull
  private final SupportView root;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  /**
   * Declared as AppCompatImageView, narrower than the other images. The view under this id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageLarge;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final View viewFifth;

  /**
   * One of two Group helpers. Each is looked up like any other child even though it draws nothing
   * itself.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A LinearLayoutCompat from AppCompat. As with layoutContent, the cast to this type happens at
   * the assignment in bind.
   */
  @NonNull
  public final LinearLayoutCompat containerLayout;

  /**
   * Typed as AppCompatTextView, while subtitleText and footerText are plain TextView, so the
   * layout must keep this view at least that specific.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters follow the same order as the lookups in bind. When adding a view, keep the field,
   * parameter, lookup and constructor call in step.
   */
  private SupportViewBinding(@NonNull SupportView rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView imageFourth, @NonNull AppCompatImageView imageLarge,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird,
      @NonNull View viewFourth, @NonNull View viewFifth, @NonNull Group groupPrimary,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayoutCompat containerLayout,
      @NonNull AppCompatTextView titleText, @NonNull TextView subtitleText,
      @NonNull View dividerView, @NonNull Group groupSecondary, @NonNull ImageView imageLogo,
      @NonNull ImageView imageBadge, @NonNull TextView footerText) {
    this.root = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageLarge = imageLarge;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.viewFifth = viewFifth;
    this.groupPrimary = groupPrimary;
    this.layoutContent = layoutContent;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.groupSecondary = groupSecondary;
    this.imageLogo = imageLogo;
    this.imageBadge = imageBadge;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public SupportView getRoot() {
    return root;
  }

  @NonNull
  public static SupportViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so bind fails at this
      // first id and the message names it.
      id = 2131362124;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362130;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362170;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131363157;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = 2131363363;
      // The generic lookup casts to AppCompatImageView at this assignment, before the null check.
      // A view of another class under this id therefore throws ClassCastException instead of
      // taking the missing-view path.
      AppCompatImageView imageLarge = ViewBindings.findChildViewById(rootView, id);
      if (imageLarge == null) {
        break missingId;
      }

      id = 2131363364;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131363365;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = 2131363366;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = 2131363367;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = 2131363368;
      View viewFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewFifth == null) {
        break missingId;
      }

      id = 2131363369;
      // Groups are found by id like other views; this lookup does not check which views the group
      // refers to.
      Group groupPrimary = ViewBindings.findChildViewById(rootView, id);
      if (groupPrimary == null) {
        break missingId;
      }

      id = 2131363370;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131363371;
      LinearLayoutCompat containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131363372;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363373;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363374;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363375;
      Group groupSecondary = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondary == null) {
        break missingId;
      }

      id = 2131363553;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = 2131363554;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = 2131363555;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The argument order must match the
      // constructor, because many neighbours share the View or ImageView type and a swapped pair
      // would still compile.
      return new SupportViewBinding((SupportView) rootView, imageFirst, imageSecond, imageThird,
          imageFourth, imageLarge, viewFirst, viewSecond, viewThird, viewFourth, viewFifth,
          groupPrimary, layoutContent, containerLayout, titleText, subtitleText, dividerView,
          groupSecondary, imageLogo, imageBadge, footerText);
    }
    // id holds whichever lookup failed. For example, if only footerText is missing, every earlier
    // lookup passes and the message names 2131363555.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
