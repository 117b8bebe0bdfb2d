/*
 * Android Handler subclass that adds no behaviour of its own.
 */
package compat;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    /**
     * Uses Handler's default constructor, which binds to the calling thread's Looper.
     */
    public LooperHandler() {
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
