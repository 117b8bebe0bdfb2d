/*
 * Builds the help screen's RIB by inflating a HelpView, creating a HelpInteractor and handing
 * both, plus a venue, to a Dagger component whose module turns them into a HelpRouter. The view is
 * bound as the interactor's presenter, so the interactor's streams and dismiss calls go straight
 * to the view. Parent services arrive through HelpViewDependencies, while the view, venue and
 * interactor are bound on each build, so every buildRouter call yields a fresh graph.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.brivobex.data.venue.entity.VenueEntity
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class HelpComponentImpl(dependency: HelpComponentImpl.HelpViewDependencies) :
        ViewBuilder<HelpView, HelpRouter, HelpComponentImpl.HelpViewDependencies>(dependency) {

    /**
     * createView, inherited from ViewBuilder, inflates through inflateView below. The interactor
     * is created here rather than by Dagger, so this same instance is bound into the component and
     * passed on to the router.
     */
    fun buildRouter(venue: VenueEntity, parentViewGroup: ViewGroup): HelpRouter {
        val view = createView(parentViewGroup)
        val interactor = HelpInteractor()

        return DaggerHelpComponentImpl_HelpViewComponent.builder()
                .dependency(dependency)
                .bindView(view)
                .bindVenue(venue)
                .bindInteractor(interactor)
                .build()
                .router()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): HelpView {
        // attachToRoot is false, so the view comes back unattached for the router to place; the
        // cast requires the layout's root to be a HelpView.
        return inflater.inflate(R.layout.view_help, parentViewGroup, false) as HelpView
    }

    interface RouterProvider {
        fun router(): HelpRouter
    }

    /**
     * Module
     */

    @Module
    abstract class HelpViewModule {
        /**
         * Anything that asks for a HelpPresenter gets the bound HelpView.
         */
        @Binds
        abstract fun bindPresenter(view: HelpView): HelpInteractor.HelpPresenter

        @Module
        companion object {
            @JvmStatic
            @Provides
            fun provideRouter(component: HelpViewComponent,
                              view: HelpView,
                              interactor: HelpInteractor
            ): HelpRouter {
                // The component passes itself in, so the router holds the same graph that built
                // it.
                return HelpRouter(view, interactor, component)
            }
        }
    }

    /**
     * Component
     */

    @Component(dependencies = [HelpViewDependencies::class], modules = [HelpViewModule::class])
    interface HelpViewComponent : InteractorBaseComponent<Interactor<*, *>>,
            RouterProvider {
        @Component.Builder
        interface HelpViewComponentBuilder {
            fun dependency(dependencies: HelpViewDependencies): HelpViewComponentBuilder

            @BindsInstance
            fun bindView(view: HelpView): HelpViewComponentBuilder

            @BindsInstance
            fun bindVenue(venue: VenueEntity): HelpViewComponentBuilder

            @BindsInstance
            fun bindInteractor(interactor: HelpInteractor): HelpViewComponentBuilder

            fun build(): HelpViewComponent
        }
    }

    /**
     * Dependencies
     */

    interface HelpViewDependencies : CoreDependencies {
        /**
         * Supplied by the parent; its onClose is called when the help screen closes.
         */
        val listener: HelpInteractor.HelpListener
        val userStatusStream: UserStatusStream
        val androidEventsService: AndroidEventsService
    }
}
