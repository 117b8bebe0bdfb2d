/*
 * Property delegate that inflates a fragment's data-binding layout on first read and returns the
 * same cached binding afterwards.
 */
package app.ui.binding2

import kotlin.reflect.KProperty
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

class FragmentBindingDelegate<T : ViewDataBinding>(@LayoutRes private val layoutResId: Int) {

    /**
     * Never cleared, so the first inflated binding is reused for the delegate's whole life.
     */
    private var binding: ViewDataBinding? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        var binding = binding
        if (binding == null) {
            // The fragment view, null before onCreateView, serves only as parent for layout
            // params; attachToRoot false leaves the new view detached.
            binding = DataBindingUtil.inflate(thisRef.layoutInflater, layoutResId, thisRef.view as ViewGroup?, false)
            this.binding = binding
        }
        @Suppress("UNCHECKED_CAST")
        return binding!! as T
    }
}
