/*
 * Builds the support screen. It inflates the layout and creates a fresh interactor, then hands
 * both, with the parent dependency, to a Dagger component whose module assembles the router. The
 * component also serves as the dependency of the share-feedback child, so the child builder gets
 * this same component. The listener that child receives is an inner object of the same interactor.
 * Callers use createRouter, which returns the router exposed by the component through
 * RouterProvider.
 */
package com.lanroren.android.root.loggedin.support

import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackBuilder
import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackInteractor
import com.lanroren.android.root.loggedin.support.SupportInteractor.SupportListener
import com.lanroren.android.root.loggedin.support.SupportInteractor.SupportPresenter
import com.lanroren.android.util.views.FullScreenView
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import userstatus.MutableUserStatusStream
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class SupportBuilder(
    dependency: SupportDependency
) : ViewBuilder<SupportView, SupportRouter, SupportBuilder.SupportDependency>(dependency) {

    /**
     * The view and interactor are created here, outside Dagger, and bound into the component as
     * instances. The router, the presenter binding and the share-feedback listener therefore all
     * refer to these exact objects, and each call yields a new, independent set.
     */
    fun createRouter(parentViewGroup: ViewGroup): SupportRouter {
        val view = createView(parentViewGroup)
        val interactor = SupportInteractor()

        return DaggerSupportComponent
            .builder()
            .setDependency(dependency as SupportDependency)
            .setView(view)
            .setInteractor(interactor)
            .build()
            .router
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SupportView {
        // attachToRoot is false, so the view only takes the parent's layout params and is not
        // added to it. The cast fails at runtime if the layout's root is not a SupportView.
        return inflater.inflate(R.layout.view_support, parentViewGroup, false) as SupportView
    }

    @Module
    abstract class SupportModule {

        @Module
        companion object {

            @Provides
            @JvmStatic
            fun provideRouter(
                component: SupportComponent,
                view: SupportView,
                interactor: SupportInteractor,
                fullScreenView: FullScreenView
            ): SupportRouter {
                // The share-feedback builder receives this component as its dependency, which
                // works because SupportComponent extends ShareFeedbackDependency. The full-screen
                // view is cast to ViewGroup because the router adds and removes child views on it.
                return SupportRouter(
                    view = view,
                    interactor = interactor,
                    component = component,
                    shareFeedbackBuilder = ShareFeedbackBuilder(component),
                    fullScreenView = fullScreenView as ViewGroup
                )
            }

            @Provides
            @JvmStatic
            fun provideShareFeedbackListener(interactor: SupportInteractor): ShareFeedbackInteractor.ShareFeedbackListener {
                // Returns an inner-class instance tied to the injected interactor, so the child's
                // back action reaches that interactor's router.
                return interactor.ShareFeedbackDismissListener()
            }

            @Provides
            @JvmStatic
            fun provideSharedPreferences(context: Context): SharedPreferences {
                return context.getSharedPreferences("hey_you_preference", Context.MODE_PRIVATE)
            }
        }

        /**
         * The view doubles as the presenter, so the class at the root of the support layout must
         * implement SupportPresenter.
         */
        @Binds
        abstract fun bindPresenter(view: SupportView): SupportPresenter

    }

    @Component(
        modules = [SupportModule::class],
        dependencies = [SupportDependency::class]
    )
    interface SupportComponent : InteractorBaseComponent<Interactor<*, *>>,
        ShareFeedbackBuilder.ShareFeedbackDependency,
        SupportBuilder.RouterProvider {

        @Component.Builder
        interface SupportComponentBuilder {
            fun setDependency(dependency: SupportDependency): SupportComponentBuilder

            @BindsInstance
            fun setView(view: SupportView): SupportComponentBuilder

            @BindsInstance
            fun setInteractor(interactor: SupportInteractor): SupportComponentBuilder

            fun build(): SupportComponent
        }

    }

    interface SupportDependency : CoreDependencies {
        val supportListener: SupportListener
        fun getNavigator(): AndroidEventsService
        fun getFullScreenController(): UserStatusStream
        val fullScreenView: FullScreenView
        val analytics: FirebaseAnalytics
        val userStatusStream: MutableUserStatusStream
    }

    interface RouterProvider {
        val router: SupportRouter
    }

}
