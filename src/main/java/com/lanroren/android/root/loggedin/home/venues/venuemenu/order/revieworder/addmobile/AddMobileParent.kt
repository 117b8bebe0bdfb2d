/*
 * Creates the add mobile screen. buildRouter inflates the AddMobileView, makes a new
 * AddMobileInteractor, and hands both, with the parent's dependencies, to the Dagger component.
 * That component's module builds the AddMobilePresenter router from them and from the component
 * itself. The module binds the view as the interactor's presenter contract and wires the user
 * repository from remote and local sources, taking UserApi from the parent's ApiClient. The parent
 * supplies AddMobileDependencies, whose listener receives the screen's results.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.brivobex.data.user.UserDataRepository
import com.brivobex.data.user.UserLocalSource
import com.brivobex.data.user.UserRemoteSource
import com.brivobex.data.user.UserRepository
import com.brivobex.local.user.UserLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.user.UserApi
import com.brivobex.remote.user.UserRemoteSourceImpl
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import app.state.StateRelay
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

/**
 * Builds the view, interactor, Dagger component and router for the add-mobile screen.
 */
class AddMobileParent(
    dependency: AddMobileParent.AddMobileDependencies
) : ViewBuilder<AddMobileView, AddMobilePresenter, AddMobileParent.AddMobileDependencies>(dependency) {

    /**
     * The view is not attached to the parent here. The cast requires the layout root to be
     * AddMobileView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AddMobileView =
        inflater.inflate(R.layout.add_mobile_sheet, parentViewGroup, false) as AddMobileView

    /**
     * Returns the router rather than the view. The view it holds is not yet inside
     * parentViewGroup, so the caller adds it and attaches the router.
     */
    fun buildRouter(parentViewGroup: ViewGroup): AddMobilePresenter {
        val view = createView(parentViewGroup)
        // Bound into the component as an instance, so the router receives this same interactor
        // object.
        val interactor = AddMobileInteractor()
        // Every call builds a new component, so each call yields a separate router, view and
        // interactor.
        return AddMobileComponent.builder()
            .dependencies(getDependency())
            .view(view)
            .interactor(interactor)
            .build()
            .presenter()
    }

    /**
     * Everything the parent scope must supply, including the listener that receives close and
     * mobile-added results.
     */
    interface AddMobileDependencies : CoreDependencies {
        /**
         * Redeclared only to restate the return type; the method still belongs to
         * CoreDependencies.
         */
        override fun androidEventsService(): AndroidEventsService
        fun userStatusStream(): UserStatusStream
        fun stateRelay(): StateRelay
        fun apiClient(): ApiClient
        /**
         * In the review order screen this is the shared child listener, which also serves the
         * delivery address child.
         */
        fun listener(): AddMobileInteractor.AddMobileListener
    }

    /**
     * Lets the component expose the router through this narrow interface, apart from its inject
     * methods.
     */
    interface RouterProvider {
        fun presenter(): AddMobilePresenter
    }

    /**
     * Depends on the parent's AddMobileDependencies and binds the view and interactor as
     * instances, so the module's providers can take them as parameters.
     */
    @Component(dependencies = [AddMobileDependencies::class], modules = [AddMobileModule::class])
    interface AddMobileSubcomponent : InteractorBaseComponent<Interactor<*, *>>, RouterProvider {
        @Component.Builder
        interface Builder {
            fun dependencies(dependency: AddMobileDependencies): Builder

            @BindsInstance
            fun interactor(interactor: AddMobileInteractor): Builder

            @BindsInstance
            fun view(view: AddMobileView): Builder

            fun build(): AddMobileSubcomponent
        }
    }


    @Module
    abstract class AddMobileModule {
        /**
         * The view itself serves as the interactor's presenter.
         */
        @Binds
        abstract fun bindPresenter(view: AddMobileView): AddMobileInteractor.AddMobileContract

        companion object {
            /**
             * Builds the router from the bound view and interactor and from this component.
             */
            @JvmStatic
            @Provides
            fun provideAddMobilePresenter(
                component: AddMobileSubcomponent,
                view: AddMobileView,
                interactor: AddMobileInteractor
            ): AddMobilePresenter = AddMobilePresenter(view, interactor, component)

            /**
             * UserApi is taken from the shared ApiClient rather than built here.
             */
            @JvmStatic
            @Provides
            fun provideUserApi(apiClient: ApiClient): UserApi = apiClient.user()
        }

        /**
         * These user data bindings let UserRepository be injected into the interactor.
         */
        @Binds
        internal abstract fun bindUserRemoteSource(data: UserRemoteSourceImpl): UserRemoteSource

        @Binds
        internal abstract fun bindUserLocalSource(data: UserLocalSourceImpl): UserLocalSource

        @Binds
        internal abstract fun bindUserRepository(data: UserDataRepository): UserRepository
    }
}
