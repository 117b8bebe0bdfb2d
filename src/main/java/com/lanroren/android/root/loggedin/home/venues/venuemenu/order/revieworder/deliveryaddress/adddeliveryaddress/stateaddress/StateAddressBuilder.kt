/*
 * Assembles the state-picker screen. buildRouter inflates StateAddressView and creates a
 * StateAddressContract. It then passes both, with the parent component and a list of
 * StateRegionsEntity, to a Dagger component whose only exposed product is a StateAddressPresenter,
 * which is a ViewRouter. StateAddressModule binds the inflated view as
 * StateAddressContract.Presenter, so the interactor's presenter and the router's view are the same
 * object. The parent must supply the listener that receives the chosen state name and close
 * events, and the Android events service used for back presses.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.Interactor

class StateAddressBuilder(dependency: ParentComponent) :
    ViewBuilder<StateAddressView, StateAddressPresenter, StateAddressBuilder.ParentComponent>(dependency) {

    /**
     * Returns the router. The region list passed here is bound into the graph as given, and the
     * interactor shows it each time the view emits on backEvents.
     */
    fun buildRouter(
        parentViewGroup: ViewGroup,
        stateRegionList: List<StateRegionsEntity>
    ): StateAddressPresenter {
        // createView calls inflateView below, and run makes the inflated view `this`, which is the
        // instance that view(this) binds.
        return createView(parentViewGroup).run {
            val interactor = StateAddressContract()
            DaggerStateAddressComponent.builder()
                .parentDependency(dependency)
                .view(this)
                .stateRegions(stateRegionList)
                .interactor(interactor)
                .build()
                .router
        }
    }

    interface HasRouter {
        val router: StateAddressPresenter
    }

    @Component(
        modules = [StateAddressModule::class],
        dependencies = [ParentComponent::class]
    )
    interface StateAddressComponent : InteractorBaseComponent<Interactor<*, *>>,
        HasRouter {

        @Component.Builder
        interface Builder {
            @BindsInstance
            fun view(view: StateAddressView): Builder

            @BindsInstance
            fun stateRegions(stateRegions: List<StateRegionsEntity>): Builder

            @BindsInstance
            fun interactor(interactor: StateAddressContract): Builder

            fun parentDependency(parentComponent: ParentComponent): Builder

            fun build(): StateAddressComponent
        }

    }

    @Module
    abstract class StateAddressModule {

        @Binds
        abstract fun bindPresenter(view: StateAddressView): StateAddressContract.Presenter

        @Module
        companion object {

            @Provides
            @JvmStatic
            fun provideRouter(
                component: StateAddressComponent,
                view: StateAddressView,
                interactor: StateAddressContract
            ): StateAddressPresenter {
                return StateAddressPresenter(view, interactor, component)
            }
        }

    }

    interface ParentComponent : CoreDependencies {
        fun getListener(): StateAddressContract.StateAddressListenerContract

        fun getAndroidEvents(): AndroidEventsService
    }

    /**
     * Passing false keeps inflation from adding the view to parentViewGroup. The cast throws a
     * ClassCastException if the layout's root is not a StateAddressView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): StateAddressView {
        return inflater.inflate(
            R.layout.state_address,
            parentViewGroup, false
        ) as StateAddressView
    }

}
