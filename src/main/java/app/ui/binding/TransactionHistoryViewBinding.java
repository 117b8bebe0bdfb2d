/*
 * Binds the transaction history screen's guideline, tab layout and view pager beneath a
 * TransactionHistoryView root. bind checks the three ids in order, throws a NullPointerException
 * naming the first absent one, and casts the root only when all three are present.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryView;
import com.google.android.material.tabs.TabLayout;

/**
 * The view binding class for {@link TransactionHistoryView}
 */
public final class TransactionHistoryViewBinding implements ViewBinding {

  /**
   * getRoot returns this same instance typed as TransactionHistoryView, so callers get the screen
   * view without casting.
   */
  @NonNull
  private final TransactionHistoryView root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private TransactionHistoryViewBinding(@NonNull TransactionHistoryView rootView,
      @NonNull Guideline guideline, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.guideline = guideline;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public TransactionHistoryView getRoot() {
    return root;
  }

  @NonNull
  public static TransactionHistoryViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // If the guideline is missing, the later two lookups never run, so a layout missing several
      // of these views reports only the first.
      id = 2131362237;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362925;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362926;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A rootView of any other class fails this cast with ClassCastException even though all its
      // children matched.
      return new TransactionHistoryViewBinding((TransactionHistoryView) rootView, guideline,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
