/*
 * Key for an element subtype. It flattens chained base keys down to the root key, matches either
 * itself or that root, and narrows elements through the given cast.
 */
package coroutines

internal abstract class SafeCastKey<E : CoroutineContext.Element>(
  baseKey: CoroutineContext.Key<*>,
  private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
  private val baseKey: CoroutineContext.Key<*> =
    if (baseKey is SafeCastKey<*>) baseKey.baseKey else baseKey

  fun isSubKeyOf(key: CoroutineContext.Key<*>): Boolean =
    key === this || baseKey === key

  fun tryCast(element: CoroutineContext.Element): E? =
    safeCast.invoke(element) as E?
}
