/*
 * Builds the referrals screen by inflating its view, creating its interactor and wiring both into
 * a Dagger component whose router is returned. The component takes its dependencies from the
 * parent and gets the view and interactor as bound instances. It also implements the friend and
 * store child builders' dependency interfaces. The module maps the view onto the presenter
 * interface and assembles the router, giving both child builders the same component.
 */
package com.lanroren.android.root.loggedin.referrals

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.referrals.friendreferrals.FriendReferralsBuilder
import com.lanroren.android.root.loggedin.referrals.storereferrals.StoreReferralsBuilder
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import userstatus.UserStatusStream
import com.brivobex.remote.ApiClient
import com.uber.rib.core.Interactor

class ReferralsBuilder(dependency: ReferralsParentComponent) : ViewBuilder<ReferralsView, ReferralsRouter, ReferralsBuilder.ReferralsParentComponent>(dependency) {

  /**
   * Each call inflates a new view and creates a new interactor and component, so separate calls
   * yield independent routers that share nothing but the parent's dependencies.
   */
  fun buildRouter(parentViewGroup: ViewGroup): ReferralsRouter {
    val view = createView(parentViewGroup) as ReferralsView
    val interactor = ReferralsInteractor()
    return DaggerReferralsComponent.builder()
      .setParentComponent(dependency as ReferralsParentComponent)
      .setView(view)
      .setInteractor(interactor)
      .build()
      .router
  }

  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ReferralsView {
    // Passing false returns the inflated view without adding it to parentViewGroup; the layout's
    // root must be a ReferralsView or the cast throws.
    return inflater.inflate(R.layout.view_referrals, parentViewGroup, false) as ReferralsView
  }

  /**
   * These are what the parent must supply; as a component dependency, their return types become
   * available to everything this component builds, including the interactor and both child
   * builders.
   */
  interface ReferralsParentComponent : CoreDependencies {
    fun getInteractorListener(): ReferralsInteractor.ReferralsInteractorListener
    fun getNavigator(): AndroidEventsService
    fun getFullScreenController(): UserStatusStream
    fun apiClient(): ApiClient
  }

  // -- COMPONENTS --

  @dagger.Component(
      dependencies = [ReferralsParentComponent::class],
      modules = [ReferralsModule::class])
  /**
   * Implementing the child builders' dependency interfaces lets provideRouter hand this component
   * straight to FriendReferralsBuilder and StoreReferralsBuilder.
   */
  interface ReferralsComponent : InteractorBaseComponent<Interactor<*, *>>, ReferralsBuilderComponent,
      FriendReferralsBuilder.ParentComponent,
      StoreReferralsBuilder.StoreReferralsDependency {
    @dagger.Component.Builder
    interface ReferralsComponentBuilder {
      @BindsInstance
      fun setView(view: ReferralsView): ReferralsComponentBuilder
      @BindsInstance
      fun setInteractor(interactor: ReferralsInteractor): ReferralsComponentBuilder
      fun build(): ReferralsComponent
      fun setParentComponent(parent: ReferralsParentComponent): ReferralsComponentBuilder
    }
  }

  interface ReferralsBuilderComponent {
    val router: ReferralsRouter
  }

  // -- MODULES --

  @dagger.Module
  abstract class ReferralsModule {

    /**
     * ReferralsView implements ReferralsPresenter, so anything asking for the presenter receives
     * the same view instance passed to setView.
     */
    @Binds
    abstract fun bindPresenter(view: ReferralsView): ReferralsInteractor.ReferralsPresenter

    companion object {
      @JvmStatic
      @Provides
      fun provideRouter(
          component: ReferralsComponent,
          view: ReferralsView,
          interactor: ReferralsInteractor
      ): ReferralsRouter = ReferralsRouter(
          view,
          interactor,
          component,
          FriendReferralsBuilder(component),
          StoreReferralsBuilder(component)
      )
    }
  }
}
