/*
 * Assembles the venue-info screen. It inflates VenueInfoView and creates a VenueInfoInteractor,
 * then feeds both, with the venue and the parent's dependencies, into a Dagger component that
 * yields the VenueInfoPresenter. VenueInfoModule binds the view as the interactor's Presenter
 * interface. It builds the presenter from the view, the interactor and the component itself, so
 * one build call wires all three together.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.brivobex.data.venue.entity.VenueEntity
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import loyalty.LoyaltyStream
import com.uber.rib.core.Interactor

class VenueInfoBuilder(
    dependency: VenueInfoDependencies,
) : ViewBuilder<VenueInfoView, VenueInfoPresenter, VenueInfoBuilder.VenueInfoDependencies>(
        dependency,
    ) {
    /**
     * Each call inflates a new view, creates a new interactor and builds a new component, so two
     * venue screens share nothing built here.
     */
    fun buildVenueInfo(
        parentViewGroup: ViewGroup,
        venue: VenueEntity,
    ): VenueInfoPresenter {
        val view = createView(parentViewGroup)
        val interactor = VenueInfoInteractor()
        // Dagger's generated builder throws IllegalStateException from build if any of the four
        // setters was skipped.
        val component =
            DaggerVenueInfo
                .builder()
                .setDependencies(getDependency())
                .setView(view)
                .setVenue(venue)
                .setInteractor(interactor)
                .build()

        return component.getPresenter()
    }

    /**
     * Passing false for attachToRoot leaves the view unattached, so the caller must add it. The
     * cast fails if the layout's root is not a VenueInfoView.
     */
    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup,
    ): VenueInfoView =
        inflater.inflate(
            2131558830,
            parentViewGroup,
            false,
        ) as VenueInfoView

    /*
        ####################################################################################################
        Module Components
        ####################################################################################################
        */
    interface ParentComponent {
        fun getPresenter(): VenueInfoPresenter
    }

    @Component(
        modules = [VenueInfoModule::class],
        dependencies = [VenueInfoBuilder.VenueInfoDependencies::class],
    )
    /**
     * The component is also a binding in its own graph, which is how providePresenter receives it.
     */
    interface VenueInfoComponent :
        InteractorBaseComponent<Interactor<*, *>>,
        ParentComponent {
        @Component.Builder
        interface Builder {
            fun setDependencies(dependencies: VenueInfoBuilder.VenueInfoDependencies): Builder

            @BindsInstance
            fun setInteractor(interactor: VenueInfoInteractor): Builder

            @BindsInstance
            fun setVenue(venue: VenueEntity): Builder

            @BindsInstance
            fun setView(view: VenueInfoView): Builder

            fun build(): VenueInfoComponent
        }
    }

    /*
        ####################################################################################################
        Module Definition
        ####################################################################################################
        */
    @Module
    abstract class VenueInfoModule {
        /**
         * Wherever VenueInfoInteractor.Presenter is requested, the VenueInfoView given to setView
         * is used. This works because the view implements that interface.
         */
        @Binds
        abstract fun bindInteractor(view: VenueInfoView): VenueInfoInteractor.Presenter

        companion object {
            /**
             * JvmStatic lets Dagger call this as a static method. The binding has no scope, so
             * each getPresenter call builds a new VenueInfoPresenter; buildVenueInfo calls it
             * once.
             */
            @JvmStatic
            @Provides
            fun providePresenter(
                component: VenueInfoComponent,
                view: VenueInfoView,
                interactor: VenueInfoInteractor,
            ): VenueInfoPresenter =
                VenueInfoPresenter(
                    view,
                    interactor,
                    component,
                )
        }
    }

    /*
        ####################################################################################################
        Module Dependency
        ####################################################################################################
        */
    interface VenueInfoDependencies : CoreDependencies {
        /**
         * The parent component must supply these three getters plus everything in
         * CoreDependencies, and setDependencies hands that object to the component.
         */
        fun getInteractorBuilder(): VenueInfoInteractor.Listener

        fun getDataProvider(): AndroidEventsService

        fun getResourceProvider(): LoyaltyStream
    }
}
