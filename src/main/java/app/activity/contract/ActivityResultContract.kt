/*
 * Describes one typed activity launch: a subclass builds the Intent from input I, may answer at
 * once without launching, and converts the returned code and Intent into O.
 */
package app.activity.contract

import android.content.Context
import android.content.Intent

public abstract class ActivityResultContract<I : Any?, O : Any?> public constructor() {
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Null by default, which means there is no immediate answer and the Intent must be launched.
     */
    public open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    public class SynchronousResult<T : Any?> public constructor(value: T) {
        public val value: T

        init {
            this.value = value
        }
    }
}
