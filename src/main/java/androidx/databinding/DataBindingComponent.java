package androidx.databinding;

/**
 * The data-binding component of this app, in the form the data-binding compiler writes it: the app
 * declares no binding adapters that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
