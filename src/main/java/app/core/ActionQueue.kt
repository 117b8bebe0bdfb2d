/*
 * Defers callbacks until a single runAll runs them in order.
 */
package app.core

/**
 * Actions held back until runAll, for example to run when a minimize animation ends.
 */
class ActionQueue {

    private val actions = mutableListOf<() -> Unit>()

    fun enqueue(action: () -> Unit) {
        actions.add(action)
    }

    /**
     * Runs the queued actions in the order they came and empties the queue.
     */
    fun runAll() {
        // Copying and clearing first means an action enqueued during the run waits for the next
        // runAll.
        val queued = actions.toList()
        actions.clear()
        queued.forEach { it() }
    }
}
