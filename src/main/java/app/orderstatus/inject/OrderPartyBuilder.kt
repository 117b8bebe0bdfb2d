/*
 * Builds the order-party notification unit in the same way as the other builders. buildRouter
 * passes the dependencies and a new OrderPartyInteractor to a Dagger-generated builder and returns
 * the router that the component exposes. The dependencies also supply the group order manager and
 * the active order manager, which the interactor receives by injection. The Module provides the
 * emoji dialog from a Context, an empty presenter, and a router that wraps the bound interactor
 * and the component.
 */
package app.orderstatus.inject

import android.content.Context
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.util.views.EmojiDialog
import dagger.BindsInstance
import dagger.Provides
import events.AndroidEventsService
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import core.CoreDependencies
import com.uber.rib.core.Interactor

class OrderPartyBuilder(dependency: Dependencies) :
    com.uber.rib.core.Builder<OrderPartyRouter, OrderPartyBuilder.Dependencies>(dependency) {
    /**
     * Every call makes a fresh interactor and component. Nothing is shared between routers.
     */
    fun buildRouter(): OrderPartyRouter {
        return DaggerOrderStatusComponent.builder()
            .dependency(dependency)
            .interactor(OrderPartyInteractor())
            .build()
            .router
    }

    interface Parent {
        val router: OrderPartyRouter
    }

    /**
     * The two getters provide the managers that the interactor reads when a dialog button is
     * tapped. Context also has to come from here, because neither the module nor the builder binds
     * it.
     */
    interface Dependencies : CoreDependencies {
        val loyaltyDependency: AndroidEventsService
        fun getGroupOrderManager(): GroupOrderManager
        fun getActiveOrderManager(): OrderStatusInteractor
    }

    @dagger.Component(dependencies = [(Dependencies::class)], modules = [(Module::class)])
    interface Component : InteractorBaseComponent<Interactor<*, *>>, Parent {
        @dagger.Component.Builder
        interface Builder {
            /**
             * The bound instance is the one provideRouter receives and the one Dagger injects the
             * dialog, context and managers into.
             */
            @BindsInstance
            fun interactor(interactor: OrderPartyInteractor): Builder
            fun dependency(dependency: Dependencies): Builder
            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {
        companion object {
            @Provides
            @JvmStatic
            fun provideView(context: Context): EmojiDialog {
                return EmojiDialog(context)
            }

            @Provides
            @JvmStatic
            fun provideHelper(): EmptyPresenter {
                return EmptyPresenter()
            }

            /**
             * The component is passed back into its own graph so that the router can hold it.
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
