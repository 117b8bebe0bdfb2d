package core

import com.lanroren.android.R

/**
 * Images the history lists share.
 */
object ImageResources {
    /** The image of an empty list. */
    fun emptyStateImage(): Int = R.drawable.empty_state_image
}
