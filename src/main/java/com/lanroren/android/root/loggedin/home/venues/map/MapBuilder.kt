/*
 * Builds the venue map. buildRouter inflates a MapView, creates a VenueMapInteractor, and binds
 * both into a MapComponent with the parent's MapDependencies, then asks it for a VenueMapRouter.
 * MapRouterProvider makes the same MapView serve as the interactor's presenter and hands the
 * component to the router.
 */
package com.lanroren.android.root.loggedin.home.venues.map

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanroren.android.root.loggedin.home.venues.map.VenueMapInteractor.Presenter as VenueMapPresenter
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.venue.VenueRepository

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides

import events.AndroidEventsService
import core.CoreDependencies
import app.state2.ViewStateHolder
import com.uber.rib.core.Interactor

class MapBuilder(
    dependencies: MapDependencies
) : ViewBuilder<MapView, VenueMapRouter, MapBuilder.MapDependencies>(dependencies) {
    interface RouterComponent {
        fun buildRouter(): VenueMapRouter

    }

    @Component(
        dependencies = [MapDependencies::class],
        modules = [MapRouterProvider::class]
    )
    interface MapComponent : InteractorBaseComponent<Interactor<*, *>>, RouterComponent {
        @Component.Builder
        interface MapComponentBuilder {
            fun build(): MapComponent

            fun dependencies(dependencies: MapDependencies): MapComponentBuilder

            @BindsInstance fun view(view: MapView): MapComponentBuilder

            @BindsInstance fun interactor(interactor: VenueMapInteractor): MapComponentBuilder
        }
    }

    /**
     * In this app VenuesBuilder's VenuesComponent supplies these, since it extends this interface;
     * venueMapListener resolves to the VenuesInteractor's VenueMapListener.
     */
    interface MapDependencies : CoreDependencies {

        override fun androidEventsService(): AndroidEventsService

        fun userLocationStream(): UserLocationStream

        fun venueMapListener(): VenueMapInteractor.Listener

        fun venueRepository(): VenueRepository

        fun viewStateHolder(): ViewStateHolder
    }

    @Module
    abstract class MapRouterProvider {

        /**
         * Makes an injected Presenter the MapView bound in buildRouter, which MapView can be
         * because it implements that interface.
         */
        @Binds
        abstract fun bindPresenter(view: MapView): VenueMapPresenter

        @Module
        companion object Providers {

            @JvmStatic
            @Provides
            fun provideVenueMapRouter(
                component: MapComponent,
                view: MapView,
                interactor: VenueMapInteractor
            ): VenueMapRouter {

                return VenueMapRouter(
                    view = view,
                    interactor = interactor,
                    component = component
                )
            }
        }
    }

    /**
     * Each call makes a fresh view, interactor and component, and the view is returned unattached.
     */
    fun buildRouter(parentViewGroup: ViewGroup): VenueMapRouter {

        val view = createView(parentViewGroup)

        val interactor = VenueMapInteractor()

        // All three setters must run before build, or the builder rejects the missing dependency
        // or instance.
        return MapComponentFactory.builder()
            .dependencies(dependency)
            .view(view)
            .interactor(interactor)
            .build().buildRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MapView {
        // With attachToRoot false the parent only supplies layout parameters, and the root must be
        // a MapView or the cast below throws ClassCastException.
        val view = inflater.inflate(2131558625, parentViewGroup, false)

        return view as MapView
    }
}
