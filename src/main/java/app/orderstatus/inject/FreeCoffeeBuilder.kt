package app.orderstatus.inject

import android.content.Context
import app.coffee.reward.CoffeeRewardDialog
import base.AdsHelper
import base.BaseComponent
import base.ComponentBase
import dagger.BindsInstance
import dagger.Provides
import events.AndroidEventsService
import events.CoreDependencies

/**
 * Builds the free-coffee feature with a fresh interactor on each buildRouter call.
 */
class FreeCoffeeBuilder(dependency: Dependencies) :
    ComponentBase<FreeCoffeeInteractor, Component, Dependencies>(dependency) {
    fun buildRouter(): FreeCoffeeRouter {
        // The interactor is bound as an instance, so the router and injected members share that
        // one object.
        return DaggerFreeCoffeeBuilder_Component.builder()
            .dependency(dependency)
            .interactor(FreeCoffeeInteractor())
            .build()
            .router
    }

    interface Parent {
        val router: FreeCoffeeRouter
    }

    /**
     * Adds an AndroidEventsService to the core dependencies the component needs.
     */
    interface Dependencies : CoreDependencies {
        val loyaltyDependency: AndroidEventsService
    }

    @app.orderstatus.inject.Component(dependencies = [(Dependencies::class)], modules = [(Module::class)])
    interface Component : BaseComponent, Parent {
        @app.orderstatus.inject.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: FreeCoffeeInteractor): Builder
            fun dependency(dependency: Dependencies): Builder
            fun build(): Component
        }
    }

    @app.orderstatus.inject.Module
    abstract class Module {
        companion object {
            @Provides
            @JvmStatic
            fun provideComponent(context: Context): CoffeeRewardDialog {
                return CoffeeRewardDialog(context)
            }

            @Provides
            @JvmStatic
            fun provideHelper(): AdsHelper {
                return AdsHelper()
            }

            /**
             * The router receives the component itself so it can inject the interactor later.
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
