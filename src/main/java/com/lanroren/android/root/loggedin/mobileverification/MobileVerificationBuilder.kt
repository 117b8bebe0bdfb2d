/*
 * Assembles the mobile verification screen for a given parent component: build stores the overlay
 * flag, inflates the matching layout, creates a MobileVerificationFragment as interactor and feeds
 * these into a dependency-injection component, whose router it returns. Inside that component the
 * module exposes the view as the MobileVerificationPresenter and creates the router from the view,
 * the interactor and the component itself. The isOverlay and isFromOnboarding flags are bound
 * under names, so any class in this graph can inject them.
 */
package com.lanroren.android.root.loggedin.mobileverification

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.brivobex.data.user.UserRepository
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Named
import app.state.StateRelay
import com.lanroren.android.R
import com.google.firebase.analytics.FirebaseAnalytics
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

/**
 * Builder for the mobile verification screen.
 */
class MobileVerificationBuilder(dependency: ParentComponent) : ViewBuilder<MobileVerificationView, MobileVerificationRouter, MobileVerificationBuilder.ParentComponent>(dependency) {

    /**
     * Kept in a field because inflateView reads it when createView runs, so it must be assigned before
     * createView is called.
     */
    private var isOverlay: Boolean = false

    /**
     * Builds a new [MobileVerificationRouter].
     *
     * @param parentViewGroup The parent view group that this router's view will be added to.
     * @return A new [MobileVerificationRouter].
     */
    fun build(parentViewGroup: ViewGroup, isOverlay: Boolean, isFromOnboarding: Boolean): MobileVerificationRouter {
        // Must precede createView, which selects the layout from this value.
        this.isOverlay = isOverlay

        val view: MobileVerificationView = createView(parentViewGroup)
        // A new interactor instance is created on every build call; it is bound into the component
        // below, so the router and the presenter bindings share this same instance.
        val interactor = MobileVerificationFragment()
        // The parent dependency, the inflated view, both flags and the interactor must all be
        // supplied before build(), or the component cannot be created.
        val component = MobileVerificationComponent
            .builder()
            .dependencies(dependency)
            .view(view)
            .isOverlay(isOverlay)
            .isFromOnboarding(isFromOnboarding)
            .interactor(interactor)
            .build()

        // router() is served by provideRouter, which passes this component in, so the router can
        // reach every binding of this graph.
        return component.router()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MobileVerificationView {
        // The lambda is invoked at once to pick the layout id, e.g. isOverlay true gives the
        // overlay layout. attachToRoot false uses the parent only for layout params, and the cast
        // fails if the layout's root is not a MobileVerificationView.
        return inflater.inflate({
            if (isOverlay) R.layout.brivobex_reload_verify_overlay
            else R.layout.brivobex_reload_verify
        }(), parentViewGroup, false) as MobileVerificationView
    }

    /**
     * Everything the parent graph must expose; bindings in Component can inject these types
     * because the parent is declared as its dependency.
     */
    interface ParentComponent : CoreDependencies {

        fun userRepository(): UserRepository

        fun refreshUserStream(): StateRelay

        fun verificationListener(): MobileVerificationFragment.VerificationListener

        fun userStatusStream(): UserStatusStream

        override fun androidEventsService(): AndroidEventsService

        fun firebaseAnalytics(): FirebaseAnalytics
    }

    @dagger.Component(
        modules = [Module::class],
        dependencies = [ParentComponent::class]
    )
    /**
     * Extends ComponentProvider so the graph exposes router(), which build uses as its result.
     */
    interface Component : InteractorBaseComponent<Interactor<*, *>>, ComponentProvider {
        @dagger.Component.Builder
        interface Builder {
            fun dependencies(dependencies: ParentComponent): Builder

            @BindsInstance
            fun view(view: MobileVerificationView): Builder

            @BindsInstance
            fun interactor(interactor: MobileVerificationFragment): Builder

            @BindsInstance
            fun isFromOnboarding(@Named("isFromOnboarding") isFromOnboarding: Boolean): Builder

            @BindsInstance
            fun isOverlay(@Named("isOverlay") isOverlay: Boolean): Builder

            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {

        /** Presenter binds. */
        @Binds
        abstract fun bindView(view: MobileVerificationView): MobileVerificationFragment.MobileVerificationPresenter

        companion object {
            /** Provides an instance of [MobileVerificationRouter]. */
            @Provides
            @JvmStatic fun provideRouter(component: Component, view: MobileVerificationView, interactor: MobileVerificationFragment): MobileVerificationRouter =
                MobileVerificationRouter(
                    view, interactor, component
                )
        }
    }

    interface ComponentProvider {
        fun router(): MobileVerificationRouter
    }
}
