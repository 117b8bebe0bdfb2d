package app.orderstatus.inject

import android.content.Context
import base.AdsHelper
import base.BaseComponent
import base.ComponentBase
import com.lanroren.android.util.views.EmojiDialog
import dagger.BindsInstance
import dagger.Provides
import events.AndroidEventsService
import events.CoreDependencies

/**
 * Builds the order-party feature; each buildRouter call creates a new interactor and component.
 */
class OrderPartyBuilder(dependency: Dependencies) :
    ComponentBase<OrderPartyInteractor, Component, Dependencies>(dependency) {
    fun buildRouter(): OrderPartyRouter {
        // The interactor instance passed here is the one Dagger injects and the router receives.
        return DaggerOrderPartyBuilder_Component.builder()
            .dependency(dependency)
            .interactor(OrderPartyInteractor())
            .build()
            .router
    }

    interface Parent {
        val router: OrderPartyRouter
    }

    /**
     * Requires an AndroidEventsService in addition to the core dependencies.
     */
    interface Dependencies : CoreDependencies {
        val loyaltyDependency: AndroidEventsService
    }

    @app.orderstatus.inject.Component(dependencies = [(Dependencies::class)], modules = [(Module::class)])
    interface Component : BaseComponent, Parent {
        @app.orderstatus.inject.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: OrderPartyInteractor): Builder
            fun dependency(dependency: Dependencies): Builder
            fun build(): Component
        }
    }

    @app.orderstatus.inject.Module
    abstract class Module {
        companion object {
            @Provides
            @JvmStatic
            fun provideView(context: Context): EmojiDialog {
                return EmojiDialog(context)
            }

            @Provides
            @JvmStatic
            fun provideHelper(): AdsHelper {
                return AdsHelper()
            }

            /**
             * Passing the component lets the router inject the same interactor instance.
             */
            @Provides
            @JvmStatic
            fun provideRouter(
                component: Component,
                interactor: OrderPartyInteractor
            ): OrderPartyRouter {
                return OrderPartyRouter(interactor, component)
            }
        }
    }
}
