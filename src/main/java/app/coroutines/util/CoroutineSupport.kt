@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [block] directly with this scope coroutine as its continuation and returns its result,
 * or [COROUTINE_SUSPENDED] if it has not completed yet.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ScopeCoroutine<T>.undispatchedOrReturn(receiver: Any?, block: (Any?, Continuation<T>) -> Any?): Any? {

    val result = try {
        block(receiver, this)
    } catch (caughtException: Throwable) {
        CompletedExceptionally(caughtException)
    }

    // The suspended block will later resume this coroutine itself, so nothing is completed here.
    if (result == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = makeCompletingOnce(result)
    return proceedUndispatchedOrReturn(state)
}

private fun <T> ScopeCoroutine<T>.proceedUndispatchedOrReturn(state: Any?): Any? {
    // Children are still running, and this scope resumes the caller once they finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        throw state.cause
    }

    return state.unboxState()
}

/**
 * Like [undispatchedOrReturn], but when the coroutine completed with its own timeout,
 * the block's result is returned instead of the timeout exception.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ScopeCoroutine<T>.undispatchedOrReturnIgnoreTimeout(receiver: Any?, block: (Any?, Continuation<T>) -> Any?): Any? {
    val result = try {
        block(receiver, this)
    } catch (caughtException: Throwable) {
        CompletedExceptionally(caughtException)
    }
    if (result == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

    return when {
        // Timeout handling: ignore exception and return result if timeout has occurred
        state is CompletedExceptionally && (state.cause as? TimeoutCancellationException)?.coroutine === this -> {
            when (result) {
                is CompletedExceptionally -> throw result.cause
                else -> result
            }
        }

        // Otherwise proceed normally
        else -> {
            proceedUndispatchedOrReturn(state)
        }
    }
}

/**
 * Runs [block] with [receiver] in the current thread under the context of [uCompletion]
 * and resumes [uCompletion] with its result or failure unless it suspended.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <T> invokeAndResume(
    block: (Any?, Continuation<T>) -> Any?,
    receiver: Any?,
    uCompletion: Continuation<T>
) {
    val completion = probeCoroutineCreated(uCompletion)
    val result = try {
        val context = uCompletion.context
        // Installs the completion's thread context for the call. The finally block restores it
        // even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            block(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (exception: Throwable) {
        // Synchronous failures go to the completion, not the caller. Returning here prevents a
        // second resume.
        completion.resumeWithException(exception)
        return
    }
    // A suspended block resumes the completion later, so resuming now would resume it twice.
    if (result != COROUTINE_SUSPENDED) {
        completion.resume(result as T)
    }
}
