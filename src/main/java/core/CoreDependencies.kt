/*
 * Five root-scope services that every screen's component can obtain: context, schedulers, config
 * streams, Android events and the action queue.
 */
package core

import android.content.Context
import app.core.ActionQueue
import config.ConfigStream
import events.AndroidEventsService
import scheduler.SchedulerProvider

/**
 * What every screen's scope gets from the root scope; each screen's own dependencies extend it.
 */
interface CoreDependencies {
    fun context(): Context

    fun schedulerProvider(): SchedulerProvider

    fun configStream(): ConfigStream

    fun androidEventsService(): AndroidEventsService

    fun actionQueue(): ActionQueue
}
