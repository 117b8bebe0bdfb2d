package com.lanroren.android.di

import a7.v_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.brivobex.data.location.UserLocationStream
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import location.HistoryHelpComponentProvider
import rx.SchedulerProvider2

/**
 * App Module Dagger
 */
@Module
abstract class AppModule {

    /**
     * Every UserLocationStream injection gets the single HistoryHelpComponentProvider instance.
     */
    @Binds
    @Singleton
    abstract fun bindUserLocationStream(locationStream: HistoryHelpComponentProvider): UserLocationStream

    @Suppress("HasPlatformType")
    @Module
    companion object {
        /**
         * One Gson instance is shared across the app, including the Retrofit converter.
         */
        @JvmStatic @Provides @Singleton
        fun provideGson(): Gson =
                GsonBuilder().e().b()

        /**
         * Scheduler global injector
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideSchedulerProvider(): SchedulerProvider2 =
                object : SchedulerProvider2 {
                    override fun mainThread2(): v_2 =
                            AndroidSchedulers.mainThread()

                    override fun io2(): v_2 =
                            Schedulers.io()
                }

    }
}
