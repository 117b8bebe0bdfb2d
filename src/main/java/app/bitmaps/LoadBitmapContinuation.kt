package app.bitmaps

import android.graphics.Bitmap

class LoadBitmapContinuation(private val repository: BitmapRepository, private val key: String?) {
    /*
      Returns:
        - bitmap if it can be found in cache or loaded via the loader.
        - null in any other case. Possible reasons:
            - key is null.
            - no bitmap was found in cache or by the loader for the given key.
  */
    suspend fun load(): Bitmap? {
        // A null key skips both cache and loader, so nothing is stored under null.
        return if (key == null) null
        else repository.cache.get(key) ?: repository.loader.load(key)?.also {
            // Only a loader hit is cached; a null result is never put, so misses retry the loader.
            repository.cache.put(key, it)
        }
    }
}
