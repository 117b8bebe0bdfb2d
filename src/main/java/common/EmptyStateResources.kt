/*
 * One drawable id that every empty-state screen reuses.
 */
package common

import com.lanroren.android.R

/**
 * The image the empty states share, so the empty screens look alike.
 */
object EmptyStateResources {
    fun emptyStateImage(): Int = R.drawable.empty_state_image
}
