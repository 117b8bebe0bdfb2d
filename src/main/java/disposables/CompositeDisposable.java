/*
 * Thread-safe container that groups many Disposables so they can be released together. add, delete
 * and remove change the set under the object's monitor, after a quick unsynchronized check of the
 * volatile disposed flag. clear empties the set but keeps the container usable, while dispose also
 * marks it disposed. After that, every later add disposes its argument at once.
 */
package disposables;

import internaldisposables.DisposableContainer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first add and set back to null by clear and dispose, so null simply means
     * empty.
     */
    OpenHashSet disposables;
    /**
     * Volatile so the fast-path checks outside the lock see a dispose made on another thread.
     */
    volatile boolean disposed;

    /**
     * Disposes the argument only when it was actually found and removed.
     */
    @Override
    public boolean remove(Disposable disposable) {
        if (!delete(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    /**
     * The disposed check is repeated inside the lock because another thread may dispose between
     * the two checks.
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet set = this.disposables;
            if (set != null && set.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    /**
     * When the container is already disposed, the argument is disposed right away and false is
     * returned, so nothing is left running.
     */
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    /**
     * The set is detached inside the lock but disposed outside it, so the dispose callbacks never
     * run while this monitor is held.
     */
    public void clear() {
        OpenHashSet set;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }

    // Disposes every entry; a single failure is rethrown as is, several as a CompositeException.
    void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        ArrayList arrayList = null;
        for (Object obj : set.keys()) {
            // The instanceof test also skips null slots in the key array.
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable error) {
                    // Fatal errors are rethrown at once and stop the loop; other errors are
                    // collected so every remaining entry still gets disposed.
                    Exceptions.throwIfFatal(error);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(error);
                }
            }
        }
        if (arrayList == null) {
            return;
        }
        if (arrayList.size() != 1) {
            throw new CompositeException(arrayList);
        }
        throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    /**
     * The flag is set before the set is detached and inside the same lock, so a concurrent add
     * either lands in the detached set or sees disposed and disposes its own argument.
     */
    @Override
    public void dispose() {
        OpenHashSet set;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }
}
