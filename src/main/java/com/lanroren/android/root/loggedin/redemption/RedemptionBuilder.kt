/*
 * Builds the redemption screen in one of two layouts. The boolean given to createView is stored so
 * inflateView can pick the layout, handed to the view's setupView, and bound into a Dagger
 * component together with the view and a fresh interactor. The component takes the listener, state
 * relay and API client from the parent's dependencies. It binds the view as the interactor's UI
 * contract and the user data implementations to their interfaces, then returns the router built
 * from view, interactor and component.
 */
package com.lanroren.android.root.loggedin.redemption

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import app.state.StateRelay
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
import dagger.BindsInstance
import dagger.Provides
import com.uber.rib.core.Interactor

/**
 * useMainLayout must be set before createView, because inflateView reads it to pick the layout
 * file.
 */
class RedemptionBuilder(
    dependency: RedemptionDependencies
) : ViewBuilder<RedemptionView, RedemptionRouter, RedemptionBuilder.RedemptionDependencies>(dependency) {

    /**
     * Defaults to true, so the main layout is inflated only when inflateView runs without going
     * through the createView overload below, which always overwrites this field.
     */
    private var useMainLayout = true

    fun createView(
        parentViewGroup: ViewGroup,
        mainView: Boolean = false
    ): RedemptionRouter {
        // This must come before the base createView call on the next line, because that call
        // inflates through inflateView; assigning later would inflate the layout chosen by the
        // previous call.
        useMainLayout = mainView
        val view = createView(parentViewGroup)
        // The flag passed here must match the layout chosen above, since setupView binds a
        // different binding class for each layout and the interactor later drives the view through
        // it.
        view.setupView(mainView)
        // Each call builds a new component with a new RedemptionInteractor bound as an instance,
        // and returns the router that provideRouter assembles from that component, the view and
        // the interactor.
        return DaggerRedemptionComponent.builder()
            .dependencies(dependency)
            .view(view)
            .mainView(mainView)
            .interactor(RedemptionInteractor())
            .build()
            .getRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RedemptionView {
        // attachToRoot is false, so the inflated view is returned without being added to
        // parentViewGroup, which only supplies layout parameters; the cast requires the root of
        // both layouts to be a RedemptionView.
        return inflater.inflate(
            if (useMainLayout) R.layout.view_redemption_main else R.layout.view_redemption_secondary,
            parentViewGroup,
            false
        ) as RedemptionView
    }

    interface RouterProvider {
        fun getRouter(): RedemptionRouter
    }

    @dagger.Component(
        dependencies = [RedemptionDependencies::class],
        modules = [RedemptionModule::class]
    )
    interface RedemptionComponent : InteractorBaseComponent<Interactor<*, *>>,
        RouterProvider {

        @dagger.Component.Builder
        interface Builder {

            fun build(): RedemptionComponent

            @BindsInstance
            fun view(view: RedemptionView): Builder

            @BindsInstance
            fun interactor(interactor: RedemptionInteractor): Builder

            @BindsInstance
            fun mainView(mainView: Boolean): Builder

            fun dependencies(dependencies: RedemptionDependencies): Builder
        }
    }


    interface RedemptionDependencies : CoreDependencies {
        fun redemptionListener(): RedemptionInteractor.RedemptionListener
        fun stateRelay(): StateRelay
        fun apiClient(): ApiClient
    }

    @dagger.Module
    abstract class RedemptionModule {

        /**
         * Makes the view itself the RedemptionUi that is injected into the interactor's presenter
         * field.
         */
        @dagger.Binds
        abstract fun bindViewContract(view: RedemptionView): RedemptionInteractor.RedemptionUi

        @dagger.Binds
        internal abstract fun bindLocalSource(source: UserLocalSourceImpl): UserLocalSource

        @dagger.Binds
        internal abstract fun bindRemoteSource(source: UserRemoteSourceImpl): UserRemoteSource

        @dagger.Binds
        internal abstract fun bindRepository(repository: UserDataRepository): UserRepository

        companion object {

            @JvmStatic
            @Provides
            fun provideRouter(component: RedemptionComponent, view: RedemptionView, interactor: RedemptionInteractor): RedemptionRouter =
                RedemptionRouter(view, interactor, component)

            @JvmStatic
            @Provides
            fun provideUserApi(apiClient: ApiClient): UserApi = apiClient.user()

        }

    }

}
