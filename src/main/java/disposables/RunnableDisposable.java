package disposables;

/**
 * Disposable that runs its Runnable on the first dispose only; runAction is the overridable hook
 * that does the run.
 */
final class RunnableDisposable extends ReferenceDisposable {
    RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    public String toString() {
        // After dispose, get returns null, so the text shows "null" in place of the runnable.
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

    @Override
    protected void onDisposed(Object obj) {
        runAction((Runnable) obj);
    }

    protected void runAction(Runnable runnable) {
        runnable.run();
    }
}
