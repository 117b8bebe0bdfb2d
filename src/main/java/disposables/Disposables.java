package disposables;

import internaldisposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Static factories for Disposable; the private constructor throws, so the class is never
 * instantiated.
 */
public final class Disposables {
    private Disposables() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Returns the shared EmptyDisposable.INSTANCE rather than a new object.
     */
    public static Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Builds a new RunnableDisposable around a no-op action on each call, so each result has its
     * own disposed state.
     */
    public static Disposable empty() {
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    /**
     * A null runnable fails at once with "run is null".
     */
    public static Disposable fromRunnable(Runnable runnable) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }
}
