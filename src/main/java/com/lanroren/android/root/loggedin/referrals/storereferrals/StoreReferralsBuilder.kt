/*
 * Assembles the store-referral screen by inflating its view from a layout, creating a fresh
 * interactor, and feeding both, along with the parent's dependency, into a Dagger component whose
 * graph yields the router. The module binds the view as the interactor's contract view and binds
 * the repository and remote-source interfaces to their implementations. It also derives the
 * referral API from the ApiClient that the parent dependency supplies.
 */
package com.lanroren.android.root.loggedin.referrals.storereferrals

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.brivobex.data.storereferral.StoreReferralDataRepository
import com.brivobex.data.storereferral.StoreReferralRemoteSource
import com.brivobex.data.storereferral.StoreReferralRepository
import com.brivobex.remote.ApiClient
import com.brivobex.remote.storereferral.StoreReferralApi
import com.brivobex.remote.storereferral.StoreReferralRemoteSourceImpl
import core.CoreDependencies
import dagger.BindsInstance
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.Interactor

class StoreReferralsBuilder(dependency: StoreReferralsBuilder.StoreReferralsDependency) :
    ViewBuilder<StoreReferralsView, StoreReferralsRouter, StoreReferralsBuilder.StoreReferralsDependency>(dependency) {
    /**
     * Extends CoreDependencies, and apiClient() is the extra provision the module needs to create
     * StoreReferralApi.
     */
    interface StoreReferralsDependency : CoreDependencies {
        fun apiClient(): ApiClient
    }

    @dagger.Component(
        modules = [StoreReferralsModule::class],
        dependencies = [StoreReferralsDependency::class]
    )
    /**
     * ParentComponent supplies the router accessor, so a built component hands back a router
     * already wired to this component, its view and its interactor.
     */
    interface StoreReferralsComponent : InteractorBaseComponent<Interactor<*, *>>, ParentComponent {

        @dagger.Component.Builder
        interface ComponentBuilder {
            fun dependency(dependency: StoreReferralsDependency): ComponentBuilder

            @BindsInstance
            fun view(view: StoreReferralsView): ComponentBuilder

            @BindsInstance
            fun interactor(interactor: StoreReferralsInteractor): ComponentBuilder

            fun build(): StoreReferralsComponent
        }
    }

    /**
     * attachToRoot is false, so the parent only lends layout params, and the cast throws
     * ClassCastException if the layout's root is not a StoreReferralsView.
     */
    override fun inflateView(layoutInflater: LayoutInflater, parentViewGroup: ViewGroup): StoreReferralsView =
        layoutInflater.inflate(
            R.layout.store_referrals,
            parentViewGroup,
            false
        ) as StoreReferralsView

    /**
     * Each call inflates a new view and creates a new interactor, so routers built by separate
     * calls share no view or interactor.
     */
    fun buildRouter(parentViewGroup: ViewGroup): StoreReferralsRouter {
        // createView comes from ViewBuilder and reaches inflateView with an inflater for the
        // parent's context.
        val view = createView(parentViewGroup)
        val interactor = StoreReferralsInteractor()
        val component = DaggerStoreReferralsComponent.builder()
            .dependency(dependency)
            .view(view)
            .interactor(interactor)
            .build()

        return component.router
    }

    interface ParentComponent {
        val router: StoreReferralsRouter
    }

    @dagger.Module
    abstract class StoreReferralsModule {
        /**
         * Lets the interactor's presenter field receive the same view instance that the builder
         * bound.
         */
        @dagger.Binds
        abstract fun bindView(view: StoreReferralsView): StoreReferralsInteractor.StoreReferralsContractView

        @dagger.Binds
        abstract fun bindRepository(repository: StoreReferralDataRepository): StoreReferralRepository

        @dagger.Binds
        abstract fun bindRemoteSource(source: StoreReferralRemoteSourceImpl): StoreReferralRemoteSource

        @dagger.Module
        companion object ModuleProviders {
            @JvmStatic
            @dagger.Provides
            fun provideStoreReferralApi(apiClient: ApiClient): StoreReferralApi =
                apiClient.storeReferral()

            /**
             * Takes the component itself as a parameter, which Dagger satisfies with the component
             * being built, so the router holds the graph that created it.
             */
            @JvmStatic
            @dagger.Provides
            fun provideRouter(
                component: StoreReferralsComponent,
                view: StoreReferralsView,
                interactor: StoreReferralsInteractor
            ): StoreReferralsRouter {
                return StoreReferralsRouter(
                    view,
                    interactor,
                    component
                )
            }
        }
    }
}
