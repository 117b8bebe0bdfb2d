/*
 * Shows a screen listing saved delivery addresses and turns user actions into Rx streams for
 * whatever drives DeliveryAddressContract. Private PublishSubjects carry load, back, selection and
 * deletion events out, while the driver pushes results back through showAddresses, showLoading,
 * showError and the dialog methods. onFinishInflate binds the layout, sets up the toolbar and
 * recycler, then posts the first load request. Because PublishSubject does not replay, subscribers
 * must attach before that posted request runs or it is lost. The addresses list is shared by the
 * adapter, showAddresses and the swipe-delete action, and each of them changes it in place.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress

import common.AlertDialogData
import common.LoadingOptions
import io.reactivex.Observable
import app.core.ComponentFactory
import app.core.LayoutAdapter
import core.applyWindowInsets
import core.getFormattedString
import extensions.inflateView
import core.setTransparentStatusBar
import app.ui.binding.DeliveryAddressViewBinding
import app.ui.binding.SingleTextBinding
import contract.DeliveryAddressContract
import app.extensions.ViewHolderScope
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanroren.android.R
import com.lanroren.android.util.views.BrivoBexToolbar
import com.lanroren.android.util.views.LoadingOverlay
import com.lanroren.android.util.views.SwipeActionCallback
import com.lanroren.android.util.views.show
import com.lanroren.android.util.views.showConfirmation
import com.google.android.material.snackbar.Snackbar
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import android.content.Context
import android.util.AttributeSet
import android.view.View

class DeliveryAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), DeliveryAddressContract {

    private val loadingOverlay = inflateView(R.layout.com_brivobex_app_utilities_loading) as LoadingOverlay
    private val alerts = ComponentFactory.createActionDialog(context)
    /**
     * The adapter holds this exact list, so it is cleared and refilled rather than replaced; a new
     * list would never reach the adapter.
     */
    private val addresses = mutableListOf<DeliveryAddressEntity>()
    /**
     * Each observe method returns hide() on its subject, so callers can subscribe but cannot push
     * events in.
     */
    private val loadRequests = PublishSubject.create<Unit>()
    private val backRequests = PublishSubject.create<Unit>()
    private val addressSelections = PublishSubject.create<DeliveryAddressEntity>()
    private val addressDeletions = PublishSubject.create<String>()

    lateinit var binding: DeliveryAddressViewBinding

    override fun observeLoadRequests(): Observable<*> {
        return loadRequests.hide()
    }

    override fun showError(throwable: Throwable) {
        alerts.show(AlertDialogData(message = throwable.localizedMessage))
    }

    override fun showAddresses(list: List<DeliveryAddressEntity>?) {
        // Null and empty lists are treated alike: the empty state is shown and the recycler is
        // hidden.
        val isEmpty = list.isNullOrEmpty()
        binding.emptyState.root.isVisible = isEmpty
        binding.recyclerList.isVisible = !isEmpty

        if (list.isNullOrEmpty()) {
            // No saved addresses: go straight to adding one
            post { clickAddButton() }
        } else {
            // The list contents change at once, but the adapter is only notified later, on a
            // queued main-thread pass.
            addresses.clear()
            addresses.addAll(list)

            post { refreshAdapter() }
        }
    }

    override fun showSnackbar() {
        Snackbar.make(
            this, getFormattedString(R.string.addedaddress),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun close(): Observable<Unit> {
        return backRequests.hide()
    }

    override fun observeAddButtonClicks(): Observable<*> {
        // Each tap on imageBackground becomes one Unit event; clickAddButton triggers this same
        // stream in code.
        return binding.imageBackground.clicks().map { ignoreValue(it) }
    }

    override fun observeAddressSelections(): Observable<DeliveryAddressEntity> {
        return addressSelections.hide()
    }

    override fun observeAddressDeletions(): Observable<String> {
        return addressDeletions.hide()
    }

    /**
     * Dismissing the dialog goes through emitDialogResult, which asks for a fresh load.
     */
    override fun showSuccessDialog() {
        alerts.showConfirmation(
            "Success",
            getFormattedString(R.string.addressdeleted),
            getFormattedString(R.string.ok)
        ) { emitDialogResult(it) }
    }

    override fun showLoading(loadingOptions: LoadingOptions) {
        if (loadingOptions.isLoading) {
            loadingOverlay.show(
                this, getFormattedString(R.string.loading)
            )
        } else {
            loadingOverlay.hide()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setTransparentStatusBar()
        applyWindowInsets(true, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = DeliveryAddressViewBinding.bind(this)
        binding.toolbar.apply {
            setPrimaryVisible(false)
            setBackVisible(true)
            setToolbarTitle(context.getString(R.string.venues_menu_order_delivery_address_title))
            setNavigationType(BrivoBexToolbar.NavigationType.Back)
            setNavigationAction { emitBackRequest() }
        }
        binding.recyclerList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Each row uses viewholder_text_single, and every item is cast to
            // DeliveryAddressEntity when it is bound.
            adapter = LayoutAdapter(
                R.layout.viewholder_text_single,
                addresses,
                { holder, address ->
                    bindAddressItem(holder, address as DeliveryAddressEntity)
                })

            // The swipe callback and the ItemTouchHelper both attach to the same recycler, giving
            // each row one DELETE action.
            ItemTouchHelper(AddressSwipeCallback(this))
                .attachToRecyclerView(binding.recyclerList)
        }

        // Posting delays the first load request until the current main-thread work has finished.
        post { emitLoadRequest() }
    }

    override fun showDeleteResult(isError: Boolean) {
        alerts.show(
            AlertDialogData(
                message = getFormattedString(if (isError) {
                    R.string.deleteerror
                } else {
                    R.string.deletesucces
                })
            )
        )
    }

    private fun bindAddressItem(holder: ViewHolderScope, address: DeliveryAddressEntity) {
        // If the holder has no containerView, the method returns early, so the row gets neither
        // text nor a click listener.
        SingleTextBinding.bind(holder.containerView ?: return).apply {
            messageText.text = address.deliveryAddress
        }

        holder.containerView?.apply {
            setOnClickListener { onAddressClicked(address, it) }
        }
    }

    private fun onAddressClicked(address: DeliveryAddressEntity, view: View) {
        addressSelections.onNext(address)
    }

    private fun emitLoadRequest() {
        loadRequests.onNext(Unit)
    }

    private fun emitBackRequest() {
        backRequests.onNext(Unit)
    }

    private fun emitDialogResult(isClicked: Boolean) {
        // The Boolean passed in is ignored: any dialog result asks for a reload.
        loadRequests.onNext(Unit)
    }

    private fun clickAddButton() {
        binding.imageBackground.performClick()
    }

    private fun refreshAdapter() {
        binding.recyclerList.adapter?.apply {
            notifyDataSetChanged()
        }
    }

    /**
     * pos is captured when the button is built and read only when the button is tapped. For
     * example, with three rows and pos 1, the id of addresses[1] is emitted and that row is
     * removed from the list.
     */
    private fun createSwipeAction(pos: Int): SwipeActionCallback.SwipeAction {
        return SwipeActionCallback.SwipeAction(
            context,
            "DELETE",
            android.R.color.holo_red_light,
            object : SwipeActionCallback.SwipeActionListener {
                override fun onActionClicked() {
                    // The id must be non-null here; a null id throws before any deletion is
                    // emitted.
                    val id = addresses[pos].id!!
                    // The deletion is emitted first, and the row is then removed locally without
                    // waiting for showDeleteResult.
                    addressDeletions.onNext(id)
                    addresses.removeAt(pos)
                    (binding.recyclerList.adapter?.apply {
                        notifyItemRemoved(pos)
                        // Positions from pos up to the adapter's itemCount are marked changed, so
                        // the rows below it are bound again.
                        notifyItemRangeChanged(pos, itemCount)
                    })
                }
            }, true
        )
    }

    private fun ignoreValue(value: Any): Unit = Unit

    /**
     * Declared as an inner class so it can reach createSwipeAction and the outer addresses list.
     */
    inner class AddressSwipeCallback(recyclerView: RecyclerView) :
        SwipeActionCallback(recyclerView) {
        override fun createButtons(pos: Int): List<SwipeActionCallback.SwipeAction> {
            return listOf(createSwipeAction(pos))
        }
    }
}
