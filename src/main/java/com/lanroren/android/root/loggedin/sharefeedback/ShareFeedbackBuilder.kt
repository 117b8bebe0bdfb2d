/*
 * Assembles the share-feedback screen: build inflates the view, creates a fresh interactor, and
 * hands both, plus the parent's dependency, to a Dagger component whose module turns them into the
 * router. The view doubles as the interactor's presenter through a module binding. The component
 * gives build back only the router. Each call to build produces a new view, interactor, component
 * and router.
 */
package com.lanroren.android.root.loggedin.sharefeedback

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import events.AndroidEventsService
import core.CoreDependencies
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import userstatus.UserStatusStream
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.Interactor

class ShareFeedbackBuilder(dependency: ShareFeedbackDependency) :
    ViewBuilder<ShareFeedbackView, ShareFeedbackRouter, ShareFeedbackBuilder.ShareFeedbackDependency>(dependency) {

    /**
     * attachToParent is false, so the caller rather than the inflater decides when the view is
     * added; the cast assumes the layout's root element is a ShareFeedbackView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ShareFeedbackView {
        return inflater.inflate(R.layout.share_feedback_view, parentViewGroup, false) as ShareFeedbackView
    }

    fun build(parentViewGroup: ViewGroup): ShareFeedbackRouter {
        val view = createView(parentViewGroup)
        val interactor = ShareFeedbackInteractor()
        // bindView and bindInteractor put these exact instances in the graph, so the router and
        // the presenter binding share them with this method.
        return DaggerShareFeedbackComponent.builder()
            .bindDependency(dependency)
            .bindView(view)
            .bindInteractor(interactor)
            .build()
            .router()
    }

    /**
     * Everything the parent must supply; interactorListener is the object that receives onBack
     * when the screen is left.
     */
    interface ShareFeedbackDependency : CoreDependencies {
        fun interactorListener(): ShareFeedbackInteractor.ShareFeedbackListener
        fun androidEvents(): AndroidEventsService
        fun configStore(): UserStatusStream
    }

    @Component(modules = [ShareFeedbackModule::class], dependencies = [ShareFeedbackDependency::class])
    interface ShareFeedbackComponent : InteractorBaseComponent<Interactor<*, *>>, ParentComponent {

        @Component.Builder
        interface ShareFeedbackComponentBuilder {
            fun bindDependency(dependency: ShareFeedbackDependency): ShareFeedbackComponentBuilder

            @BindsInstance
            fun bindView(view: ShareFeedbackView): ShareFeedbackComponentBuilder

            @BindsInstance
            fun bindInteractor(interactor: ShareFeedbackInteractor): ShareFeedbackComponentBuilder

            fun build(): ShareFeedbackComponent
        }
    }

    @Module
    abstract class ShareFeedbackModule {

        /**
         * Lets the ShareFeedbackView instance satisfy any request for the presenter, without a
         * separate object.
         */
        @Binds
        abstract fun bindPresenter(view: ShareFeedbackView): ShareFeedbackInteractor.ShareFeedbackPresenter

        @Module
        companion object {
            @JvmStatic
            @Provides
            fun provideRouter(
                component: ShareFeedbackComponent,
                view: ShareFeedbackView,
                interactor: ShareFeedbackInteractor
            ): ShareFeedbackRouter {
                return ShareFeedbackRouter(view, interactor, component)
            }
        }
    }

    interface ParentComponent {
        fun router(): ShareFeedbackRouter
    }
}
