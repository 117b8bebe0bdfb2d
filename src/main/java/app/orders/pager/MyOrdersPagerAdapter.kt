/*
 * Shows two fixed pages in a ViewPager: the active view at position 0 and the history view at
 * position 1. The views are created by the caller, attached once and never removed.
 */
package app.orders.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lanroren.android.root.loggedin.transactionhistory.MyOrdersActiveView
import com.lanroren.android.root.loggedin.transactionhistory.MyOrdersHistoryView

class MyOrdersPagerAdapter(private val historyView: MyOrdersHistoryView, private val activeView: MyOrdersActiveView) : PagerAdapter() {

    /**
     * instantiateItem returns the page view itself as its key, so the key is matched against the
     * view directly.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getCount(): Int = 2

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = if (position == 0) activeView else historyView
        // The check prevents adding a view that already has this parent, which would throw an
        // exception when pages are reinstantiated.
        if (container.indexOfChild(view) == -1) {
            container.addView(view)
            // Dispatches insets again so the newly attached page receives them.
            container.requestApplyInsets()
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages stay attached to the container and are reused by instantiateItem.
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            "Active"
        } else {
            "History"
        }
    }
}
