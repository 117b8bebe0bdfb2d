package core

import androidx.annotation.DrawableRes
import com.lanroren.android.R

/**
 * The pictures that screens show for states rather than for content.
 */
object ResourceIcons {

    /** Shown on a list that has nothing in it. */
    @DrawableRes
    fun emptyStateIcon(): Int = R.drawable.ic_empty_state
}
