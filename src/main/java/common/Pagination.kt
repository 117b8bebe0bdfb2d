/*
 * Pages are requested by offset and limit and returned as TransactionHistory under a shorter
 * alias.
 */
package common

import domain.TransactionHistory

/**
 * One page of a paged list: its items, where it starts and how many it holds.
 */
typealias PaginatedResult<T> = TransactionHistory<T>

/**
 * Paging of the transaction history.
 */
object Pagination {

    /** A page request: the offset of its first item and the page size. */
    data class Request(val offset: Int, val limit: Int) {
        /**
         * For example, firstPage(20) asks for offset 0 and limit 20, which covers items 0 through
         * 19.
         */
        companion object {
            /** The first page, of the given size. */
            fun firstPage(limit: Int) = Request(0, limit)
        }
    }
}
