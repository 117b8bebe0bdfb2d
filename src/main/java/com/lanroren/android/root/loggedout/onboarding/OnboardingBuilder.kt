/*
 * Builds the onboarding screen and returns its OnboardingChildPresenter. buildRouter records which
 * layout to use, inflates the view through the RIBs ViewBuilder and creates a fresh
 * OnboardingInteractor. It then passes the parent dependencies, view, optional email and
 * interactor into the Dagger component, whose module assembles the presenter. The alternateLayout
 * field is the only state shared between buildRouter and inflateView, so it must be written before
 * createView runs. Dependencies lists what the parent scope must supply.
 */
package com.lanroren.android.root.loggedout.onboarding

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanroren.android.R
import com.brivobex.data.user.UserRepository

import events.AndroidEventsService
import com.google.firebase.analytics.FirebaseAnalytics
import config.ConfigStream
import scheduler.SchedulerProvider
import core.CoreDependencies

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Provides

import javax.inject.Named

import login.LoginRequest
import com.uber.rib.core.Interactor

/**
 * Builder for the Onboarding scope.
 */
class OnboardingBuilder(dependency: Dependencies) : ViewBuilder<OnboardingView, OnboardingChildPresenter, OnboardingBuilder.Dependencies>(dependency) {
    /**
     * Read only by inflateView and kept between calls, so each buildRouter call overwrites the
     * layout choice of the previous one.
     */
    private var alternateLayout = false

    fun buildRouter(parentViewGroup: ViewGroup, alternateLayout: Boolean, email: String?): OnboardingChildPresenter {
        // Must come before createView, because createView calls inflateView, which picks the
        // layout from this field.
        this.alternateLayout = alternateLayout
        val onboardingView = createView(parentViewGroup) as OnboardingView
        val interactor = OnboardingInteractor()
        // The view and interactor go in as bound instances, so the presenter built from this
        // component shares exactly these two objects.
        return DaggerOnboardingComponent.builder()
            .setDependencies(dependency)
            .setView(onboardingView)
            .setEmail(email)
            .setInteractor(interactor)
            .build().getRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): OnboardingView {
        // true selects onboarding_profile and false selects onboarding_splash. attachToRoot is
        // false, so the caller decides where the view is added. The cast throws if the layout root
        // is not an OnboardingView.
        return if (alternateLayout) {
            inflater.inflate(R.layout.onboarding_profile, parentViewGroup, false) as OnboardingView
        } else {
            inflater.inflate(R.layout.onboarding_splash, parentViewGroup, false) as OnboardingView
        }
    }

    interface ParentComponent {
        fun getRouter(): OnboardingChildPresenter
    }

    interface Dependencies: CoreDependencies {
        fun getInteractorBuilder(): OnboardingInteractor.OnboardingListener
        fun getUserRepository(): UserRepository
        fun getPresenterBuilder(): LoginRequest
        fun getParentComponent(): AndroidEventsService
        fun getSchedulerProvider(): SchedulerProvider
        fun getConfigStream(): ConfigStream
        fun getFirebaseAnalytics(): FirebaseAnalytics
    }

    interface Component2 : InteractorBaseComponent<Interactor<*, *>>, OnboardingBuilder.ParentComponent {
        @Component.Builder
        interface Builder {
            fun setDependencies(dependencies: Dependencies): Builder
            @BindsInstance
            fun setView(onboardingView: OnboardingView): Builder
            @BindsInstance
            fun setInteractor(onboardingInteractor: OnboardingInteractor): Builder
            @BindsInstance
            fun setEmail(@Named("email") email: String?): Builder
            fun build(): Component2
        }
    }

    @dagger.Module
    abstract class OnboardingModule protected constructor() {
        /**
         * Lets anything that needs an OnboardingPresenterView receive the same OnboardingView
         * instance passed to setView.
         */
        @Binds
        abstract fun bindListener(onboardingView: OnboardingView): OnboardingInteractor.OnboardingPresenterView

        companion object {
            /**
             * Static so Dagger can call it without a module instance; the presenter gets the view,
             * the interactor and the component itself.
             */
            @Provides
            @JvmStatic
            fun provideRouter(
                component: Component2,
                onboardingView: OnboardingView,
                onboardingInteractor: OnboardingInteractor
            ): OnboardingChildPresenter {
                return OnboardingChildPresenter(onboardingView, onboardingInteractor, component)
            }
        }
    }


}
