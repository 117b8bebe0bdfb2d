/*
 * hasMore is the negation of isLastPage; implementers supply the other two.
 */
package app.core

/**
 * Paging of a list as the user scrolls: whether the last page is in, and a request for the next
 * one.
 */
interface ScrollListener {
    fun isLastPage(): Boolean

    fun loadMore()

    fun hasMore(): Boolean = !isLastPage()
}
