/*
 * Builds the location selector screen from its parent's dependencies. `createPresenter` inflates
 * the view, creates a new `LocationSelectorFragment` as the interactor, and builds a Dagger
 * component from the dependencies, view and interactor. The component then returns the presenter.
 * The module binds the view as the interactor's presenter interface, binds concrete location
 * source and repository types, and provides a Places client.
 */
package com.lanroren.android.root.loggedin.home.locationselector

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.HomeEventRelay
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.libraries.places.api.net.PlacesClient
import com.brivobex.data.location.LocationDataRepository
import com.brivobex.data.location.LocationLocalSource
import com.brivobex.data.location.LocationRepository
import com.brivobex.data.location.UserLocationStream
import com.brivobex.local.location.LocationLocalSourceImpl
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.Interactor

class LocationSelectorBuilder(dependency: LocationSelectorBuilder.LocationSelectorDependencies) :
    ViewBuilder<LocationSelectorView, LocationSelectorPresenter, LocationSelectorBuilder.LocationSelectorDependencies>(dependency) {

  /**
   * Dagger takes each property and getter here as a provision the component can inject, so the
   * parent has to implement all of them.
   */
  interface LocationSelectorDependencies : CoreDependencies {

    val homeDependencies: HomeEventRelay

    val interactorDependencies: LocationSelectorFragment.LocationSelectorListener

    fun getAppDependencies(): AndroidEventsService

    val userLocationStream: UserLocationStream

    fun getFirebaseAnalytics(): FirebaseAnalytics
  }

  /**
   * The component also implements `PresenterFactory`, so after `build()` it exposes `presenter`
   * directly.
   */
  @Component(dependencies = [LocationSelectorDependencies::class], modules = [LocationSelectorModule::class])
  interface LocationSelectorComponent : InteractorBaseComponent<Interactor<*, *>>,
      LocationSelectorBuilder.PresenterFactory {

    @Component.Builder
    interface Builder {

      /**
       * The view and interactor are bound as instances, so the graph hands out exactly the objects
       * `createPresenter` built rather than creating new ones.
       */
      @BindsInstance
      fun withInteractor(interactor: LocationSelectorFragment): Builder

      fun withDependencies(dependencies: LocationSelectorDependencies): Builder

      @BindsInstance
      fun withView(view: LocationSelectorView): Builder

      fun build(): LocationSelectorComponent
    }
  }

  @Module
  abstract class LocationSelectorModule {

    /**
     * The view implements `LocationSelectorFragment.LocationSelectorPresenter`, so the interactor
     * talks to the same view instance that was passed to `withView`.
     */
    @Binds
    abstract fun bindView(view: LocationSelectorView): LocationSelectorFragment.LocationSelectorPresenter

    @Binds
    abstract fun bindLocalSource(impl: LocationLocalSourceImpl): LocationLocalSource

    @Binds
    abstract fun bindRepository(repository: LocationDataRepository): LocationRepository

    companion object {

      @Provides
      @JvmStatic
      fun providePresenter(
          component: LocationSelectorComponent,
          view: LocationSelectorView,
          interactor: LocationSelectorFragment): LocationSelectorPresenter = LocationSelectorPresenter(view, interactor, component)

      @Provides
      @JvmStatic
      fun providePlacesClient(context: Context): PlacesClient = Places.createClient(context)
    }
  }

  /**
   * Each call inflates a new view, creates a new interactor and builds a separate graph, so no
   * state is shared between calls.
   */
  fun createPresenter(parentViewGroup: ViewGroup): LocationSelectorPresenter {
    val view = createView(parentViewGroup)
    val interactor = LocationSelectorFragment()
    return DaggerLocationSelectorComponent.newBuilder()
        .withDependencies(dependency)
        .withView(view)
        .withInteractor(interactor)
        .build()
        .presenter
  }

  override fun inflateView(
      inflater: LayoutInflater,
      parentViewGroup: ViewGroup): LocationSelectorView =
      inflater.inflate(R.layout.location_selector, parentViewGroup, false) as LocationSelectorView

  interface PresenterFactory {

    val presenter: LocationSelectorPresenter
  }
}
