/*
 * Receives the outcome of a suspended computation as a Result, within its context.
 */
package coroutines

public interface Continuation<in T> {
	public val context: CoroutineContext

	public fun resumeWith(result: Result<T>)
}
