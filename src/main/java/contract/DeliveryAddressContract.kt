/*
 * Fits the delivery address list view to the interactor's presenter interface. The view declares
 * its own event streams and display calls, and default methods forward each presenter call to one
 * of them, so an implementing view writes only the view-side members.
 */
package contract

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressInteractor
import io.reactivex.Observable

/**
 * What the delivery address list view offers, in the view's own words; the interactor's presenter
 * calls are answered by them.
 */
interface DeliveryAddressContract : DeliveryAddressInteractor.DeliveryAddressPresenter {

    /**
     * A star type lets the view emit any event type here; only the fact that an event happened is
     * used.
     */
    fun observeLoadRequests(): Observable<*>

    fun showAddresses(list: List<DeliveryAddressEntity>?)

    fun showSnackbar()

    fun observeAddButtonClicks(): Observable<*>

    fun observeAddressSelections(): Observable<DeliveryAddressEntity>

    fun observeAddressDeletions(): Observable<String>

    fun showSuccessDialog()

    fun showDeleteResult(isError: Boolean)

    override fun addressSelections(): Observable<DeliveryAddressEntity> = observeAddressSelections()

    /**
     * map { Unit } drops the emitted value, so each load request becomes one Unit for the
     * interactor.
     */
    override fun refreshStream(): Observable<Unit> = observeLoadRequests().map { Unit }

    override fun confirmRequests(): Observable<Unit> = observeAddButtonClicks().map { Unit }

    /**
     * Deletions carry a String, which is passed through unchanged.
     */
    override fun deleteRequests(): Observable<String> = observeAddressDeletions()

    override fun onDeleteComplete() = showSuccessDialog()

    override fun setDeliveryAddresses(addresses: List<DeliveryAddressEntity>?) = showAddresses(addresses)

    override fun onAddressAdded() = showSnackbar()

    /** The list screen has no submit button of its own: nothing to enable. */
    override fun setSubmitEnabled(boolean: Boolean) {}
}
