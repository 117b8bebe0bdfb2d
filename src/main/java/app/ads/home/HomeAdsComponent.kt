/*
 * Builds the ads home controller by creating a fresh interactor and a Dagger component from the
 * parent's dependencies. createController binds that interactor instance into the component. The
 * component's module then provides the ads API from the parent's ApiClient, binds the remote
 * source and repository implementations, and constructs the controller from the component and that
 * same interactor. Dependencies lists the objects the parent must expose to the component.
 */
package app.ads.home

import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.InteractorBaseComponent
import com.brivobex.data.ads.AdsDataRepository
import com.brivobex.data.ads.AdsRemoteSource
import com.brivobex.data.ads.AdsRepository
import com.brivobex.data.location.UserLocationStream
import com.brivobex.remote.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.remote.ads.AdsApi
import com.brivobex.remote.ads.AdsRemoteSourceImpl
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import refresh.RefreshStream
import core.CoreDependencies
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class HomeAdsComponent(dependency: Dependencies) : com.uber.rib.core.Builder<AdsHomeController, HomeAdsComponent.Dependencies>(dependency) {

    fun createController(): AdsHomeController {
        val interactor = AdsHomeInteractor()
        // Each call creates a new interactor and component, so controllers never share state.
        return DaggerHomeAdsComponent_Component.builder().dependency(dependency).interactor(interactor).build().controller()
    }

    interface Provider2 {
        fun controller(): AdsHomeController
    }

    interface Dependencies : CoreDependencies {
        fun adsModelListener(): HomeView2
        fun userStatusStream(): UserStatusStream
        fun userLocationStream(): UserLocationStream
        fun refreshStream(): RefreshStream
        fun mutableAdsStream(): MutableAdsStream
        fun apiClient(): ApiClient
        fun firebaseAnalytics(): FirebaseAnalytics
    }

    /**
     * Dagger generates DaggerHomeAdsComponent_Component from this interface. The interactor is
     * supplied as a bound instance rather than constructed by Dagger.
     */
    @dagger.Component(modules = [HomeAdsModule::class], dependencies = [Dependencies::class])
    interface Component : InteractorBaseComponent<Interactor<*, *>>, Provider2 {
        @dagger.Component.Builder
        interface Builder {
            fun dependency(dependency: Dependencies): Builder
            @BindsInstance
            fun interactor(interactor: AdsHomeInteractor): Builder
            fun build(): Component
        }
    }

    @Module
    abstract class HomeAdsModule {
        @Binds
        abstract fun bindRemoteSource(impl: AdsRemoteSourceImpl): AdsRemoteSource
        @Binds
        abstract fun bindRepository(impl: AdsDataRepository): AdsRepository
        @Module
        companion object {
            @Provides @JvmStatic
            fun provideAdsApi(apiClient: ApiClient): AdsApi = apiClient.ads()
            /**
             * Provides the EmptyPresenter type that the interactor is declared with.
             */
            @Provides @JvmStatic
            fun provideAdsHelper() = EmptyPresenter()
            @Provides @JvmStatic
            fun provideController(component: HomeAdsComponent.Component, interactor: AdsHomeInteractor) = AdsHomeController(interactor, component)
        }
    }
}
