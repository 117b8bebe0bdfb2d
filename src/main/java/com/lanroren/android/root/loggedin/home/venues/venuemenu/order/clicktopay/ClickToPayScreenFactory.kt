/*
 * Assembles a click-to-pay screen: createClickToPayScreen inflates a ClickToPayView, makes a new
 * ClickToPayInteractor, and binds both with the optional url into a Dagger component whose
 * getClickToPayPresenter returns the ClickToPayPresenter. The view is bound as the interactor's
 * view contract, while the listener and the events service come from the parent through
 * ClickToPayDependencies, which OrderBuilder's component implements.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay

import android.view.LayoutInflater
import android.view.ViewGroup
import events.AndroidEventsService
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import core.CoreDependencies
import com.lanroren.android.R
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.Interactor

class ClickToPayScreenFactory(
    dependency: ClickToPayDependencies
) : ViewBuilder<ClickToPayView, ClickToPayPresenter, ClickToPayScreenFactory.ClickToPayDependencies>(dependency) {
    /**
     * Dagger goes by return type, so listenerBuilder is what supplies the interactor's
     * ClickToPayListener and navigator its AndroidEventsService.
     */
    interface ClickToPayDependencies : CoreDependencies {
        val navigator: AndroidEventsService
        val listenerBuilder: ClickToPayInteractor.ClickToPayListener
    }

    @Component(
        modules = [ClickToPayModule::class],
        dependencies = [ClickToPayDependencies::class])
    interface ClickToPayComponent : InteractorBaseComponent<Interactor<*, *>>, ClickToPayPresenterProvider {
        @Component.Builder
        interface ClickToPayComponentBuilder {
            fun setDependencies(dependency: ClickToPayDependencies)
                : ClickToPayComponentBuilder

            /**
             * This nullable String becomes the interactor's injected url, matched by type alone
             * with no qualifier.
             */
            @BindsInstance
            fun setInitialUrl(initialUrl: String?)
                : ClickToPayComponentBuilder

            @BindsInstance
            fun setInteractor(interactor: ClickToPayInteractor)
                : ClickToPayComponentBuilder

            @BindsInstance
            fun setView(view: ClickToPayView)
                : ClickToPayComponentBuilder

            fun build(): ClickToPayComponent
        }
    }

    interface ClickToPayPresenterProvider {
        fun getClickToPayPresenter(): ClickToPayPresenter
    }

    @Module
    abstract class ClickToPayModule {

        /**
         * Lets the same view instance fill the interactor's presenter field, which is typed as
         * ClickToPayViewContract.
         */
        @Binds
        internal abstract fun bindView(view: ClickToPayView): ClickToPayInteractor.ClickToPayViewContract

        @Module
        companion object {
            @JvmStatic
            @Provides
            fun providePresenter(component: ClickToPayComponent,
                view: ClickToPayView, interactor: ClickToPayInteractor)
                = ClickToPayPresenter(view, interactor, component)
        }
    }

    fun createClickToPayScreen(
        viewGroup: ViewGroup,
        url: String?
    ): ClickToPayPresenter {
        val view: ClickToPayView = createView(viewGroup)
        val interactor = ClickToPayInteractor()
        return DaggerClickToPayScreenFactory_ClickToPayComponent
            .builder()
            .setDependencies(dependency as ClickToPayDependencies)
            .setView(view)
            .setInitialUrl(url)
            .setInteractor(interactor)
            .build()
            .getClickToPayPresenter()
    }

    /**
     * view_in_app_web must have a ClickToPayView root or the cast throws; with attachToRoot false
     * the view is not added to viewGroup here.
     */
    override fun inflateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup
    ): ClickToPayView {
        val view = inflater.inflate(
            R.layout.view_in_app_web, viewGroup, false)
        return view as ClickToPayView
    }
}
