/*
 * A fixed four-page adapter over views it is handed: each page object is the view itself, added to
 * the pager when it is instantiated and removed when it is destroyed.
 */
package pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lanroren.android.root.loggedin.favorites.FavoritesView
import com.lanroren.android.root.loggedin.home.HomeView
import com.lanroren.android.root.loggedin.loyalty.LoyaltyView
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryView

/**
 * The logged-in pager's pages, in the bottom navigation's order: home (0), favourites (1), orders
 * (2) and rewards (3).
 */
class LoggedInPagerAdapter(
    homeView: HomeView,
    favoritesView: FavoritesView,
    transactionHistoryView: TransactionHistoryView,
    loyaltyView: LoyaltyView
) : PagerAdapter() {

    /**
     * List order is page order, so index 2 is always the order history view.
     */
    private val views: List<View> = listOf(homeView, favoritesView, transactionHistoryView, loyaltyView)

    /**
     * Because the page objects are the views, a view belongs to a page only when it is that very
     * object.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getCount(): Int = views.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // A view already in the container is not added a second time.
        if (container.indexOfChild(view) == -1) {
            container.addView(view)
        }
        return view
    }

    /**
     * Removes the view from the pager but keeps it in the list, so instantiateItem can attach it
     * again later.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
