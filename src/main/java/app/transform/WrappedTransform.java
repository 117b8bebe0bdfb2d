package app.transform;

import app.reactive.Observable;
import app.reactive.function.Consumer;
import app.transform.hooks.TransformHooks;
import app.transform.operators.OutputObservable;
import app.transform.operators.SourceTransform;
import app.transform.operators.UnwrappableTransform;

public abstract class WrappedTransform extends Observable {

    public abstract void writeTo(Consumer consumer);

    /**
     * Wraps this transform into an observable for output.
     */
    public Observable wrapForOutput() {
        // The unwrap runs first, so an UnwrappableTransform is replaced by a transform over its
        // source before wrapping; both objects pass through TransformHooks.
        return TransformHooks.onObservable(new OutputObservable(unwrapIfNeeded()));
    }

    // an unwrappable transform is replaced by a transform over its source
    private WrappedTransform unwrapIfNeeded() {
        if (this instanceof UnwrappableTransform) {
            return TransformHooks.onTransform(new SourceTransform(((UnwrappableTransform) this).source()));
        } else {
            return this;
        }
    }

}
