package app.core

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Reads this string as HTML (font colours, bold), for text views that show styled parts.
 */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
