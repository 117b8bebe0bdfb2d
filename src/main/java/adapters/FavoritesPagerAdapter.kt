/*
 * Serves two ready-made views as pager pages; each page's key object is the view itself, so
 * isViewFromObject just compares the two.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The favourites pager's two pages: favourite orders (0) and favourite venues (1), titled for the
 * tab layout.
 */
class FavoritesPagerAdapter(
    private val ordersView: View,
    private val venuesView: View
) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getCount(): Int = 2

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = if (position == 0) ordersView else venuesView
        // The pager may ask again for a page whose view is still attached, so the view is added
        // only when missing; adding a view that already has a parent throws.
        if (container.indexOfChild(view) == -1) {
            container.addView(view)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Orders" else "Venues"
}
