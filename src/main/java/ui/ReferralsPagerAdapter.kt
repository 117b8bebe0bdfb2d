/*
 * A fixed two-page adapter over the views it is given. Its titles start empty and are set later,
 * and each title setter makes the pager redraw its titles.
 */
package ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The two referral pages: friend referrals first, store referrals second, each titled from the
 * referral config.
 */
class ReferralsPagerAdapter(private val friendView: View, private val storeView: View) : PagerAdapter() {

    /**
     * Empty until the referral config sets them, so the tabs show blank until then.
     */
    private var friendTitle: String = ""
    private var storeTitle: String = ""

    fun setFriendTitle(title: String) {
        friendTitle = title
        notifyDataSetChanged()
    }

    fun setStoreTitle(title: String) {
        storeTitle = title
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    /**
     * Always 2, whatever the titles hold.
     */
    override fun getCount(): Int = 2

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Any position other than 0 gives the store page.
        val view = if (position == 0) friendView else storeView
        // Pages are kept attached; adding an attached view again throws.
        if (container.indexOfChild(view) == -1) {
            container.addView(view)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages stay attached to the container and are reused by instantiateItem.
    }

    /**
     * As in instantiateItem, position 0 is the friend page and any other position is the store
     * page.
     */
    override fun getPageTitle(position: Int): CharSequence = if (position == 0) friendTitle else storeTitle
}
