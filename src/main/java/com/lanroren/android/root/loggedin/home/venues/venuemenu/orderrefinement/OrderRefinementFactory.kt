/*
 * Builds the order-refinement screen by inflating its view, creating a bare interactor and feeding
 * both, along with the chosen item and an update flag, into a Dagger component whose module makes
 * the router. createRouter calls createView, which runs inflateView, so the view exists before the
 * component is built. The component binds that view as the interactor's Presenter. It takes the
 * navigator and listener from the parent through Dependencies, and hands back only the router
 * through RouterProvider.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.brivobex.data.menu.entity.RefinedMenuItem
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import events.AndroidEventsService
import javax.inject.Named
import com.uber.rib.core.Interactor

class OrderRefinementFactory(dependency: OrderRefinementFactory.Dependencies) :
    ViewBuilder<OrderRefinementView, OrderRefinementRouter, OrderRefinementFactory.Dependencies>(dependency) {

    fun createRouter(
        parentViewGroup: ViewGroup,
        menuItem: RefinedMenuItem,
        forUpdate: Boolean
    ): OrderRefinementRouter {
        val view = createView(parentViewGroup) as OrderRefinementView
        val interactor = OrderRefinementInteractor()
        // The same interactor instance goes to the builder and, through provideRouter, into the
        // router, so both hold one object.
        return DaggerOrderRefinement.builder()
            .setDependencies(dependency)
            .setView(view)
            .setInteractor(interactor)
            .setMenuItem(menuItem)
            .setForUpdate(forUpdate)
            .build()
            .getRouter()
    }

    /**
     * The parent must supply these. The navigator is the events service the interactor uses for
     * back presses, and the listener receives its results.
     */
    interface Dependencies {
        val navigator: AndroidEventsService
        fun getListener(): OrderRefinementInteractor.Listener
    }

    @dagger.Component(modules = [OrderRefinementModule::class], dependencies = [Dependencies::class])
    interface OrderRefinementComponent : InteractorBaseComponent<Interactor<*, *>>, RouterProvider {

        @dagger.Component.Builder
        interface Builder {
            fun setDependencies(dependencies: Dependencies): Builder

            @BindsInstance
            fun setInteractor(interactor: OrderRefinementInteractor): Builder

            @BindsInstance
            fun setView(view: OrderRefinementView): Builder

            @BindsInstance
            fun setMenuItem(menuItem: RefinedMenuItem): Builder

            /**
             * The qualifier has to match the one on the interactor's isForUpdate field, or that
             * field would not get this Boolean.
             */
            @BindsInstance
            fun setForUpdate(@Named("isForUpdate") forUpdate: Boolean): Builder

            fun build(): OrderRefinementComponent
        }
    }

    @dagger.Module
    abstract class OrderRefinementModule {

        /**
         * Makes the inflated view serve as the interactor's Presenter, so the interactor drives
         * the same view instance that was set on the builder.
         */
        @Binds
        abstract fun bindPresenter(view: OrderRefinementView): OrderRefinementInteractor.Presenter

        @dagger.Module
        companion object {

            @JvmStatic
            @Provides
            fun provideRouter(
                component: OrderRefinementComponent,
                view: OrderRefinementView,
                interactor: OrderRefinementInteractor
            ): OrderRefinementRouter {
                return OrderRefinementRouter(view, interactor, component)
            }
        }
    }

    /**
     * With attachToRoot false the view is not added to the parent here. The cast only holds if the
     * layout's root is an OrderRefinementView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): OrderRefinementView {
        return inflater.inflate(
            R.layout.order_refinement,
            parentViewGroup,
            false
        ) as OrderRefinementView
    }

    interface RouterProvider {
        fun getRouter(): OrderRefinementRouter
    }
}
