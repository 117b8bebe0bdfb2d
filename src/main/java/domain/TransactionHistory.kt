package domain

/**
 * One page of a paged list (venues, search results, order history): the number of items in it, the
 * offset it was asked for, whether another page follows and the cursor that asks for it.
 */
data class TransactionHistory<T>(
    val count: Int,
    val offset: Int,
    val hasNext: Boolean,
    val nextCursor: String? = null,
    val items: List<T>
)
