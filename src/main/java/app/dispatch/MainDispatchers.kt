/*
 * Builds a Handler on the main looper and wraps it as the main dispatcher. createHandler picks a
 * plain or an asynchronous handler depending on the platform level.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatchers {
    /**
     * Any exception while building the handler or context leaves this null instead of failing
     * object initialization.
     */
    val mainDispatcher: HandlerDelayDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }

        // Older platforms only expose the async flag through a hidden constructor.
        return try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            // Falls back to an ordinary, non-async handler.
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
