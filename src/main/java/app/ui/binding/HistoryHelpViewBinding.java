/*
 * Binds fifteen children of HistoryHelpView to final fields: a header, four image and text pairs
 * with plain views between them, and a footer ConstraintLayout. bind walks the IDs from top to
 * bottom, keeping id set to the lookup in progress. The first null result jumps past the
 * constructor to the error path, which throws with that ID's resource name. Only a tree containing
 * all fifteen IDs yields a binding, whose getRoot returns the HistoryHelpView cast from the bound
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpView;

public final class HistoryHelpViewBinding implements ViewBinding {
  private final HistoryHelpView rootView;

  /**
   * headerView and the view2 to view6 fields are typed as View, so their lookups accept any view
   * class with the matching ID.
   */
  public final View headerView;

  public final ImageView imageView1;

  public final TextView textView1;

  public final View view2;

  public final View view3;

  public final ImageView imageView2;

  public final TextView textView2;

  public final View view4;

  public final ImageView imageView3;

  public final TextView textView3;

  public final View view5;

  public final View view6;

  public final ImageView imageView4;

  public final TextView textView4;

  public final ConstraintLayout footerLayout;

  private HistoryHelpViewBinding(HistoryHelpView rootView, View headerView,
      ImageView imageView1, TextView textView1, View view2, View view3,
      ImageView imageView2, TextView textView2, View view4, ImageView imageView3,
      TextView textView3, View view5, View view6, ImageView imageView4,
      TextView textView4, ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.view2 = view2;
    this.view3 = view3;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.view4 = view4;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.view5 = view5;
    this.view6 = view6;
    this.imageView4 = imageView4;
    this.textView4 = textView4;
    this.footerLayout = footerLayout;
  }

  public static HistoryHelpViewBinding bind(View view) {
    int id;
    // Every lookup in this block either succeeds or breaks out; none is optional, so a layout
    // lacking even one of the fifteen IDs cannot be bound.
    missingId: {
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(view, id);
      if(headerView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(view, id);
      if(imageView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(view, id);
      if(textView1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(view, id);
      if(view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(view, id);
      if(view3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if(imageView2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if(textView2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(view, id);
      if(view4 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(view, id);
      if(imageView3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if(textView3 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(view, id);
      if(view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(view, id);
      if(view6 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(view, id);
      if(imageView4 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if(textView4 == null) {
        break missingId;
      }

      // Checked last, so a tree missing both footerLayout and an earlier ID reports the earlier
      // one; only the first failure is ever named.
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
      if(footerLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several neighbouring parameters
      // share a type, such as view5 and view6, so swapping them here would still compile but would
      // bind the wrong views.
      return new HistoryHelpViewBinding((HistoryHelpView) view, headerView, imageView1, textView1,
          view2, view3, imageView2, textView2, view4, imageView3, textView3, view5, view6,
          imageView4, textView4, footerLayout);
    }
    // For example, if textView3 is absent, nine lookups succeed, the tenth returns null, id equals
    // R.id.textView3 and the exception message ends with its resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public HistoryHelpView getRoot() {
    return rootView;
  }
}
