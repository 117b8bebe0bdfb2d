/*
 * Builds the My Account screen. buildMyAccount inflates the view, creates a bare interactor and
 * gives both, with the parent dependencies, to a component builder whose component supplies the
 * router. The component also implements the dependency interfaces of the profile, change-password
 * and linked-accounts children, so the router's child builders can take the component itself. The
 * module binds the view as the interactor's stream source and turns the interactor's inner
 * listener classes into the callbacks those children need.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.profile.ProfileBuilder
import com.lanroren.android.root.loggedin.profile.ProfileInteractor
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordBuilder
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordScreen
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsInteractor
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsScreen
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.authentication.AuthApi
import com.brivobex.remote.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.user.UserRepository
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import userstatus.MutableUserStatusStream
import userstatus.UserStatusStream
import app.state.StateRelay
import com.uber.rib.core.Interactor

 class MyAccountBuilder(dependency: MyAccountDependencies) :
    ViewBuilder<MyAccountView, MyAccountRouter, MyAccountBuilder.MyAccountDependencies>(
        dependency
    ) {

    /**
     * The parent must supply all of these members before buildMyAccount can run.
     */
    interface MyAccountDependencies : CoreDependencies {
        val accountStatusStream: UserStatusStream
        val userStatusStream: MutableUserStatusStream
        val refreshUserStream: StateRelay
        val firebaseAnalytics: FirebaseAnalytics
        val userRepository: UserRepository
        val authApi: AuthApi
        val profileStream: FullScreenView
        val listenerProvider: MyAccountInteractor.MyAccountBackListener
        fun apiClient(): ApiClient

    }


    /**
     * attachToRoot is false, so the caller must add the view itself, as MenuProfileRouter does.
     * The cast fails with ClassCastException unless the layout's root element is a MyAccountView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MyAccountView {
        val view = inflater.inflate(R.layout.my_account_view, parentViewGroup, false)
        return view as MyAccountView
    }


    /**
     * createView goes through inflateView. The view and interactor are made here and bound as
     * instances, so the component reuses them and does not create its own.
     */
    fun buildMyAccount(parentViewGroup: ViewGroup): MyAccountRouter {
        val view = createView(parentViewGroup)
        val interactor = MyAccountInteractor()
        return MyAccountComponents.builder()
            .dependencies(dependency)
            .view(view)
            .interactor(interactor)
            .build()
            .getPresenter()
    }


    /**
     * The component exposes the assembled router through this method.
     */
    interface MyAccountFactory {
        fun getPresenter(): MyAccountRouter
    }

    /**
     * Because the component inherits these dependency interfaces, provideRouter can pass it
     * straight to each child builder.
     */
    interface MyAccountComponent : InteractorBaseComponent<Interactor<*, *>>,
        ProfileBuilder.ProfileDependencies,
        ChangePasswordBuilder.ChangePasswordDependencies,
        LinkedAccountsScreen.LinkedAccountsDependencies,
        MyAccountFactory {

        @Component.Builder
        interface MyAccountComponentBuilder {
            @BindsInstance
            fun view(view: MyAccountView): MyAccountComponentBuilder

            @BindsInstance
            fun interactor(interactor: MyAccountInteractor): MyAccountComponentBuilder
            /**
             * Unlike view and interactor, the dependencies are not bound as an instance. They are
             * passed as a whole MyAccountDependencies object.
             */
            fun dependencies(dependency: MyAccountDependencies): MyAccountComponentBuilder
            fun build(): MyAccountComponent
        }

    }

    @Module
    abstract class MyAccountModule {

        /**
         * Any request for MyAccountStreams gets the MyAccountView, which is how the interactor's
         * presenter field reaches the view's click streams.
         */
        @Binds
        abstract fun bindStreams(view: MyAccountView): MyAccountInteractor.MyAccountStreams


        @Module
        companion object {

            @Provides @JvmStatic
            fun provideRouter(
                component: MyAccountComponent,
                view: MyAccountView,
                interactor: MyAccountInteractor,
                fullScreenView: FullScreenView
            ): MyAccountRouter {
                // The FullScreenView is cast to ViewGroup so the router can add child views to it.
                // All three child builders get this component as their dependencies.
                return MyAccountRouter(
                    view,
                    interactor,
                    component,
                    fullScreenView as ViewGroup,
                    ProfileBuilder(component),
                    ChangePasswordBuilder(component),
                    LinkedAccountsScreen(component)
                )
            }

            /**
             * Each provider returns an inner-class instance tied to this interactor, so a child's
             * back or close callback runs against this screen's router.
             */
            @Provides @JvmStatic
            fun provideProfileListener(interactor: MyAccountInteractor): ProfileInteractor.BackListener {
                return interactor.ProfileListener()
            }

            @Provides @JvmStatic
            fun provideChangePasswordListener(interactor: MyAccountInteractor): ChangePasswordScreen.ChangePasswordPresenter {
                return interactor.ChangePasswordListener()
            }

            @Provides @JvmStatic
            fun provideLinkedAccountsListener(interactor: MyAccountInteractor): LinkedAccountsInteractor.RefreshListener {
                return interactor.LinkedAccountsListener()
            }

        }
    }

}
