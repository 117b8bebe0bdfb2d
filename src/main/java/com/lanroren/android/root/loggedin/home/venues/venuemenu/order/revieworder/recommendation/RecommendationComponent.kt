/*
 * Builds the recommendation unit from what its parent supplies. buildPresenter makes a fresh
 * interactor, passes it with the parent's Dependencies into the generated Dagger component, and
 * returns the presenter that component provides. The module maps the menu source and repository
 * interfaces onto their implementations and takes the menu API from the shared ApiClient. This
 * lets the interactor be injected with a menu repository without the parent supplying one.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation

import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.InteractorBaseComponent
import core.CoreDependencies
import com.brivobex.data.menu.MenuDataRepository
import com.brivobex.data.menu.MenuLocalSource
import com.brivobex.data.menu.MenuRemoteSource
import com.brivobex.data.menu.MenuRepository
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.local.menu.MenuLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.menu.MenuApi
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import menu.MenuStream
import orderstream.OrderStream
import com.uber.rib.core.Interactor

class RecommendationComponent(
    dependency: Dependencies
) : com.uber.rib.core.Builder<RecommendationPresenter, RecommendationComponent.Dependencies>(dependency) {

    /**
     * Everything here comes from the parent. Among these, the venue, the order and menu streams,
     * the order repository and the listener are what the interactor injects.
     */
    interface Dependencies : CoreDependencies {
        fun venue(): VenueEntity
        val orderStream: OrderStream
        val menuStream: MenuStream
        val listener3: RecommendationInteractor.Listener
        val orderRepository: OrderRepository
        val apiClient: ApiClient
    }

    interface Provider {
        val presenter: RecommendationPresenter
    }

    /**
     * A new interactor is made on every call, so two presenters never share its subscriptions or
     * its cached menu.
     */
    fun buildPresenter(): RecommendationPresenter {
        val interactor = RecommendationInteractor()
        return DaggerRecommendationComponent.builder()
            .setDependencies(dependency)
            .setInteractor(interactor)
            .build()
            .presenter
    }

    @Component(
        dependencies = [Dependencies::class],
        modules = [RecommendationModule::class]
    )
    interface RecommendationDaggerComponent : InteractorBaseComponent<Interactor<*, *>>, Provider {
        @Component.Builder
        interface Builder {
            fun setDependencies(dependencies: Dependencies): Builder
            /**
             * Binding the instance lets providePresenter receive this exact interactor rather than
             * one Dagger would construct itself.
             */
            @BindsInstance
            fun setInteractor(interactor: RecommendationInteractor): Builder
            fun build(): RecommendationDaggerComponent
        }
    }

    @Module
    internal abstract class RecommendationModule {
        @Binds
        abstract fun bindLocalSource(impl: MenuLocalSourceImpl): MenuLocalSource
        @Binds
        abstract fun bindRemoteSource(source: MenuRemoteSourceImpl): MenuRemoteSource
        @Binds
        abstract fun bindRepository(repository: MenuDataRepository): MenuRepository

        companion object {
            @Provides
            @JvmStatic
            fun provideMenuApi(apiClient: ApiClient): MenuApi = apiClient.menu()

            @Provides
            @JvmStatic
            fun provideState() = EmptyPresenter()

            /**
             * The component passes itself in, and the presenter hands it to its Router base.
             */
            @Provides
            @JvmStatic
            fun providePresenter(component: RecommendationDaggerComponent, interactor: RecommendationInteractor) =
                RecommendationPresenter(interactor, component)
        }
    }
}
