/*
 * Helpers for inflating layouts, validating text and leaving the app for another one.
 * openMapLocation builds a geo link and hands it to openUri, which swallows the case where no app
 * can open it.
 */
package extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.gms.maps.model.LatLng
import core.addAfterTextChangedListener

/**
 * Inflates the layout without attaching it; root only supplies the layout params.
 */
fun View.inflateView(@LayoutRes layout: Int, root: ViewGroup? = null): View =
    LayoutInflater.from(context).inflate(layout, root, false)

/**
 * Runs the validator on the text after every change; the validator shows its own result.
 */
fun TextView.addValidator(validator: (String) -> Boolean) {
    addAfterTextChangedListener { validator(it) }
}

/**
 * Opens the link in the app that handles it, this app's own deep links included; nothing happens
 * when no app can.
 */
fun Uri.openUri(context: Context) {
    try {
        // NEW_TASK lets a context that is not an activity start the intent.
        context.startActivity(Intent(Intent.ACTION_VIEW, this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * Shows the place in a maps app, marked with the title.
 */
fun View.openMapLocation(location: LatLng, locationTitle: String) {
    // e.g. latitude 51.5 and longitude -0.12 with title Town Hall give
    // geo:51.5,-0.12?q=51.5,-0.12(Town%20Hall). Encoding keeps spaces and & in the title from
    // breaking the query.
    val point = "${location.latitude},${location.longitude}"
    Uri.parse("geo:$point?q=$point(${Uri.encode(locationTitle)})").openUri(context)
}
