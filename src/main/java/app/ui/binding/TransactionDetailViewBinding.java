/*
 * Binds the transaction detail screen: sixteen child views, including a circular progress bar, a
 * recycler list, an inner content layout and a custom toolbar, each held in a public final field.
 * bind resolves them one by one in a fixed order and gives up at the first id with no matching
 * view below the root, reporting that id by resource name. The constructor is private and called
 * only after every lookup succeeds, so each field of a built binding refers to a found view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailView;
import com.lanroren.android.util.views.CustomBrivoBexToolbar;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

/**
 * The view binding class for {@link TransactionDetailView}
 */
public final class TransactionDetailViewBinding implements ViewBinding {

  @NonNull
  private final TransactionDetailView root;

  /**
   * Six fields are typed only as View, so code that needs more than View methods has to cast them
   * itself.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final View viewFifth;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Typed as the CircleProgressBar library class, so the view under its id must be that class or a
   * subclass for the assignment in bind to pass.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView textSecond;

  /**
   * Typed as EpoxyRecyclerView rather than plain RecyclerView, so callers can use its own API
   * without casting.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerList;

  @NonNull
  public final View viewSixth;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as the custom toolbar class. A layout that uses a class other than this or a subclass
   * under this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomBrivoBexToolbar toolbar;

  /**
   * Parameter order matches the lookup order in bind. When adding a view, keep the field,
   * parameter, lookup and constructor call in step.
   */
  private TransactionDetailViewBinding(@NonNull TransactionDetailView rootView,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird,
      @NonNull View viewFourth, @NonNull ImageView imageFirst, @NonNull TextView textFirst,
      @NonNull View viewFifth, @NonNull ImageView imageSecond,
      @NonNull CircleProgressBar progressBar, @NonNull TextView textSecond,
      @NonNull EpoxyRecyclerView recyclerList, @NonNull View viewSixth,
      @NonNull ImageView imageThird, @NonNull TextView textThird,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomBrivoBexToolbar toolbar) {
    this.root = rootView;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.imageFirst = imageFirst;
    this.textFirst = textFirst;
    this.viewFifth = viewFifth;
    this.imageSecond = imageSecond;
    this.progressBar = progressBar;
    this.textSecond = textSecond;
    this.recyclerList = recyclerList;
    this.viewSixth = viewSixth;
    this.imageThird = imageThird;
    this.textThird = textThird;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public TransactionDetailView getRoot() {
    return root;
  }

  @NonNull
  public static TransactionDetailViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // The first two ids stand apart from the run of consecutive ids that follows. The lookup
      // order, not the numbers, decides which missing view is reported.
      id = 2131362227;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131362386;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = 2131363447;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = 2131363448;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = 2131363449;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131363450;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131363451;
      View viewFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewFifth == null) {
        break missingId;
      }

      id = 2131363452;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131363453;
      // The cast to CircleProgressBar happens at this assignment, before the null check. A view of
      // another class under this id throws ClassCastException instead of reaching the missing-view
      // path.
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363454;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131363455;
      EpoxyRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131363456;
      View viewSixth = ViewBindings.findChildViewById(rootView, id);
      if (viewSixth == null) {
        break missingId;
      }

      id = 2131363457;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131363458;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131363459;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363460;
      CustomBrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Sixteen arguments, several of them the same View or ImageView type. A swapped pair would
      // compile and bind the wrong views, so keep this list aligned with the constructor.
      return new TransactionDetailViewBinding((TransactionDetailView) rootView, viewFirst,
          viewSecond, viewThird, viewFourth, imageFirst, textFirst, viewFifth, imageSecond,
          progressBar, textSecond, recyclerList, viewSixth, imageThird, textThird, contentLayout,
          toolbar);
    }
    // For example, if every view but the toolbar is found, id still holds 2131363460 here and the
    // exception names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
