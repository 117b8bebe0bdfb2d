package app.ads.home2

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.core.EpoxyViewHolder
import core.dpToPx
import core.getDisplaySize
import kotlin.math.roundToInt

abstract class ImageSizedModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    val margin: Int = 24

    var ratio: Float = 0f

    var scaleDown: Boolean = true

    // Sizes the image to the display width minus the margin (90% of that when scaleDown is off),
    // with the height taken from ratio.
    fun ImageView.applyAspectRatio() {
        var w = (getDisplaySize().x - dpToPx(margin)).toFloat();
        if (!scaleDown) w *= 0.9f
        // Ratio is width over height and must be set above zero first; the default 0 gives an
        // infinite height. Example: 1008 px width at ratio 2 gives 504 px.
        val h = w / ratio

        val p = layoutParams
        p.height = h.roundToInt()
        p.width = w.roundToInt()
        // Reassigning layoutParams makes the view request a new layout with these sizes.
        layoutParams = p
    }

    companion object
}
