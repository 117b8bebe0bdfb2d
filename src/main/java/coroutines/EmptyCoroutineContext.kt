/*
 * Singleton context with no elements. Lookups return null, folds return the initial value, and
 * adding a context returns that context unchanged.
 */
package coroutines

import java.io.Serializable

internal object EmptyCoroutineContext : CoroutineContext, Serializable {
  /**
   * Deserialization resolves to this same object, so identity checks against it still hold.
   */
  private fun readResolve(): Any = EmptyCoroutineContext

  override fun <E : Element> get(key: Key<E>): E? = null

  override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial

  override fun plus(context: CoroutineContext): CoroutineContext = context

  override fun minusKey(key: Key<*>): CoroutineContext = this

  override fun hashCode(): Int = 0

  override fun toString(): String = "EmptyCoroutineContext"
}
