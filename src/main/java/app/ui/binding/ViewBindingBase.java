package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/**
 * Base class for view bindings.
 */
public abstract class ViewBindingBase implements ViewBinding {
}
