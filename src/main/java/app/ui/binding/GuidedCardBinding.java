/*
 * Binds a layout with a CardView root to sixteen required children: a Guideline, five ImageViews,
 * nine TextViews and one plain View. bind looks each one up under the root in a fixed sequence.
 * When all are present, it passes them to the private constructor in that same sequence. The first
 * absent child aborts the search and is reported by resource name in a NullPointerException. There
 * is no inflate method, so callers supply an already inflated tree and read it back through
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.lanroren.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field except the root is public and final. The root is private and exposed only through
 * getRoot, typed as CardView.
 */
public final class GuidedCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  /**
   * Parameters arrive in the same order in which bind finds the views. Many of them share the
   * ImageView or TextView type, so the compiler cannot tell if two of the same type are passed in
   * the wrong order.
   */
  private GuidedCardBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageOne, @NonNull TextView textOne, @NonNull ImageView imageTwo,
      @NonNull TextView textTwo, @NonNull ImageView imageThree, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull ImageView imageFour, @NonNull View dividerView,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull ImageView imageFive,
      @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageOne = imageOne;
    this.textOne = textOne;
    this.imageTwo = imageTwo;
    this.textTwo = textTwo;
    this.imageThree = imageThree;
    this.textThree = textThree;
    this.textFour = textFour;
    this.imageFour = imageFour;
    this.dividerView = dividerView;
    this.textFive = textFive;
    this.textSix = textSix;
    this.imageFive = imageFive;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // Every lookup follows one pattern: set id, search under the root, and break on null. This
    // leaves id pointing at the failed child when control reaches the exception below.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.card_divider_view;
      // The divider is typed only as View, so any view carrying this ID passes. The other lookups
      // throw ClassCastException at assignment if the view found has the wrong type.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.text_nine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      // Only here is the root cast to CardView, so a wrong root type fails only after all sixteen
      // lookups have succeeded.
      return new GuidedCardBinding((CardView) rootView, guideline, imageOne, textOne, imageTwo,
          textTwo, imageThree, textThree, textFour, imageFour, dividerView, textFive, textSix,
          imageFive, textSeven, textEight, textNine);
    }
    // getResourceName returns the full package:type/entry form, so a missing text_nine yields a
    // message ending in id/text_nine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
