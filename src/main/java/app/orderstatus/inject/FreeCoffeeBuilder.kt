/*
 * Builds the free-coffee reward unit. buildRouter hands the given dependencies and a new
 * FreeCoffeeInteractor to a Dagger-generated component builder, then returns the router that the
 * finished component exposes. The Module supplies the reward dialog made from a Context, an empty
 * presenter, and the router, which wraps the bound interactor together with the component itself.
 */
package app.orderstatus.inject

import android.content.Context
import app.coffee.reward.CoffeeRewardDialog
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.InteractorBaseComponent
import dagger.BindsInstance
import dagger.Provides
import events.AndroidEventsService
import core.CoreDependencies
import com.uber.rib.core.Interactor

class FreeCoffeeBuilder(dependency: Dependencies) :
    com.uber.rib.core.Builder<FreeCoffeeRouter, FreeCoffeeBuilder.Dependencies>(dependency) {
    /**
     * Each call creates a new component and a new interactor, so two calls give two independent
     * routers.
     */
    fun buildRouter(): FreeCoffeeRouter {
        return DaggerAppComponent.builder()
            .dependency(dependency)
            .interactor(FreeCoffeeInteractor())
            .build()
            .router
    }

    /**
     * Makes the router a provision of the component, which is how buildRouter reads it after
     * build().
     */
    interface Parent {
        val router: FreeCoffeeRouter
    }

    /**
     * The Context that the module needs is bound neither here nor in the builder, so Dagger has to
     * obtain it through these dependencies.
     */
    interface Dependencies : CoreDependencies {
        val loyaltyDependency: AndroidEventsService
    }

    @dagger.Component(dependencies = [(Dependencies::class)], modules = [(Module::class)])
    interface Component : InteractorBaseComponent<Interactor<*, *>>, Parent {
        @dagger.Component.Builder
        interface Builder {
            /**
             * Binding the instance built in buildRouter lets Dagger pass that same object to
             * provideRouter and inject into it.
             */
            @BindsInstance
            fun interactor(interactor: FreeCoffeeInteractor): Builder
            fun dependency(dependency: Dependencies): Builder
            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {
        companion object {
            @Provides
            @JvmStatic
            fun provideComponent(context: Context): CoffeeRewardDialog {
                return CoffeeRewardDialog(context)
            }

            @Provides
            @JvmStatic
            fun provideHelper(): EmptyPresenter {
                return EmptyPresenter()
            }

            /**
             * Dagger can supply a component to its own providers, so the router gets the component
             * it was built from.
             */
            @Provides
            @JvmStatic
            fun provideRouter(
                component: Component,
                interactor: FreeCoffeeInteractor,
            ): FreeCoffeeRouter {
                return FreeCoffeeRouter(interactor, component)
            }
        }
    }
}
