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
import prefs.Preferences
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import app.payments.stripe.StripePaymentManager
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class PaymentsBuilder(dependency: PaymentsDependencies) :
    ViewBuilder<PaymentsView, PaymentsPresenter, PaymentsBuilder.PaymentsDependencies>(
        dependency
    ) {

    /**
     * Each call builds a new view, PaymentsFragment and component. The presenter comes from
     * providePresenter.
     */
    fun createPresenter(parentViewGroup: ViewGroup): PaymentsPresenter {
        val view = createView(parentViewGroup)
        val interactor = PaymentsFragment()

        // Dagger fails at build() if dependencies, view or interactor was not supplied.
        return DaggerPaymentsBuilder_PaymentsComponent
            .builder()
            .dependencies(getDependency())
            .view(view)
            .interactor(interactor)
            .build()
            .getPresenter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PaymentsView {
        return inflater.inflate(2131558738, parentViewGroup, false) as PaymentsView
    }

    /**
     * Besides CoreDependencies, these getters are the only outside objects that PaymentsModule
     * bindings can inject.
     */
    interface PaymentsDependencies : CoreDependencies {
        fun getNavigator(): AndroidEventsService
        fun getFullScreenController(): UserStatusStream
        fun getDeepLinkComponent(): StateRelay
        fun getSession(): AdsStream
        fun getPaymentsInteractorDeps(): PaymentsFragment.Listener
        fun getPushTokenProvider(): PushTokenProvider
        fun getPaymentDependency(): PaymentSourcesRelay
        fun getPreferences(): Preferences
    }

    interface PresenterProvider {
        fun getPresenter(): PaymentsPresenter
    }

    @Component(modules = [PaymentsModule::class], dependencies = [PaymentsDependencies::class])
    interface PaymentsComponent : InteractorBaseComponent<Interactor<*, *>>, PresenterProvider {

        @Component.Builder
        interface Builder {
            @BindsInstance
            fun view(view: PaymentsView): Builder

            @BindsInstance
            fun interactor(interactor: PaymentsFragment): Builder

            fun build(): PaymentsComponent
            fun dependencies(dependencies: PaymentsDependencies): Builder
        }
    }

    @Module
    abstract class PaymentsModule {
        companion object {

            /**
             * The URL is read from build configuration each time this is provided, because the
             * binding has no scope.
             */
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

            /**
             * The component is passed into its own presenter. Dagger can always supply a component
             * to its own bindings.
             */
            @Provides
            @JvmStatic
            fun providePresenter(component: PaymentsComponent, view: PaymentsView, interactor: PaymentsFragment) =
                PaymentsPresenter(view, interactor, component)

            /**
             * Callers see only PaymentIntentManager. The StripePaymentManager behind it also needs
             * the root activity and the events service.
             */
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
        abstract fun bindPresenterView(view: PaymentsView): PaymentsFragment.PresenterView

        @Binds
        abstract fun bindRemoteSource(source: PaymentsRemoteSourceImpl): PaymentsRemoteSource
    }
}
