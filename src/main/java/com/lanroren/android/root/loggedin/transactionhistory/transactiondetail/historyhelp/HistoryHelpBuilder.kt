/*
 * Wires the transaction help screen. build inflates the view, creates a fresh interactor, and
 * hands both, along with the parent's dependencies and the chosen transaction, to a Dagger
 * component. The component binds the view as the interactor's actions interface and constructs the
 * presenter from the view, the interactor and the component itself. The caller gets only the
 * presenter back. The parent must supply the events service, the user status stream and a listener
 * for this screen.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.R
import com.brivobex.data.transaction.model.TransactionEntity
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class HistoryHelpBuilder(dependency: HistoryHelpDependencies) : ViewBuilder<HistoryHelpView, HistoryHelpPresenter, HistoryHelpBuilder.HistoryHelpDependencies>(dependency) {

    /**
     * Dependencies for [HistoryHelpBuilder]
     *
     * Available core dependencies: [CoreDependencies]
     */
    interface HistoryHelpDependencies : CoreDependencies {
        override fun androidEventsService(): AndroidEventsService

        /**
         * These provision methods are all the component can take from the parent; anything else
         * the graph needs must come from the bound instances or the module.
         */
        fun userStatusStream(): UserStatusStream
        
        /**
         * Listener of provided signature
         */
        fun listener(): HistoryHelpInteractor.HistoryHelpListener
    }

    /**
     * Component for [HistoryHelpBuilder]
     */
    @Component(dependencies = [HistoryHelpDependencies::class],
        modules = [HistoryHelpBuilder.HistoryHelpBindingModule::class])
    /**
     * Extends the provider interface so that a built component exposes presenter(), which build
     * returns; the same component is also passed into that presenter.
     */
    interface HistoryHelpComponent : InteractorBaseComponent<Interactor<*, *>>,
        HistoryHelpComponentProvider {

        @Component.Builder
        interface HistoryHelpComponentBuilder {

            /**
             * All four builder calls must be made before build(), because the generated builder
             * fails when a dependency or bound instance is missing.
             */
            fun dependency(dependency: HistoryHelpDependencies): HistoryHelpComponentBuilder

            /**
             * Deliver [HistoryHelpView] to component
             */
            @BindsInstance
            fun view(view: HistoryHelpView): HistoryHelpComponentBuilder

            /**
             * Deliver [HistoryHelpInteractor] to component
             */
            @BindsInstance
            fun interactor(interactor: HistoryHelpInteractor): HistoryHelpComponentBuilder

            /**
             * Deliver [TransactionEntity] to component
             */
            @BindsInstance
            fun transaction(order: TransactionEntity): HistoryHelpComponentBuilder

            fun build(): HistoryHelpComponent
        }
    }

    /**
     * Provider for [HistoryHelpBuilder] downstream components
     */
    interface HistoryHelpComponentProvider {
        
        /**
         * Provide [HistoryHelpPresenter]
         */
        fun presenter(): HistoryHelpPresenter
    }

    /**
     * Binding the view as HistoryHelpActions makes it available wherever the graph requests that
     * interface.
     */
    @Module
    abstract class HistoryHelpBindingModule {

        /**
         * Bind view to actions
         */
        @Binds
        abstract fun actions(view: HistoryHelpView): HistoryHelpInteractor.HistoryHelpActions

        /**
         * Provide [HistoryHelpPresenter]
         */
        @Module
        companion object {

            /**
             * Takes the component itself as a parameter, so the presenter receives the graph that
             * created it; each call to build yields a new component and presenter.
             */
            @Provides
            @JvmStatic
            fun presenter(component: HistoryHelpComponent, view: HistoryHelpView, interactor: HistoryHelpInteractor): HistoryHelpPresenter =
                HistoryHelpPresenter(view, interactor, component)
        }
    }

    /**
     * Create and provide [HistoryHelpPresenter]
     */
    fun build(parentViewGroup: ViewGroup, transaction: TransactionEntity): HistoryHelpPresenter {

        // Create layout
        val view = createView(parentViewGroup)

        // Create interactor
        val interactor = HistoryHelpInteractor()

        // Create builder component
        val component = DaggerHistoryHelpBuilder_HistoryHelpComponent.builder()
            .interactor(interactor)
            .dependency(dependency)
            .view(view)
            .transaction(transaction)
            .build()

        // Return built presenter
        return component.presenter()
    }

    /**
     * Inflates without attaching, which leaves insertion to the caller; the cast requires the
     * layout root to be a HistoryHelpView, or it throws.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): HistoryHelpView {
        return inflater.inflate(R.layout.router_transaction_help, parentViewGroup, false) as HistoryHelpView
    }
}
