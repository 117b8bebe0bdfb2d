/*
 * Builds the splash screen unit. createSplash inflates the layout into a SplashView and starts the
 * animation for the chosen type on it. It then gives the view, the splash type, a new
 * SplashInteractor and the caller's callback to the Dagger component, whose module creates the
 * SplashRouter. Through the module's binding the view also serves as the interactor's presenter,
 * and the callback is wrapped so the interactor sees only a SplashDoneListener.
 */
package com.lanroren.android.root.splash

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.splash.SplashInteractor.SplashDoneListener
import com.lanroren.android.root.splash.SplashInteractor.SplashPresenter
import dagger.BindsInstance
import com.uber.rib.core.Interactor

class SplashBuilder(dependency: SplashDependencies) : ViewBuilder<SplashView, SplashRouter, SplashBuilder.SplashDependencies>(dependency) {

    fun createSplash(parentViewGroup: ViewGroup, type: SplashType, splashDoneListener: () -> Unit): SplashRouter {
        // setSplash runs here, before the component exists, so the animation starts as soon as the
        // view is created; it needs the binding that onFinishInflate set during inflation.
        val view = createView(parentViewGroup).apply {
            setSplash(type)
        }
        val interactor = SplashInteractor()
        val component = DaggerSplashComponent.builder()
            .dependency(dependency)
            .view(view)
            .type(type)
            .interactor(interactor)
            .doneListener(SplashDoneCallback(splashDoneListener))
            .build()
        // Only the router goes back to the caller, so attaching it, and with that activating the
        // interactor, is up to the caller.
        return component.router
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SplashView {
        // With attachToRoot false the parent gets no child here, and the layout's root must be a
        // SplashView or the cast throws.
        return inflater.inflate(R.layout.rib_splash, parentViewGroup, false) as SplashView
    }

    /**
     * Adapts the Kotlin lambda to SplashDoneListener so it can be bound into the component as an
     * instance and injected into the interactor.
     */
    class SplashDoneCallback(private val splashDoneListener: () -> Unit) : SplashDoneListener {
        override fun onDone() {
            splashDoneListener.invoke()
        }
    }

    interface RouterProvider {
        val router: SplashRouter
    }

    interface SplashDependencies

    @dagger.Component(modules = [SplashModule::class], dependencies = [SplashDependencies::class])
    interface SplashComponent : InteractorBaseComponent<Interactor<*, *>>, RouterProvider {
        @dagger.Component.Builder
        interface SplashComponentBuilder {
            fun dependency(dependencies: SplashDependencies): SplashComponentBuilder

            fun build(): SplashComponent

            @BindsInstance
            fun view(view: SplashView): SplashComponentBuilder

            @BindsInstance
            fun type(type: SplashType): SplashComponentBuilder

            @BindsInstance
            fun interactor(interactor: SplashInteractor): SplashComponentBuilder

            @BindsInstance
            fun doneListener(doneListener: SplashDoneListener): SplashComponentBuilder
        }
    }

    @dagger.Module
    abstract class SplashModule {
        @dagger.Binds
        abstract fun bindPresenter(view: SplashView): SplashPresenter

        @dagger.Module
        companion object {
            @JvmStatic
            @dagger.Provides
            fun createRouter(component: SplashComponent, view: SplashView, interactor: SplashInteractor): SplashRouter {
                // The component passes itself in here, so the router carries the component that
                // built it.
                return SplashRouter(view, interactor, component)
            }
        }
    }
}
