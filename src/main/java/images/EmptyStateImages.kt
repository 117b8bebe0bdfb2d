/*
 * Returns one fixed drawable resource id, the same for every empty or error state.
 */
package images

import com.lanroren.android.R

/**
 * The picture that empty and error states of the home list show.
 */
object EmptyStateImages {

    fun imageRes(): Int = R.drawable.empty_state_image
}
