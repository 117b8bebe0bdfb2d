/*
 * Binds a SortSettingSelectorView to eight children: a header text, three radio buttons, three
 * plain views and a ConstraintLayout. bind looks these up beneath the root in a fixed order and
 * throws with the resource name of the first one missing. Otherwise it hands them to the private
 * constructor. bind and the constructor call the radio buttons firstOption, secondOption and
 * thirdOption, but the public fields have other names, and the link between the two is made only
 * in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorView;

public final class SortSettingSelectorViewBinding implements ViewBinding {
  @NonNull
  private final SortSettingSelectorView rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final RadioButton sortsettingselectorRibProgress;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RadioButton sortsettingselectorRibDistance;

  @NonNull
  public final RadioButton sortsettingselectorRibName;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ConstraintLayout sortsettingselectorRibSheet;

  /**
   * Mapping: firstOption goes to sortsettingselectorRibProgress, secondOption to
   * sortsettingselectorRibDistance, thirdOption to sortsettingselectorRibName, and container to
   * sortsettingselectorRibSheet.
   */
  private SortSettingSelectorViewBinding(@NonNull SortSettingSelectorView rootView,
      @NonNull TextView headerText, @NonNull View firstDivider, @NonNull RadioButton firstOption,
      @NonNull View headerDivider, @NonNull RadioButton secondOption,
      @NonNull RadioButton thirdOption, @NonNull View thirdDivider,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.firstDivider = firstDivider;
    this.sortsettingselectorRibProgress = firstOption;
    this.headerDivider = headerDivider;
    this.sortsettingselectorRibDistance = secondOption;
    this.sortsettingselectorRibName = thirdOption;
    this.thirdDivider = thirdDivider;
    this.sortsettingselectorRibSheet = container;
  }

  @NonNull
  public static SortSettingSelectorViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // headerText is looked up first, so when every child is missing, the message names the
      // header's resource.
      id = 2131362507;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131363304;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131363305;
      RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = 2131363306;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = 2131363307;
      RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = 2131363308;
      RadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = 2131363309;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131363310;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The three RadioButton arguments share a type, as do the three View arguments, so their
      // order here is the only thing tying each one to its field; swapping two would still
      // compile.
      return new SortSettingSelectorViewBinding((SortSettingSelectorView) rootView, headerText,
          firstDivider, firstOption, headerDivider, secondOption, thirdOption, thirdDivider,
          container);
    }
    // Reached only after a break, with id holding the missing child's value, which getResourceName
    // converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public SortSettingSelectorView getRoot() {
    return rootView;
  }
}
