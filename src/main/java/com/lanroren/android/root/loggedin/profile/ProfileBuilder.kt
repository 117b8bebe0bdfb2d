/*
 * Assembles the profile screen. build inflates the view from its layout, creates a new
 * ProfileInteractor, and hands both to the component builder with the parent's dependencies; the
 * resulting graph yields the ProfileController. ProfileDependencies lists what the parent must
 * supply. ProfileModule maps the view onto the interactor's presenter and binds the Google and
 * Facebook login providers under names. Each build call makes a new view, interactor and
 * component, so nothing is shared between calls.
 */
package com.lanroren.android.root.loggedin.profile

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.R
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.authentication.provider.FacebookLoginProvider
import com.brivobex.authentication.provider.GoogleLoginProvider
import com.brivobex.authentication.provider.Provider
import com.brivobex.data.user.UserRepository
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import javax.inject.Named
import android.view.LayoutInflater
import android.view.ViewGroup
import events.AndroidEventsService
import core.CoreDependencies
import userstatus.UserStatusStream
import app.state.StateRelay
import com.uber.rib.core.Interactor

class ProfileBuilder(
    dependency: ProfileDependencies
) : ViewBuilder<ProfileView, ProfileController, ProfileBuilder.ProfileDependencies>(dependency) {

    fun build(
        parentViewGroup: ViewGroup
    ): ProfileController {

        // createView goes through ViewBuilder to inflateView below, so the view exists before it
        // is bound into the graph.
        val view = createView(parentViewGroup)
        val interactor = ProfileInteractor()

        // The view and interactor are bound as instances, so anything that injects ProfileView or
        // ProfileInteractor receives these exact objects.
        val component = ProfileComponentFactory.builder()
            .dependencies(dependency)
            .view(view)
            .interactor(interactor)
            .build()

        return component.controller()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ProfileView {
        // attachToRoot is false, so the view comes back detached for the caller to add; the cast
        // throws at runtime unless the layout's root is a ProfileView.
        return inflater.inflate(R.layout.view_profile, parentViewGroup, false) as ProfileView
    }

    interface ProfileDependencies : CoreDependencies {
        override fun androidEventsService(): AndroidEventsService

        fun userStatusStream(): UserStatusStream
        fun stateRelay(): StateRelay

        fun fullScreenView(): FullScreenView

        fun backListener(): ProfileInteractor.BackListener

        fun userRepository(): UserRepository
    }

    @dagger.Component(
        dependencies = [ProfileDependencies::class],
        modules = [ProfileModule::class]
    )
    /**
     * Exposes controller() through Component, and the provider below receives this component
     * itself as a constructor argument.
     */
    interface ProfileComponent : InteractorBaseComponent<Interactor<*, *>>, Component {

        @dagger.Component.Builder
        interface Builder {
            fun dependencies(dependencies: ProfileDependencies): Builder

            @BindsInstance
            fun view(view: ProfileView): Builder

            @BindsInstance
            fun interactor(interactor: ProfileInteractor): Builder

            fun build(): ProfileComponent
        }
    }

    interface Component {
        fun controller(): ProfileController
    }

    @Module
    abstract class ProfileModule {
        /**
         * The view acts as the interactor's presenter, so ProfileView must implement
         * ProfilePresenter.
         */
        @Binds
        abstract fun bindPresenter(view: ProfileView): ProfileInteractor.ProfilePresenter

        /**
         * The qualifiers let injection sites pick a login provider by name; each concrete provider
         * must itself be injectable for these bindings to resolve.
         */
        @Binds
        @Named("google")
        abstract fun bindGoogleProvider(provider: GoogleLoginProvider): Provider

        @Binds
        @Named("facebook")
        abstract fun bindFacebookProvider(provider: FacebookLoginProvider): Provider

        @Module
        companion object {
            @JvmStatic
            @Provides
            fun provideProfileController(
                component: ProfileComponent,
                view: ProfileView,
                fullScreenView: FullScreenView,
                interactor: ProfileInteractor
            ): ProfileController {
                // The controller is built from the same view and interactor instances that build
                // passed in.
                return ProfileController(view, interactor, component)
            }
        }
    }
}
