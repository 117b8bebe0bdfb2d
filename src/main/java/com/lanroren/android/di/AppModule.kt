/*
 * Dagger module for app-wide singletons: it binds UserLocationStream to
 * HistoryHelpComponentProvider and provides a lenient Gson and a SchedulerProvider backed by the
 * RxJava schedulers.
 */
package com.lanroren.android.di

import io.reactivex.Scheduler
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
import scheduler.SchedulerProvider

/**
 * App Module Dagger
 */
@Module
abstract class AppModule {

    /**
     * Each injection of UserLocationStream gets the single HistoryHelpComponentProvider.
     */
    @Binds
    @Singleton
    abstract fun bindUserLocationStream(locationStream: HistoryHelpComponentProvider): UserLocationStream

    @Suppress("HasPlatformType")
    @Module
    companion object {
        /**
         * Lenient parsing accepts some malformed JSON, such as unquoted names; this Gson is also
         * the one Retrofit uses in NetworkModule.
         */
        @JvmStatic @Provides @Singleton
        fun provideGson(): Gson =
                GsonBuilder().setLenient().create()

        /**
         * Scheduler global injector
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideSchedulerProvider(): SchedulerProvider =
                object : SchedulerProvider {
                    // ui() is the Android main thread, while io() and computation() are RxJava's
                    // shared pools.
                    override fun ui(): Scheduler =
                            AndroidSchedulers.mainThread()

                    override fun io(): Scheduler =
                            Schedulers.io()

                    override fun computation(): Scheduler =
                            Schedulers.computation()
                }

    }
}
