/*
 * Builds the menu profile RIB. It inflates the view from the menu_profile layout, creates a fresh
 * interactor and passes both, along with the parent's dependency, to a Dagger component whose
 * module creates the router. The component also serves as MyAccountBuilder's dependencies, so the
 * My Account child is built from the same graph. The module binds the view as the interactor's
 * Presenter and supplies the interactor's ListenerImpl as the back listener for My Account. This
 * routes My Account's exit back into this interactor.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountBuilder
import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountInteractor
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.authentication.AuthApi
import com.brivobex.remote.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.user.UserRepository
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import login.LoginRequestStream
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import app.state.StateRelay
import userstatus.MutableUserStatusStream
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class MenuProfileBuilder(dependency: MenuProfileDependency): ViewBuilder<MenuProfileView, MenuProfileRouter, MenuProfileBuilder.MenuProfileDependency>(dependency) {
    /**
     * Each call creates a new view, interactor and component, which is why MenuRouter calls it
     * only while no profile router exists.
     */
    fun buildRib(parentViewGroup: ViewGroup): MenuProfileRouter {
        val view = createView(parentViewGroup)
        val interactor = MenuProfileInteractor()

        // The cast narrows the dependency stored by ViewBuilder to the type the component builder
        // requires.
        return MenuProfileComponents
            .builder()
            .setDependency(dependency as MenuProfileDependency)
            .setView(view)
            .setInteractor(interactor)
            .build()
            .router
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup,
    ): MenuProfileView {
        // Passing false means the parent only supplies layout params, and the caller adds the view
        // itself. The layout's root must be a MenuProfileView, or the cast below throws
        // ClassCastException.
        val view = inflater.inflate(R.layout.menu_profile, parentViewGroup, false)
        return view as MenuProfileView
    }

    @Component(
        modules = [MenuProfileModule::class],
        dependencies = [
            MenuProfileDependency::class]
    )
    /**
     * Through ComponentFactory the built component exposes router, and through
     * MyAccountDependencies the component can be passed straight to MyAccountBuilder.
     */
    interface MenuProfileComponent : InteractorBaseComponent<Interactor<*, *>>, MyAccountBuilder.MyAccountDependencies,
        ComponentFactory {

        @Component.Builder
        interface Builder {
            @BindsInstance
            fun setView(view: MenuProfileView): Builder

            @BindsInstance
            fun setInteractor(interactor: MenuProfileInteractor): Builder
            /**
             * Unlike the two setters above, this one supplies a component dependency, so Dagger
             * takes the getters of MenuProfileDependency as providers. For example, the
             * FullScreenView that provideRouter needs comes from viewRegistry.
             */
            fun setDependency(dependency: MenuProfileDependency): Builder
            fun build(): MenuProfileComponent
        }
    }

    @Module
    abstract class MenuProfileModule {
        @Module
        companion object {

            /**
             * The component passes itself in here. It is handed to the router and also used as
             * MyAccountBuilder's dependencies, and the FullScreenView is passed to the router as a
             * plain ViewGroup.
             */
            @JvmStatic @Provides
            fun provideRouter(
                component: MenuProfileComponent,
                fullScreenView: FullScreenView,
                view: MenuProfileView,
                interactor: MenuProfileInteractor): MenuProfileRouter {

                return MenuProfileRouter(
                    view, interactor, component,
                    fullScreenView as ViewGroup,
                    MyAccountBuilder(component))
            }

            /**
             * ListenerImpl is an inner class, so the instance created here is tied to this
             * particular interactor and can reach its listener and router.
             */
            @JvmStatic @Provides
            fun provideAccountComponent(
                interactor: MenuProfileInteractor
            ): MyAccountInteractor.MyAccountBackListener = interactor.ListenerImpl()
        }

        /**
         * Because the same view instance was passed to setView, the interactor's injected
         * presenter is the view shown on screen.
         */
        @Binds
        abstract fun bindView(view: MenuProfileView): MenuProfileInteractor.Presenter
    }

    interface ComponentFactory {
        val router: MenuProfileRouter
    }

    interface MenuProfileDependency: CoreDependencies {
        val navigation: AndroidEventsService
        val userStatusStream: UserStatusStream
        val preferences: StateRelay
        val viewRegistry: FullScreenView
        val loginRequestStream: LoginRequestStream
        val userRepository: UserRepository
        val userStatusRelay: MutableUserStatusStream
        val authApi: AuthApi

        /**
         * This is the Listener that ListenerImpl forwards login changes to when My Account closes.
         */
        val menuProfileListener: MenuProfileInteractor.Listener

        fun analytics(): FirebaseAnalytics

        fun apiClient(): ApiClient
    }
}
