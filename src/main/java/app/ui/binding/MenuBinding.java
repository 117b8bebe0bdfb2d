/*
 * Holds typed references to twenty-five required views of a menu whose root is a MenuView. bind
 * searches the root's descendants for each id in a fixed order and builds the object only after
 * all are found, so every field is non-null once constructed. Fourteen getters below return some
 * of those same field instances under other names; the rest are reached only through the public
 * fields. Nothing here sets listeners, text or visibility; callers act on the returned views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.menu.MenuView;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final MenuView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView txtGroup1;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imgIcon3;

  @NonNull
  public final TextView txtTitle3;

  @NonNull
  public final View divider7;

  @NonNull
  public final ImageView imgIcon4;

  @NonNull
  public final TextView txtTitle4;

  @NonNull
  public final View divider8;

  @NonNull
  public final ImageView imgIcon5;

  @NonNull
  public final TextView txtTitle5;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View divider9;

  @NonNull
  public final TextView txtGroup2;

  /**
   * Many parameters share a type (nine View, seven ImageView, seven TextView). Swapping two
   * arguments in the call from bind compiles but binds the wrong views, so keep this list and that
   * call in the same order.
   */
  private MenuBinding(@NonNull MenuView rootView, @NonNull ImageView btnClose,
      @NonNull ImageView imgBasket, @NonNull LinearLayout contentLayout, @NonNull View divider3,
      @NonNull View divider4, @NonNull TextView txtGroup1, @NonNull View divider6,
      @NonNull ImageView imgIcon1, @NonNull TextView txtTitle1, @NonNull View divider,
      @NonNull View divider2, @NonNull ImageView imgIcon2, @NonNull TextView txtTitle2,
      @NonNull View divider5, @NonNull ImageView imgIcon3, @NonNull TextView txtTitle3,
      @NonNull View divider7, @NonNull ImageView imgIcon4, @NonNull TextView txtTitle4,
      @NonNull View divider8, @NonNull ImageView imgIcon5, @NonNull TextView txtTitle5,
      @NonNull ConstraintLayout footerLayout, @NonNull View divider9, @NonNull TextView txtGroup2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBasket = imgBasket;
    this.contentLayout = contentLayout;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.txtGroup1 = txtGroup1;
    this.divider6 = divider6;
    this.imgIcon1 = imgIcon1;
    this.txtTitle1 = txtTitle1;
    this.divider = divider;
    this.divider2 = divider2;
    this.imgIcon2 = imgIcon2;
    this.txtTitle2 = txtTitle2;
    this.divider5 = divider5;
    this.imgIcon3 = imgIcon3;
    this.txtTitle3 = txtTitle3;
    this.divider7 = divider7;
    this.imgIcon4 = imgIcon4;
    this.txtTitle4 = txtTitle4;
    this.divider8 = divider8;
    this.imgIcon5 = imgIcon5;
    this.txtTitle5 = txtTitle5;
    this.footerLayout = footerLayout;
    this.divider9 = divider9;
    this.txtGroup2 = txtGroup2;
  }

  @Override
  @NonNull
  public MenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id at the first missing view in
    // this order. For example, if divider5 (the fourteenth) is missing, the thirteen views already
    // found are dropped, the remaining eleven are not searched, and the exception names divider5's
    // resource.
    missingId: {
      id = 2131362299;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = 2131362300;
      ImageView imgBasket = ViewBindings.findChildViewById(rootView, id);
      if (imgBasket == null) {
        break missingId;
      }

      id = 2131362761;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362762;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = 2131362763;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = 2131362764;
      TextView txtGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup1 == null) {
        break missingId;
      }

      id = 2131362765;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = 2131362766;
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = 2131362767;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = 2131362768;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362769;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131362770;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = 2131362771;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = 2131362772;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = 2131362773;
      ImageView imgIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon3 == null) {
        break missingId;
      }

      id = 2131362774;
      TextView txtTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle3 == null) {
        break missingId;
      }

      id = 2131362775;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = 2131362776;
      ImageView imgIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon4 == null) {
        break missingId;
      }

      id = 2131362777;
      TextView txtTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle4 == null) {
        break missingId;
      }

      id = 2131362778;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = 2131362779;
      ImageView imgIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon5 == null) {
        break missingId;
      }

      id = 2131362780;
      TextView txtTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle5 == null) {
        break missingId;
      }

      id = 2131362781;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362782;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = 2131362783;
      TextView txtGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup2 == null) {
        break missingId;
      }

      // The cast to MenuView fails with ClassCastException if the layout root is some other view
      // type, even after all lookups succeeded.
      return new MenuBinding((MenuView) rootView, btnClose, imgBasket, contentLayout, divider3,
          divider4, txtGroup1, divider6, imgIcon1, txtTitle1, divider, divider2, imgIcon2,
          txtTitle2, divider5, imgIcon3, txtTitle3, divider7, imgIcon4, txtTitle4, divider8,
          imgIcon5, txtTitle5, footerLayout, divider9, txtGroup2);
    }
    // getResourceName gives the package:type/entry name used in the message, and it throws if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The dimmed backdrop behind the sheet; a tap closes the menu. */
  @NonNull
  public View getFirstDivider() {
    // Returns the public field divider, the tenth lookup in bind, not divider3 or the other
    // numbered dividers; both access paths give the same instance.
    return divider;
  }

  /** The bottom sheet that holds the menu. */
  @NonNull
  public ConstraintLayout getMenuRibSheet() {
    // The name differs from the field: this is footerLayout, the twenty-third lookup and the only
    // ConstraintLayout child bound here.
    return footerLayout;
  }

  /** Where the profile header is placed. */
  @NonNull
  public LinearLayout getMenuRibContainer() {
    // Same instance as contentLayout, the third lookup and the only LinearLayout child bound here.
    return contentLayout;
  }

  /** The payments row. */
  @NonNull
  public View getSixthDivider() {
    // Same instance as divider6, the seventh lookup, typed as a plain View.
    return divider6;
  }

  /** The redeem-a-code row. */
  @NonNull
  public View getSeventhDivider() {
    // Same instance as divider7, the seventeenth lookup, found between txtTitle3 and imgIcon4.
    return divider7;
  }

  /** The refer-a-friend row. */
  @NonNull
  public View getEighthDivider() {
    // Same instance as divider8, the twentieth lookup, found between txtTitle4 and imgIcon5.
    return divider8;
  }

  /** The support row. */
  @NonNull
  public View getFooterDivider() {
    // Returns divider9, the twenty-fourth lookup. Despite the getter's name, it is not
    // footerLayout but a separate View found after it.
    return divider9;
  }

  /** Title of the history row. */
  @NonNull
  public TextView getFirstRowText() {
    // Same instance as txtTitle1, the ninth lookup; the row-title getters map in order to
    // txtTitle1 through txtTitle5.
    return txtTitle1;
  }

  /** Title of the loyalty row. */
  @NonNull
  public TextView getSecondRowText() {
    // Same instance as txtTitle2, the thirteenth lookup.
    return txtTitle2;
  }

  /** Title of the payments row. */
  @NonNull
  public TextView getThirdRowText() {
    // Same instance as txtTitle3, the sixteenth lookup.
    return txtTitle3;
  }

  /** Title of the redeem row. */
  @NonNull
  public TextView getFourthRowText() {
    // Same instance as txtTitle4, the nineteenth lookup.
    return txtTitle4;
  }

  /** Title of the refer row. */
  @NonNull
  public TextView getFifthRowText() {
    // Same instance as txtTitle5, the twenty-second lookup and the last title found before
    // footerLayout.
    return txtTitle5;
  }

  /** Title of the support row. */
  @NonNull
  public TextView getFooterText() {
    // Returns txtGroup2, the final lookup, so it is the view whose absence is checked last in
    // bind.
    return txtGroup2;
  }

  /** Title of the feedback group. */
  @NonNull
  public TextView getFirstLabel() {
    // Returns txtGroup1, the sixth lookup; txtGroup1 and txtGroup2 are the only TextViews here not
    // named txtTitle.
    return txtGroup1;
  }
}
