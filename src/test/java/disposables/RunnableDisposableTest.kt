/*
 * Checks that RunnableDisposable runs its action once, however many times it is disposed, and
 * reports disposed only after the first dispose.
 */
package disposables

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RunnableDisposableTest {

    @Test
    fun theActionRunsOnTheFirstDisposeOnly() {
        var runs = 0
        val disposable = RunnableDisposable { runs++ }
        assertFalse(disposable.isDisposed)

        disposable.dispose()
        // The second dispose must not run the action again.
        disposable.dispose()

        assertEquals(1, runs)
        assertTrue(disposable.isDisposed)
    }
}
