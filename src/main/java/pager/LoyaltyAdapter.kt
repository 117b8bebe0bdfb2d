/*
 * A growable adapter: pages are appended at run time, and after each addition the pager is told to
 * read the count again. As in the other pagers, each page object is its view.
 */
package pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lanroren.android.util.views.ScreenView

/**
 * Pages of the loyalty screen, in the order they are added; each page is titled by its view.
 */
class LoyaltyAdapter : PagerAdapter() {

    private val views = mutableListOf<View>()

    fun add(view: View) {
        views.add(view)
        // Without this, the pager would keep the old count and never show the new page.
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getCount(): Int = views.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        if (container.indexOfChild(view) == -1) {
            container.addView(view)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * A view that is not a ScreenView has no title (null).
     */
    override fun getPageTitle(position: Int): CharSequence? = (views[position] as? ScreenView)?.getTitle()
}
