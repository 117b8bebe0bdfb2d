/*
 * Dagger wiring for the carousels RIB. The parent supplies CarouselsDependencies: the listener,
 * the location and refresh streams, the API client and analytics. CarouselsModule binds the
 * repository and remote source to their implementations, and provides the API, an EmptyPresenter
 * and the CarouselPresenter. createPresenter makes a new interactor, hands it and the parent
 * dependencies to the component builder, and returns the presenter that the component provides.
 */
package com.lanroren.android.root.loggedin.home.carousels

import com.brivobex.data.carousel.CarouselDataRepository
import com.brivobex.data.carousel.CarouselRemoteSource
import com.brivobex.data.carousel.CarouselRepository
import com.brivobex.data.location.UserLocationStream
import com.brivobex.remote.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.remote.carousel.CarouselApi
import com.brivobex.remote.carousel.CarouselRemoteSourceImpl
import com.uber.rib.core.Builder
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.InteractorBaseComponent

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides

import core.CoreDependencies
import refresh.RefreshStream
import com.uber.rib.core.Interactor

class CarouselsScreen(dependency: CarouselsDependencies) : Builder<CarouselPresenter, CarouselsScreen.CarouselsDependencies>(dependency) {

    /**
     * PresenterProvider adds getPresenter, the entry point that createPresenter reads from the
     * built graph.
     */
    @Component(modules = [CarouselsModule::class], dependencies = [CarouselsDependencies::class])
    interface CarouselsComponent : InteractorBaseComponent<Interactor<*, *>>, PresenterProvider {

        @Component.Builder
        interface ComponentBuilder {

            /**
             * Binds the caller's interactor instance, so providePresenter wraps that same object
             * rather than a new one.
             */
            @BindsInstance
            fun interactor(interactor: CarouselsInteractor): ComponentBuilder

            fun dependencies(dependencies: CarouselsDependencies): ComponentBuilder

            fun build(): CarouselsComponent
        }
    }

    @Module
    abstract class CarouselsModule {

        @Binds
        abstract fun bindRemoteSource(source: CarouselRemoteSourceImpl): CarouselRemoteSource

        @Binds
        abstract fun bindRepository(repository: CarouselDataRepository): CarouselRepository

        @Module
        companion object ModuleProviders {

            /**
             * The interactor is declared with EmptyPresenter as its presenter type, so a plain
             * instance satisfies it.
             */
            @Provides
            @JvmStatic
            fun provideDelegate(): EmptyPresenter = EmptyPresenter()

            @Provides
            @JvmStatic
            fun provideApi(apiClient: ApiClient): CarouselApi = apiClient.carousel()

            /**
             * Dagger can supply a component for its own type, so the router receives the same
             * graph it was built from.
             */
            @Provides
            @JvmStatic
            fun providePresenter(
                component: CarouselsComponent,
                interactor: CarouselsInteractor
            ): CarouselPresenter = CarouselPresenter(interactor, component)
        }
    }

    /**
     * Beyond CoreDependencies, the parent must expose these. ApiClient feeds provideApi, and the
     * others match interactor fields.
     */
    interface CarouselsDependencies : CoreDependencies {

        fun carouselsListener(): CarouselsListener

        fun userLocationStream(): UserLocationStream

        fun refreshStream(): RefreshStream

        fun getApiClient(): ApiClient

        fun getFirebaseAnalytics(): FirebaseAnalytics
    }

    interface PresenterProvider {

        fun getPresenter(): CarouselPresenter
    }

    /**
     * Each call builds a new interactor and a new component, so two calls yield separate
     * interactors and separate graphs.
     */
    fun createPresenter(): CarouselPresenter {
        val interactor = CarouselsInteractor()
        return CarouselComponent.builder()
            .dependencies(dependency)
            .interactor(interactor)
            .build()
            .getPresenter()
    }
}
