package com.lanroren.android.root.loggedin.profile.linkedaccounts

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import app.state.StateRelay
import userstatus.UserStatusStream
import com.lanroren.android.R
import com.brivobex.authentication.AuthApi
import com.brivobex.data.user.UserRepository
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.Interactor

/**
 * Builds a [LinkedAccountsScreen] scope.
 */
class LinkedAccountsScreen(
    dependencies: LinkedAccountsDependencies
) : ViewBuilder<LinkedAccountsView, LinkedAccountsPresenter, LinkedAccountsScreen.LinkedAccountsDependencies>(dependencies) {

    /**
     * Provider for an [LinkedAccountsPresenter].
     */
    interface ComponentProvider {

        /**
         * Gets a new [LinkedAccountsPresenter] so long as the dependencies are satisfied.
         */
        val presenter: LinkedAccountsPresenter
    }

    /**
     * The dependencies for the [LinkedAccountsScreen].
     */
    interface LinkedAccountsDependencies : CoreDependencies {

        /**
         * Exposed for easy access.
         */
        val refreshListener: LinkedAccountsInteractor.RefreshListener

        /**
         * Exposes the session manager.
         */
        val sessionManager: AndroidEventsService

        /**
         * Exposes the local storage.
         */
        val localStorage: UserStatusStream

        /**
         * Exposes the network properties configuration.
         */
        val networkConfig: StateRelay

        /**
         * Exposes the user repository.
         */
        val userRepository: UserRepository

        /**
         * Exposes the auth api.
         */
        val authApi: AuthApi
    }

    /**
     * The component associated with this screen.
     */
    @Component(dependencies = [LinkedAccountsDependencies::class], modules = [LinkedAccountsModule::class])
    interface LinkedAccountsComponent : InteractorBaseComponent<Interactor<*, *>>, ComponentProvider {

        /**
         * A builder for the [LinkedAccountsComponent].
         */
        @Component.Builder
        interface LinkedAccountsComponentBuilder {

            /**
             * Sets the dependencies for the [LinkedAccountsComponent].
             */
            fun setDependencies(dependencies: LinkedAccountsDependencies): LinkedAccountsComponentBuilder

            /**
             * Sets the view for the [LinkedAccountsComponent].
             */
            @BindsInstance
            fun setView(view: LinkedAccountsView): LinkedAccountsComponentBuilder

            /**
             * Sets the interactor for the [LinkedAccountsComponent].
             */
            @BindsInstance
            fun setInteractor(interactor: LinkedAccountsInteractor): LinkedAccountsComponentBuilder

            /**
             * Builds a new [LinkedAccountsComponent].
             */
            fun build(): LinkedAccountsComponent
        }
    }

    /**
     * Builds the presenter.
     */
    fun buildPresenter(parentViewGroup: ViewGroup): LinkedAccountsPresenter {
        // A new view and a new interactor are created on every call, so each presenter gets its
        // own pair.
        val view = createView(parentViewGroup)
        val interactor = LinkedAccountsInteractor()
        // The dependencies, view and interactor must all be set before build, because the
        // component cannot supply them itself.
        return LinkedAccountsComponentFactory.builder()
            .setDependencies(getDependency())
            .setView(view)
            .setInteractor(interactor)
            .build().presenter
    }

    /**
     * Inflates the view for the [LinkedAccountsView].
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LinkedAccountsView {
        // Passing false lets the builder decide when to attach the view, while the parent still
        // supplies the layout parameters.
        return inflater.inflate(R.layout.screen_profile_linked, parentViewGroup, false) as LinkedAccountsView
    }

    @Module
    abstract class LinkedAccountsModule {

        /**
         * The view is bound as the interactor's view contract, so the interactor talks to it only
         * through that interface.
         */
        @Binds
        abstract fun bindInteractor(view: LinkedAccountsView): LinkedAccountsInteractor.Presenter

        companion object {

            /**
             * The presenter gets the component itself, which lets it reach the scope's
             * dependencies and build child screens from them.
             */
            @Provides
            @JvmStatic
            fun providePresenter(
                component: LinkedAccountsComponent, view: LinkedAccountsView, interactor: LinkedAccountsInteractor
            ): LinkedAccountsPresenter {
                // No scope annotation is shown, so each request to this component builds a fresh
                // presenter.
                return LinkedAccountsPresenter(view, interactor, component)
            }
        }
    }
}
