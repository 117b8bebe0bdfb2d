/*
 * Creates the logged-out screen. It inflates the view, makes a LoginFragment, and builds a Dagger
 * component that hands back an OnboardingPresenter. The module binds the view as the fragment's
 * presenter and exposes the mutable user status stream read-only. It assembles the presenter from
 * the view, the fragment, the component itself and an OnboardingBuilder over that component, which
 * also makes the component the onboarding screen's dependencies.
 */
package com.lanroren.android.root.loggedout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedout.onboarding.OnboardingBuilder
import com.lanroren.android.root.loggedout.onboarding.OnboardingInteractor
import com.brivobex.authentication.BrivoBexAuthenticator
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.authentication.provider.EmailLoginProvider
import com.brivobex.authentication.provider.FacebookLoginProvider
import com.brivobex.authentication.provider.GoogleLoginProvider
import com.brivobex.data.user.UserRepository
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import login.LoginRequest
import userstatus.MutableUserStatusStream
import userstatus.UserStatusStream
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.Interactor

/**
 * Router that inflates the logged out view and builds the Dagger component producing an
 * OnboardingPresenter.
 */
internal class LoggedOutBuilder(
    dependency: LoggedOutDependencies
) : ViewBuilder<LoggedOutView, OnboardingPresenter, LoggedOutBuilder.LoggedOutDependencies>(dependency) {

    /**
     * Each call inflates a new view and a new LoginFragment, so every component gets its own
     * instances.
     */
    fun createLoggedOutComponent(
        parentViewGroup: ViewGroup,
        onboardRequest: LoginRequest
    ) = createView(parentViewGroup).let { view ->

        val interactor = LoginFragment()

        // The component is built and asked for its presenter straight away, so it lives on only
        // through what the presenter and its OnboardingBuilder hold.
        DaggerLoggedOutComponent
            .builder()
            .dependencies(dependency)
            .view(view)
            .onboardRequest(onboardRequest)
            .interactor(interactor)
            .build()
            .buildComponent()
    }

    /**
     * attachToRoot is false so the caller decides when the view is added to the parent.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup) =
        inflater.inflate(
            R.layout.login, parentViewGroup, false
        ) as LoggedOutView

    /**
     * Lists everything the parent must provide; androidEventsService is redeclared from
     * CoreDependencies with the same type.
     */
    internal interface LoggedOutDependencies : CoreDependencies {
        fun mutableUserStatusStream(): MutableUserStatusStream
        fun userRepository(): UserRepository
        override fun androidEventsService(): AndroidEventsService
        fun loginListener(): LoginFragment.Listener
        fun emailLoginProviderBuilder(): EmailLoginProvider.Builder
        fun facebookLoginProvider(): FacebookLoginProvider
        fun googleLoginProvider(): GoogleLoginProvider
        fun authenticator(): BrivoBexAuthenticator
        fun firebaseAnalytics(): FirebaseAnalytics
    }

    /**
     * LoggedOutModule supplies the bindings below, and everything else comes from the
     * LoggedOutDependencies instance passed to the builder.
     */
    @Component(
        modules = [LoggedOutModule::class],
        dependencies = [LoggedOutDependencies::class]
    )
    /**
     * As OnboardingBuilder.Dependencies, the component is handed to the OnboardingBuilder it
     * creates, so onboarding resolves its needs from this graph.
     */
    internal interface LoggedOutComponent : OnboardingBuilder.Dependencies,
        InteractorBaseComponent<Interactor<*, *>>, LoggedOutComponentProvider {

        @Component.Builder
        interface LoggedOutComponentBuilder {

            fun dependencies(dependencies: LoggedOutDependencies): LoggedOutComponentBuilder

            /**
             * view, onboardRequest and interactor are bound as instances, so anything in the graph
             * that asks for LoggedOutView, LoginRequest or LoginFragment gets these exact objects.
             */
            @BindsInstance
            fun view(view: LoggedOutView): LoggedOutComponentBuilder

            @BindsInstance
            fun onboardRequest(request: LoginRequest): LoggedOutComponentBuilder

            /**
             * The same LoginFragment instance is bound for the onboarding listener and the
             * presenter below.
             */
            @BindsInstance
            fun interactor(fragment: LoginFragment): LoggedOutComponentBuilder

            fun build(): LoggedOutComponent
        }
    }

    /**
     * buildComponent returns a new OnboardingPresenter on every call, because its provider method
     * has no scope.
     */
    internal interface LoggedOutComponentProvider {
        fun buildComponent(): OnboardingPresenter
    }

    @Module
    internal abstract class LoggedOutModule {

        /**
         * The view serves as the LoginFragment.Presenter wherever that is injected.
         */
        @Binds
        abstract fun bindView(view: LoggedOutView): LoginFragment.Presenter

        /**
         * Exposes the mutable stream read-only to consumers asking for UserStatusStream.
         */
        @Binds
        abstract fun bindUserStatusStream(
            mutableUserStatusStream: MutableUserStatusStream
        ): UserStatusStream

        internal companion object {

            /**
             * Each injection of the onboarding listener creates a new OnboardingCallbacks of the
             * bound fragment, because the method is unscoped.
             */
            @Provides
            @JvmStatic
            fun provideOnboardingPresenter(
                interactor: LoginFragment
            ): OnboardingInteractor.OnboardingListener = interactor.OnboardingCallbacks()

            /**
             * Dagger passes the component itself here, so the presenter and its OnboardingBuilder
             * share this graph; with no scope, each request builds both again.
             */
            @Provides
            @JvmStatic
            fun provideLoggedOutComponent(
                component: LoggedOutComponent,
                view: LoggedOutView,
                interactor: LoginFragment
            ): OnboardingPresenter = OnboardingPresenter(
                view,
                interactor,
                component,
                OnboardingBuilder(component)
            )
        }
    }
}
