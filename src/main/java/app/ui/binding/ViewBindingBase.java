package app.ui.binding;

import k0.a_2;

/**
 * Base class for view bindings.
 */
public abstract class ViewBindingBase implements a_2 {
}
