/*
 * Assembles the sort-setting selector RIB. createRouter inflates the view and creates an
 * interactor, then passes both, along with the parent's dependencies and the chosen SortSetting,
 * into a Dagger component that returns the router. The module binds the view as the interactor's
 * Presenter and builds the router from the component, the view and the interactor. The
 * SortSetting, Presenter, Listener and AndroidEventsService injected into the interactor therefore
 * all come from this graph. The dependencies interface is what a parent must expose: a Listener
 * for selection and close, and the AndroidEventsService used for back presses.
 */
package com.lanroren.android.root.loggedin.loyalty.sortsettingselector

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.root.loggedin.loyalty.SortSetting
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Provides
import events.AndroidEventsService
import core.CoreDependencies
import com.uber.rib.core.Interactor

class SortSettingSelectorBuilder(dependency: SortSettingSelectorDependencies): ViewBuilder<SortSettingSelectorView, SortSettingSelectorRouter, SortSettingSelectorBuilder.SortSettingSelectorDependencies>(dependency) {

  fun createRouter(parentViewGroup: ViewGroup, sortSetting: SortSetting): SortSettingSelectorRouter {
    val view = createView(parentViewGroup)
    // The interactor is created here rather than by Dagger, so the same instance is bound through
    // setInteractor and handed to provideRouter.
    val interactor = SortSettingSelectorInteractor()
    val component = DaggerSortSettingSelectorComponent.builder()
        .setDependencies(dependency)
        .setView(view)
        .setSortSetting(sortSetting)
        .setInteractor(interactor)
        .build()

    return component.getRouter()
  }

  override fun inflateView(
    inflater: LayoutInflater,
    parentViewGroup: ViewGroup
  ): SortSettingSelectorView {
    // Passing false returns the inflated root without adding it to parentViewGroup. The cast
    // requires the layout's root to be a SortSettingSelectorView.
    return inflater.inflate(2131558791, parentViewGroup, false) as SortSettingSelectorView
  }

  interface ParentComponent {
    fun getRouter(): SortSettingSelectorRouter
  }

  @Component(modules = [SortSettingSelectorModule::class],
      dependencies = [SortSettingSelectorDependencies::class])
  interface SortSettingSelectorComponent : InteractorBaseComponent<Interactor<*, *>>, ParentComponent {

    @Component.Builder
    interface Builder {
      @BindsInstance
      fun setInteractor(interactor: SortSettingSelectorInteractor): Builder
      @BindsInstance
      fun setView(view: SortSettingSelectorView): Builder
      fun setDependencies(dependencies: SortSettingSelectorDependencies): Builder
      @BindsInstance
      fun setSortSetting(sortSetting: SortSetting): Builder
      fun build(): SortSettingSelectorComponent
    }
  }

  interface SortSettingSelectorDependencies : CoreDependencies {
    fun getListener(): SortSettingSelectorInteractor.Listener
    fun getAndroidEventsService(): AndroidEventsService
  }

  @dagger.Module
  internal abstract class SortSettingSelectorModule {

    @Binds
    internal abstract fun bindView(view: SortSettingSelectorView): SortSettingSelectorInteractor.Presenter

    companion object {
      @Provides
      @JvmStatic
      fun provideRouter(
        component: SortSettingSelectorComponent,
        view: SortSettingSelectorView,
        interactor: SortSettingSelectorInteractor
      ): SortSettingSelectorRouter {
        return SortSettingSelectorRouter(view, interactor, component)
      }
    }
  }
}
