/*
 * Two callbacks through which an interactor drives a screen's progress and failure display.
 */
package common

/**
 * A screen's view that shows loading and errors for its interactor.
 */
interface AddDeliveryAddressView2 {
    fun showLoading(loadingOptions: LoadingOptions)

    fun showError(throwable: Throwable)
}
