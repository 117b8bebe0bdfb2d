/*
 * Builds the change-password screen. build inflates ChangePasswordView, creates a new
 * ChangePasswordScreen interactor, and passes both to the component builder with the parent's
 * dependencies; the graph returns a ChangePasswordRouter that joins the three. The parent must
 * supply the events service, the user repository and a
 * ChangePasswordScreen.ChangePasswordPresenter that receives back requests. The module exposes the
 * view as ChangePasswordScreen.View, which the interactor injects as its presenter, so the
 * interactor drives the view's streams and callbacks.
 */
package com.lanroren.android.root.loggedin.profile.changepassword

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.R
import com.brivobex.data.user.UserRepository
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import android.view.LayoutInflater
import android.view.ViewGroup
import core.CoreDependencies
import events.AndroidEventsService
import com.uber.rib.core.Interactor

class ChangePasswordBuilder(
    dependency: ChangePasswordDependencies
) : ViewBuilder<ChangePasswordView, ChangePasswordRouter, ChangePasswordBuilder.ChangePasswordDependencies>(dependency) {

    fun build(
        parentViewGroup: ViewGroup
    ): ChangePasswordRouter {

        // Inflated first so that the same instance can be bound into the component and handed to
        // the router.
        val view = createView(parentViewGroup)
        val screen = ChangePasswordScreen()

        val component = ChangePasswordComponentFactory.builder()
            .dependencies(dependency)
            .view(view)
            .screen(screen)
            .build()

        // The router comes from provideChangePasswordRouter below, which wires in this view, this
        // screen and the component.
        return component.router()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ChangePasswordView {
        // Returned unattached because attachToRoot is false; the layout's root must be a
        // ChangePasswordView or the cast throws.
        return inflater.inflate(R.layout.view_change_password, parentViewGroup, false) as ChangePasswordView
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // INTERFACES ////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////

    interface ChangePasswordDependencies : CoreDependencies {
        override fun androidEventsService(): AndroidEventsService

        fun userRepository(): UserRepository

        /**
         * The parent's handler for leaving the screen. The interactor calls onBack on it for back
         * presses and after a successful change.
         */
        fun changePasswordListener(): ChangePasswordScreen.ChangePasswordPresenter
    }

    @dagger.Component(
        dependencies = [ChangePasswordDependencies::class],
        modules = [ChangePasswordModule::class]
    )
    /**
     * Because this type also extends Component, the graph must be able to produce a
     * ChangePasswordRouter, which the provider below supplies.
     */
    interface ChangePasswordComponent : InteractorBaseComponent<Interactor<*, *>>, Component {

        @dagger.Component.Builder
        interface Builder {
            fun dependencies(dependencies: ChangePasswordDependencies): Builder

            @BindsInstance
            fun view(view: ChangePasswordView): Builder

            /**
             * The screen is bound as an instance, so the router receives the same interactor that
             * was created in build.
             */
            @BindsInstance
            fun screen(screen: ChangePasswordScreen): Builder

            fun build(): ChangePasswordComponent
        }
    }

    interface Component {
        fun router(): ChangePasswordRouter
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // MODULE ////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @Module
    abstract class ChangePasswordModule {
        /**
         * Lets the interactor's injected View be satisfied by the inflated ChangePasswordView.
         */
        @Binds
        abstract fun bindScreenView(view: ChangePasswordView): ChangePasswordScreen.View

        @Module
        companion object {
            @JvmStatic
            @Provides
            fun provideChangePasswordRouter(
                component: ChangePasswordComponent,
                view: ChangePasswordView,
                screen: ChangePasswordScreen
            ): ChangePasswordRouter {
                return ChangePasswordRouter(view, screen, component)
            }
        }
    }
}
