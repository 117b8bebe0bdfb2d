/*
 * Uses two TestSchedulers to check that applySchedulers() subscribes on io() and delivers on ui(),
 * for both Observable and Single.
 */
package scheduler

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Test

class SchedulerProviderTest {

    private val io = TestScheduler()
    private val ui = TestScheduler()
    private val provider = object : SchedulerProvider {
        override fun io(): Scheduler = io
        override fun ui(): Scheduler = ui
        override fun computation(): Scheduler = io
    }

    @Test
    fun applySchedulersWorksOnIoAndDeliversOnUi() {
        val observable = Observable.just(1).compose(provider.applySchedulers()).test()
        val single = Single.just("menu").compose(provider.applySchedulers()).test()

        // Running ui first delivers nothing, because the subscription waits on io. Running io then
        // only queues the value on ui, and the last ui run delivers it.
        ui.triggerActions()
        observable.assertEmpty()
        single.assertEmpty()

        io.triggerActions()
        observable.assertEmpty()
        single.assertEmpty()

        ui.triggerActions()
        observable.assertResult(1)
        single.assertResult("menu")
    }
}
