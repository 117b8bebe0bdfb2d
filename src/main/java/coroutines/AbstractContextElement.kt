/*
 * Base element that receives its context key through the constructor.
 */
package coroutines

internal abstract class AbstractContextElement(
  override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
