/*
 * Builds the schedule order screen. createRouter inflates the view, creates a new interactor and
 * builds a Dagger component from the parent dependency, the view, the initial schedule, the venue
 * and the interactor. The module then creates the presenter from the component, view and
 * interactor, and binds the view as the interactor's ScheduleOrderScreen. Every call makes a new
 * graph, so no state carries over between screens.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivobex.data.venue.entity.VenueEntity
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.Interactor

class ScheduleOrderBuilder(
    dependency: ScheduleOrderParent
) : ViewBuilder<ScheduleOrderView, ScheduleOrderPresenter, ScheduleOrderBuilder.ScheduleOrderParent>(dependency) {

    /**
     * Builds a fresh Dagger graph for one schedule screen and returns the presenter from it. The
     * initial schedule and venue become injectable instances.
     */
    fun createRouter(parentViewGroup: ViewGroup, initialSchedule: Schedule, venue: VenueEntity): ScheduleOrderPresenter {
        // createView comes from the RIBs ViewBuilder and calls inflateView below; the cast relies
        // on that function returning a ScheduleOrderView.
        val view = createView(parentViewGroup) as ScheduleOrderView
        // A new view and interactor are made on every call, so separate screens never share state.
        val interactor = ScheduleOrderFragment()
        // All five builder calls must be made before build, or the generated component refuses to
        // build.
        val component = DaggerScheduleOrderComponent.builder()
                .setParentComponent(dependency as ScheduleOrderParent)
                .setView(view)
                .setNavigator(initialSchedule)
                .setVenueEntity(venue)
                .setFragment(interactor)
                .build()
        // Supplied through ScheduleOrderProvider and built by provideRouter from the same view,
        // interactor and component.
        return component.presenter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ScheduleOrderView {
        // attachToRoot is false: the parent only supplies layout params, and attaching is left to
        // the caller.
        return inflater.inflate(2131558781, parentViewGroup, false) as ScheduleOrderView
    }

    /**
     * The parent dependency supplies the listener, and the module supplies the presenter and the
     * view binding; the remaining values come from the builder's bound instances.
     */
    @Component(
        dependencies = [ScheduleOrderParent::class],
        modules = [ScheduleOrderModule::class]
    )
    interface ScheduleOrderComponentBuilderHolder: InteractorBaseComponent<Interactor<*, *>>,
            ScheduleOrderProvider {

        @Component.Builder
        interface Builder {

            @BindsInstance
            fun setView(view: ScheduleOrderView): Builder

            @BindsInstance
            fun setFragment(interactor: ScheduleOrderFragment): Builder

            @BindsInstance
            fun setNavigator(initialSchedule: Schedule): Builder

            /**
             * This setter has no BindsInstance because it sets the component dependency, which
             * Dagger reads through ScheduleOrderParent's getter.
             */
            fun setParentComponent(parent: ScheduleOrderParent): Builder

            @BindsInstance
            fun setVenueEntity(venue: VenueEntity): Builder

            fun build(): ScheduleOrderComponentBuilderHolder
        }

    }

    /**
     * The presenter provider is static in the companion object, while the view binding is an
     * abstract Binds method; Dagger needs no instance of this module to use either.
     */
    @Module
    abstract class ScheduleOrderModule {

        companion object {

            @Provides
            @JvmStatic
            fun providePresenter(
                component: ScheduleOrderComponentBuilderHolder,
                view: ScheduleOrderView,
                interactor: ScheduleOrderFragment
            ): ScheduleOrderPresenter {
                // The component hands itself in, so the presenter holds the same graph that
                // created it.
                return ScheduleOrderPresenter(view, interactor, component)
            }

        }

        /**
         * Makes the fragment's ScheduleOrderScreen injection receive the inflated view.
         */
        @Binds
        abstract fun bindView(view: ScheduleOrderView): ScheduleOrderFragment.ScheduleOrderScreen
        
    }

    /**
     * The parent graph must expose this listener, which becomes injectable inside the schedule
     * graph.
     */
    interface ScheduleOrderParent {

        val listener: ScheduleOrderFragment.ScheduleOrderListener

    }

    /**
     * The component extends this interface so that createRouter can read the presenter from it.
     */
    interface ScheduleOrderProvider {

        fun presenter(): ScheduleOrderPresenter

    }

}
