/*
 * Immutable, key-indexed set of elements, where a single Element acts as a one-item context. Plus
 * folds the right side's elements into the left side one at a time.
 */
package coroutines

public interface CoroutineContext {
  public interface Element : CoroutineContext {
    public val key: Key<*>

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : Element> get(key: Key<E>): E? =
      if (this.key == key) this as E else null

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
      operation.invoke(initial, this)

    override fun minusKey(key: Key<*>): CoroutineContext =
      if (this.key == key) EmptyCoroutineContext else this
  }

  public interface Key<E : Element>

  public operator fun <E : Element> get(key: Key<E>): E?

  public fun <R> fold(initial: R, operation: (R, Element) -> R): R

  public operator fun plus(context: CoroutineContext): CoroutineContext =
    if (context === EmptyCoroutineContext) this else
        context.fold(this) { acc, element ->
            acc.addElement(element)
        }

  public fun minusKey(key: Key<*>): CoroutineContext

  // The interceptor, if present, is always kept as the outermost (last) element.
  private fun CoroutineContext.addElement(element: Element): CoroutineContext {
      // Removing the old entry first means an element with an equal key replaces the existing one
      // rather than sitting beside it.
      val removed = minusKey(element.key)
      if (removed === EmptyCoroutineContext) return element

      val interceptor = removed[ContinuationInterceptor]
      return if (interceptor == null) CombinedContext(removed, element) else {
          // Example: adding B to (A plus interceptor I) gives CombinedContext(CombinedContext(A,
          // B), I). With no A, the result is CombinedContext(B, I).
          val left = removed.minusKey(ContinuationInterceptor)
          if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
              CombinedContext(CombinedContext(left, element), interceptor)
      }
  }
}
