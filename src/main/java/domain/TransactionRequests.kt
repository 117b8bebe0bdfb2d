/*
 * Cached and Refresh carry no data, so each is a single shared object; only a page request carries
 * arguments.
 */
package domain

/**
 * How a repository is asked for its data: from the local cache, fresh from the server (the cache
 * is dropped first), or one page from the server.
 */
sealed class TransactionRequests {

    object Cached : TransactionRequests()

    object Refresh : TransactionRequests()

    /**
     * A page from offset, or from the server's cursor nextPageToken where paging is by cursor.
     */
    data class TransactionHistoryRequest(
        val offset: Int = 0,
        val limit: Int = DEFAULT_LIMIT,
        val nextPageToken: String? = null
    ) : TransactionRequests() {
        companion object {
            /**
             * Used when no limit is given; create() with no argument asks for offset 0, limit 10
             * and no token.
             */
            const val DEFAULT_LIMIT = 10

            /** The first page. */
            fun create(limit: Int = DEFAULT_LIMIT) = TransactionHistoryRequest(limit = limit)
        }
    }
}
