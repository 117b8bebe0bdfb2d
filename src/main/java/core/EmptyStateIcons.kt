package core

import com.lanroren.android.R

/**
 * Icons of the list empty states.
 */
object EmptyStateIcons {
    /** Shown when the user has no favourite orders yet. */
    val favouriteOrderIcon: Int = R.drawable.ic_empty_state
}
