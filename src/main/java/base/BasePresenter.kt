/*
 * Implementations receive the raw Throwable and decide how to present it.
 */
package base

/**
 * What every screen's presenter can do: show an error that stopped its work.
 */
interface BasePresenter {
    fun showError(throwable: Throwable)
}
