/*
 * Assembles the friend-referrals screen: it inflates the view, creates an interactor, and hands
 * both, together with the parent's dependencies, to a Dagger component that exposes only the
 * router. The module binds the view as the interactor's View. It builds the router from the view,
 * the interactor and the component itself, so the router keeps the component that created it.
 */
package com.lanroren.android.root.loggedin.referrals.friendreferrals

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import core.CoreDependencies
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class FriendReferralsBuilder(dependency: ParentComponent):
    ViewBuilder<FriendReferralsView, FriendReferralsRouter, FriendReferralsBuilder.ParentComponent>(dependency) {

    /**
     * Each call inflates a new view and builds a new interactor and component, so every returned
     * router has its own set of objects.
     */
    fun createRouter(parentViewGroup: ViewGroup): FriendReferralsRouter {
        val view = createView(parentViewGroup)
        val interactor = FriendReferralsInteractor()
        return DaggerFriendReferralsComponent
            .builder()
            .setDependencies(dependency)
            .setView(view)
            .setParentComponent(interactor)
            .build()
            .router
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FriendReferralsView {
        // Passing false leaves the view unattached to parentViewGroup. The cast fails at runtime
        // unless the layout's root element is a FriendReferralsView.
        return inflater.inflate(R.layout.friend_referrals, parentViewGroup, false) as FriendReferralsView
    }

    @dagger.Component(
        modules = [FriendReferralsBuilder.Module::class],
        dependencies = [FriendReferralsBuilder.ParentComponent::class]
    )
    interface Component : InteractorBaseComponent<Interactor<*, *>>, Component2 {

        @dagger.Component.Builder
        interface Builder {
            /**
             * Whatever its name, this binds the interactor instance into the graph, and
             * provideRouter then receives it.
             */
            @BindsInstance
            fun setParentComponent(interactor: FriendReferralsInteractor): Builder
            fun setDependencies(dependencies: FriendReferralsBuilder.ParentComponent) : Builder
            @BindsInstance
            fun setView(view : FriendReferralsView) : Builder
            fun build() : Component
        }
    }

    @dagger.Module
    abstract class Module {
        // View Interactor binding
        @Binds
        abstract fun bindView(view: FriendReferralsView): FriendReferralsInteractor.View

        @dagger.Module
        companion object {
            @Provides
            @JvmStatic
            fun provideRouter(
                component: FriendReferralsBuilder.Component,
                view: FriendReferralsView,
                interactor: FriendReferralsInteractor
            ): FriendReferralsRouter {
                // The component passed here is the one being built, which Dagger supplies because
                // it can inject a component into its own providers.
                return FriendReferralsRouter(view, interactor, component)
            }
        }
    }

    /**
     * The parent's component must implement this, adding a UserStatusStream to CoreDependencies.
     * Dagger reads from it anything this graph does not build itself.
     */
    interface ParentComponent: CoreDependencies {
        fun getUserStatusStream(): UserStatusStream
    }

    /**
     * Exposes the router so createRouter can read it after build().
     */
    interface Component2{
        val router: FriendReferralsRouter
    }
}
