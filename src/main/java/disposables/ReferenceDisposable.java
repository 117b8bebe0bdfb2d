package disposables;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposable that holds a non-null value in an AtomicReference and treats null as disposed.
 */
abstract class ReferenceDisposable extends AtomicReference<Object> implements Disposable {
    ReferenceDisposable(Object obj) {
        super(ObjectHelper.requireNonNull(obj, "value is null"));
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        Object obj;
        // The plain get skips the atomic write when already disposed, and getAndSet lets only one
        // racing caller receive the value, so onDisposed runs at most once.
        if (get() == null || (obj = getAndSet(null)) == null) {
            return;
        }
        onDisposed(obj);
    }

    protected abstract void onDisposed(Object obj);
}
