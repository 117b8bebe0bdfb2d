/*
 * Copies content from a uri into a new cache file.
 */
package app.core

import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {
    /**
     * Copies what the uri points to into a new file in the cache directory; null when it can't be
     * read.
     */
    fun copyToFile(context: Context, uri: Uri): File? {
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val file = File.createTempFile("profile_photo", ".jpg", context.cacheDir)
            // use closes both streams even when copying fails; any exception, such as a full disk,
            // returns null.
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        } catch (e: Exception) {
            null
        }
    }
}
