package disposables;

/**
 * Contract for releasing a resource and asking whether it has been released.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
