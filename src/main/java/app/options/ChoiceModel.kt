/*
 * Epoxy model for an option group header. Bind greys out the row when it is disabled. It turns min
 * and max into a selection rule shown as the title, with the group name in the subtitle below it.
 */
package app.options

import androidx.core.content.res.ResourcesCompat
import com.lanroren.android.R
import app.core.EpoxyViewHolder
import app.ui.binding.TitleSubtitleBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ChoiceModel : EpoxyModelWithHolder<EpoxyViewHolder>() {
    @set:JvmName("updateName")
    @EpoxyAttribute lateinit var name: String
    @set:JvmName("updateMin")
    @EpoxyAttribute var min: Int? = null
    @set:JvmName("updateMax")
    @EpoxyAttribute var max: Int? = null
    @get:JvmName("isEnabled")
    @EpoxyAttribute var enabled: Boolean = true

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = TitleSubtitleBinding.bind(holder.containerView)
        // Background and text colors are set in both branches so that a recycled row never keeps
        // the look of its previous enabled state.
        val backgroundRes = if (enabled) R.color.themeInputBackground else R.color.themeLightHint
        holder.containerView.setBackgroundResource(backgroundRes)

        val textColorRes = if (enabled) R.color.themeInputText else R.color.themeLightInactive
        val textColor = ResourcesCompat.getColor(holder.containerView.resources, textColorRes, null)
        binding.titleText.setTextColor(textColor)
        binding.subtitleText.setTextColor(textColor)

        binding.subtitleText.text = name

        // The order of the branches matters. With min null and max 3 the title is "CHOOSE UP TO
        // 3". With min 0 and max 3 the first branch wins, so the title is "CHOOSE UP TO 3" rather
        // than "CHOOSE 0 TO 3". Min 2 with max null gives "CHOOSE AT LEAST 2", min 2 with max 2
        // gives "CHOOSE 2", and min 1 with max 3 gives "CHOOSE 1 TO 3". Both null, or min 0 with
        // max null, gives an empty title.
        binding.titleText.text = when {
            (min == null || min == 0) && (max != null && max!! >= 1) -> "CHOOSE UP TO $max"
            (min != null && min!! >= 1) && max == null -> "CHOOSE AT LEAST $min"
            (min != null && max != null) && min!! >= max!! -> "CHOOSE $min"
            (min != null && max != null) && min!! < max!! -> "CHOOSE $min TO $max"
            else -> ""
        }
    }
}
