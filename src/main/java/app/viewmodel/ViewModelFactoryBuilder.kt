/*
 * Collects class-to-lambda pairs in registration order and turns them into a ViewModelFactory.
 * build copies the current list into a new array, so later addInitializer calls do not change
 * factories that were already built.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Simple [ViewModelProvider.Factory] builder
 * */
class ViewModelFactoryBuilder {

    private val factories = mutableListOf<ViewModelInitializer>()

    /**
     * Adds a new [ViewModel] class initializer to the [ViewModelProvider.Factory]
     * */
    fun addInitializer(clazz: KClass<*>, initializer: (ViewModelExtras) -> Any?) {

        factories.add(
            ViewModelInitializer(
                clazz.java,
                initializer
            )
        )
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelFactory(*factories.toTypedArray())
    }
}
