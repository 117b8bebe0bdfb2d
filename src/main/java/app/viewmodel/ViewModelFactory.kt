/*
 * Creates view models by exact class match against a fixed set of initializers, passing the given
 * extras to the chosen lambda.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    vararg initializers: ViewModelInitializer
) : ViewModelProvider.Factory {

    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ViewModelExtras): T {

        var viewModel: T? = null

        // There is no early exit, so with duplicate registrations the last match wins. A result of
        // the wrong type becomes null and triggers the exception.
        initializers.forEach { initializer ->
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? T
            }
        }

        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
