/*
 * Empty abstract base; subclasses must implement getRoot from ViewBinding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewBindingBase2 implements ViewBinding {}
