/*
 * Builds the payments screen. Each buildPayments call inflates a new view, creates a new
 * PaymentsFragment and asks a new Dagger component for the router. ParentComponent names what the
 * enclosing scope must supply. Component.Builder takes the view and interactor as bound instances.
 * PaymentsModule supplies the API clients, credentials read from build config, the router and the
 * payment-intent manager, and binds implementations to their interfaces.
 */
package com.lanroren.android.root.loggedin.payments

import ads.AdsStream
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import events.AndroidEventsService
import core.CoreDependencies
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.brivobex.data.payments.PaymentsDataRepository
import com.brivobex.data.payments.PaymentsLocalSource
import com.brivobex.data.payments.PaymentsRemoteSource
import com.brivobex.data.payments.PaymentsRepository
import com.brivobex.local.payments.PaymentsLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.payments.FatZebraApi
import com.brivobex.remote.payments.FatZebraCredentials
import com.brivobex.remote.payments.PaymentIntentManager
import com.brivobex.remote.payments.PaymentsApi
import com.brivobex.remote.payments.PaymentsRemoteSourceImpl
import config.BuildConfigHolder
import config.BuildConfigKey
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import wallet.GooglePayCheckout
import com.google.firebase.analytics.FirebaseAnalytics
import verification.MobileVerificationRequestStream
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import app.payments.stripe.StripePaymentManager
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class PaymentsBuilder(dependency: ParentComponent) :
    ViewBuilder<PaymentsView, PaymentsRouter, PaymentsBuilder.ParentComponent>(
        dependency
    ) {

    /**
     * Nothing is reused across calls. The view, interactor, component and router are all created
     * again on each call.
     */
    fun buildPayments(parentViewGroup: ViewGroup): PaymentsRouter {
        val view = createView(parentViewGroup)
        val interactor = PaymentsFragment()

        // Dagger's generated builder needs dependencies set before build; view and interactor
        // become injectable instances.
        return PaymentsComponent
            .builder()
            .dependencies(getDependency())
            .view(view)
            .interactor(interactor)
            .build()
            .router()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PaymentsView {
        // attachToRoot is false, so the parent only supplies layout params; ViewRouter attaches
        // the view later.
        return inflater.inflate(2131558738, parentViewGroup, false) as PaymentsView
    }

    /**
     * The accessors declared here, along with those inherited from CoreDependencies, are the only
     * parent objects that this component's module can inject.
     */
    interface ParentComponent : CoreDependencies {
        fun paymentsListener(): PaymentsFragment.Listener
        fun userStatusStream(): UserStatusStream
        fun stateRelay(): StateRelay
        fun adsStream(): AdsStream
        fun mobileVerificationRequestStream(): MobileVerificationRequestStream
        fun pushTokenProvider(): PushTokenProvider
        fun paymentSourcesRelay(): PaymentSourcesRelay
        fun googlePayCheckout(): GooglePayCheckout
        fun firebaseAnalytics(): FirebaseAnalytics
        fun activity(): AppCompatActivity
        fun apiClient(): ApiClient
    }

    /**
     * Lets buildPayments read the router straight off the built component.
     */
    interface PresenterProvider {
        fun router(): PaymentsRouter
    }

    @dagger.Component(modules = [PaymentsModule::class], dependencies = [ParentComponent::class])
    interface Component : InteractorBaseComponent<Interactor<*, *>>, PresenterProvider {

        @dagger.Component.Builder
        interface Builder {
            /**
             * The bound view feeds provideRouter and bindPresenterView, so one instance serves
             * both.
             */
            @BindsInstance
            fun view(view: PaymentsView): Builder

            @BindsInstance
            fun interactor(interactor: PaymentsFragment): Builder

            fun build(): Component
            fun dependencies(dependencies: ParentComponent): Builder
        }
    }

    @Module
    abstract class PaymentsModule {
        companion object {

            @Provides
            @JvmStatic
            fun provideFatZebraApi(apiClient: ApiClient): FatZebraApi = apiClient
                .fatZebra(BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_URL))

            @Provides
            @JvmStatic
            @Named("fatzebra")
            fun provideFatZebraCredentials(): FatZebraCredentials = FatZebraCredentials(
                BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_USERNAME),
                BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_TOKEN)
            )

            @Provides
            @JvmStatic
            @Named("fatzebrafdi")
            fun provideFatZebraFdiCredentials(): FatZebraCredentials = FatZebraCredentials(
                BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_USERNAME_FDI),
                BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_TOKEN_FDI)
            )

            @Provides
            @JvmStatic
            fun providePaymentsApi(apiClient: ApiClient): PaymentsApi = apiClient.payments()

            @Provides
            @JvmStatic
            fun provideRouter(component: Component, view: PaymentsView, interactor: PaymentsFragment) =
                PaymentsRouter(view, interactor, component)

            @Provides
            @JvmStatic
            fun providePaymentIntentManager(
                paymentsApi: PaymentsApi,
                context: Context,
                rootActivity: AppCompatActivity,
                androidEventsService: AndroidEventsService
            ): PaymentIntentManager =
                StripePaymentManager(paymentsApi, context, rootActivity, androidEventsService)
        }

        @Binds
        abstract fun bindLocalSource(source: PaymentsLocalSourceImpl): PaymentsLocalSource

        @Binds
        abstract fun bindRepository(source: PaymentsDataRepository): PaymentsRepository

        @Binds
        abstract fun bindPresenterView(view: PaymentsView): PaymentsFragment.PaymentsPresenter

        @Binds
        abstract fun bindRemoteSource(source: PaymentsRemoteSourceImpl): PaymentsRemoteSource
    }
}
