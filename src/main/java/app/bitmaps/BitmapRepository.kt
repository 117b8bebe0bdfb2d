/*
 * Pairs an LRU memory cache of bitmaps with a suspending loader whose result may be null when a
 * key cannot be loaded.
 */
package app.bitmaps

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Bitmaps by key: those in memory, and the loader that fetches the others (LoadBitmapContinuation).
 */
class BitmapRepository(val cache: LruCache<String, Bitmap>, val loader: Loader) {

    interface Loader {
        suspend fun load(key: String): Bitmap?
    }
}
