/*
 * Context element that wraps continuations. Besides its own key, get and minusKey also accept
 * SafeCastKey keys whose base is the interceptor key.
 */
package coroutines

public interface ContinuationInterceptor : CoroutineContext.Element {
  public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

  override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
      /**
       * A SafeCastKey matches if it is this key or is built on it, and its cast must also accept
       * this element.
       */
      if (key is SafeCastKey<*>) {
          @Suppress("UNCHECKED_CAST")
          return if (key.isSubKeyOf(this.key)) key.tryCast(this) as? E else null
      }
      @Suppress("UNCHECKED_CAST")
      return if (ContinuationInterceptor === key) this as E else null
  }

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
      if (key is SafeCastKey<*>) {
          return if (key.isSubKeyOf(this.key) && key.tryCast(this) != null)
              EmptyCoroutineContext else this
      }
      return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
  }

  public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

  public fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
