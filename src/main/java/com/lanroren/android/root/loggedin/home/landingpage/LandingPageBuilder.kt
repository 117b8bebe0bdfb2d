/*
 * Creates landing pages. Each one is a fresh view inflated from view_landing_page, a new
 * interactor, and a component that combines them with the listener, the tag and the parent
 * dependencies. The component's module provides the presenter and wires the carousel repository,
 * the remote source and CarouselApi, taking the API from the parent's apiClient. createLandingPage
 * is the single entry point and returns the presenter.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import scheduler.SchedulerProvider
import loyalty.LoyaltyStream
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.brivobex.data.ads.AdsRepository
import com.brivobex.data.carousel.CarouselDataRepository
import com.brivobex.data.carousel.CarouselRemoteSource
import com.brivobex.data.carousel.CarouselRepository
import com.brivobex.remote.ApiClient
import com.brivobex.remote.carousel.CarouselApi
import com.brivobex.remote.carousel.CarouselRemoteSourceImpl
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.Interactor

/**
 * Holds only the parent dependencies; every page-specific object is created inside
 * createLandingPage.
 */
class LandingPageBuilder(dependency: LandingPageDependencies) :
    ViewBuilder<LandingPageView, LandingPagePresenter, LandingPageBuilder.LandingPageDependencies>(dependency) {

    /**
     * Everything the landing page graph needs from the parent scope, as well as CoreDependencies.
     */
    interface LandingPageDependencies : CoreDependencies {
        val adsRepository: AdsRepository
        val session: SchedulerProvider
        val navigator: AndroidEventsService
        val tracker: LoyaltyStream
        /**
         * This client is the one provideCarouselApi reads the carousel API from.
         */
        val apiClient: ApiClient
    }

    /**
     * attachToRoot is false so the parent can attach the view itself; the root layout must be a
     * LandingPageView or the cast throws.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LandingPageView {
        return inflater.inflate(
            (R.layout.view_landing_page), parentViewGroup, false) as LandingPageView
    }

    /**
     * createLandingPage reaches this component through DaggerLandingPageComponent.builder().
     */
    @Component(
        dependencies = [LandingPageDependencies::class],
        modules = [LandingPageModule::class]
    )
    /**
     * Built once per landing page. The view, interactor, listener and tag are bound as instances,
     * and everything else comes from LandingPageDependencies.
     */
    interface LandingPageComponent : InteractorBaseComponent<Interactor<*, *>>, LandingPagePresenterProvider {
        @Component.Builder
        interface LandingPageComponentBuilder {
            fun setDependencies(dependencies: LandingPageDependencies): LandingPageComponentBuilder

            @BindsInstance
            fun setView(view: LandingPageView): LandingPageComponentBuilder

            @BindsInstance
            fun setInteractor(interactor: LandingPageInteractor): LandingPageComponentBuilder

            @BindsInstance
            fun setListener(listener: LandingPageInteractor.Listener): LandingPageComponentBuilder

            /**
             * Binds an unqualified String, so any String requested in this graph receives this
             * tag.
             */
            @BindsInstance
            fun setTag(tag: String): LandingPageComponentBuilder

            fun build(): LandingPageComponent
        }
    }

    @Module
    abstract class LandingPageModule {
        /**
         * Lets the presenter depend on the contract while Dagger supplies this concrete view.
         */
        @Binds
        abstract fun bindLandingPageView(v: LandingPageView): LandingPageContract

        /**
         * Requests for CarouselRepository are served by CarouselDataRepository, so consumers stay
         * on the interface.
         */
        @Binds
        abstract fun bindRepository(repo: CarouselDataRepository): CarouselRepository

        @Binds
        abstract fun bindRemoteSource(src: CarouselRemoteSourceImpl): CarouselRemoteSource

        @Module
        companion object {

            /**
             * The component passes itself in as componentProvider, so the presenter can reach the
             * same graph.
             */
            @Provides
            @JvmStatic
            fun providePresenter(
                component: LandingPageComponent,
                view: LandingPageView,
                interactor: LandingPageInteractor,
            ): LandingPagePresenter {
                return LandingPagePresenter(
                    view = view,
                    interactor = interactor,
                    component = component
                )
            }

            @Provides
            @JvmStatic
            fun provideCarouselApi(apiClient: ApiClient): CarouselApi {
                // This provider has no scope, so every injection of CarouselApi calls
                // apiClient.carousel() again.
                return apiClient.carousel()
            }
        }
    }

    /**
     * providePresenter is unscoped, so each read of presenter builds a new presenter;
     * createLandingPage reads it only once.
     */
    interface LandingPagePresenterProvider {
        val presenter: LandingPagePresenter
    }

    /**
     * Creates a fresh view, interactor and component on each call, so no presenter state is shared
     * between landing pages.
     */
    fun createLandingPage(
        parentViewGroup: ViewGroup,
        tag: String,
        listener: LandingPageInteractor.Listener
    ): LandingPagePresenter {

        // createView inflates through inflateView above against this parent, without attaching.
        val view = createView(parentViewGroup)
        val interactor = LandingPageInteractor()

        // getDependency() returns the LandingPageDependencies passed to the constructor, so every
        // page shares it.
        val component = DaggerLandingPageComponent.builder()
            .setDependencies(getDependency())
            .setView(view)
            .setInteractor(interactor)
            .setListener(listener)
            .setTag(tag)
            .build()

        return component.presenter
    }
}
