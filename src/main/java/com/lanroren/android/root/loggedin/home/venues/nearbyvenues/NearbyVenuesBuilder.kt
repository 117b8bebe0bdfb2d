/*
 * Builds the nearby-venues router through a Dagger component that depends on
 * NearbyVenuesDependencies. buildRouter creates an interactor, binds it into a component builder
 * from NearbyVenuesComponentFactory.builder() along with the parent dependencies, and asks the
 * component for its router. The router itself comes from the module's provider, which pairs that
 * bound interactor with the component.
 */
package com.lanroren.android.root.loggedin.home.venues.nearbyvenues

import com.uber.rib.core.Builder
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.root.loggedin.home.venues.VenueInteractor
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.venue.VenueRepository
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import refresh.RefreshStream
import scheduler.SchedulerProvider
import com.uber.rib.core.Interactor

class NearbyVenuesBuilder(dependency: NearbyVenuesDependencies) : Builder<NearbyVenuesRouter, NearbyVenuesBuilder.NearbyVenuesDependencies>(dependency) {

    /**
     * Dependencies provided by the parent component.
     */
    interface NearbyVenuesDependencies {
        /**
         * Each method exposes an object provided by the parent, which this component can then
         * supply within its graph.
         */
        fun venueInteractor(): VenueInteractor
        fun venuesListener(): NearbyVenuesPresenter.VenueFavouriteListener
        fun userLocationStream(): UserLocationStream
        fun refreshStream(): RefreshStream
        fun schedulerProvider(): SchedulerProvider
        fun venueRepository(): VenueRepository
    }

    fun buildRouter(): NearbyVenuesRouter {
        // A new instance on every call, so each router gets its own interactor.
        val interactor = NearbyVenuesPresenter()
        // Both parentComponent and interactor must be set before build, or the generated Dagger
        // builder throws.
        return NearbyVenuesComponentFactory.builder()
                .parentComponent(dependency)
                .interactor(interactor)
                .build()
                .getRouter()
    }

    /**
     * getRouter becomes a provision method on the component, backed by the router provider in the
     * module.
     */
    interface RouterProvider {
        fun getRouter(): NearbyVenuesRouter
    }

    /**
     * Dagger component that builds the nearby venues router.
     */
    @Component(
            dependencies = [NearbyVenuesBuilder.NearbyVenuesDependencies::class],
            modules = [NearbyVenuesBuilder.NearbyVenuesModule::class]
    )
    interface NearbyVenuesComponent : InteractorBaseComponent<Interactor<*, *>>, RouterProvider {

        @Component.Builder
        interface NearbyVenuesComponentBuilder {
            fun parentComponent(dependency: NearbyVenuesDependencies): NearbyVenuesComponentBuilder

            @BindsInstance
            fun interactor(interactor: NearbyVenuesPresenter): NearbyVenuesComponentBuilder

            fun build(): NearbyVenuesComponent
        }


    }

    @Module
    abstract class NearbyVenuesModule {
        @Module
        companion object {
            @JvmStatic
            @Provides
            fun presenter() =
                EmptyPresenter()

            @JvmStatic
            @Provides
            fun router(component: NearbyVenuesComponent, interactor: NearbyVenuesPresenter)
            = NearbyVenuesRouter(interactor,component)

        }

    }
}
