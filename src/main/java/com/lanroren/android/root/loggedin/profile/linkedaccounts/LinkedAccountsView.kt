/*
 * Serves as the linked accounts screen's view and as the interactor's Presenter contract. Taps on
 * the toolbar back button, the row view and the footer view are pushed as Unit events into three
 * PublishSubjects, which the interactor reads as read-only observables. The interactor pushes
 * results back through the show methods: account states, the loading overlay, errors and confirm
 * dialogs. onFinishInflate must run first, because it sets the lateinit binding and wires the
 * click listeners that feed the subjects.
 */
package com.lanroren.android.root.loggedin.profile.linkedaccounts

import io.reactivex.Observable
import common.AlertDialogData
import common.LoadingOptions
import functions.VoidAction
import app.core.ComponentFactory
import core.getFormattedString
import extensions.inflateView
import app.ui.binding.LinkedAccountsBinding
import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.lanroren.android.R
import com.lanroren.android.util.views.ActionDialog
import com.lanroren.android.util.views.CustomBrivoBexToolbar
import com.lanroren.android.util.views.LoadingOverlay
import com.brivobex.data.user.entity.UserEntity
import io.reactivex.subjects.PublishSubject

/**
 * Represents the Linked Accounts View.
 */
class LinkedAccountsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), LinkedAccountsInteractor.Presenter {

    /**
     * The factory used to create the dialogs.
     */
    private val dialogs: ActionDialog = ComponentFactory.createProgressView(context)

    /**
     * The loading overlay view.
     */
    private  val loadingOverlay: LoadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay

    /**
     * The binding for the layout.
     */
    lateinit var binding: LinkedAccountsBinding

    /**
     * The subjects that emit the Facebook, Google and back button clicks.
     */
    private val facebookClicks = PublishSubject.create<Unit>()
    /**
     * A PublishSubject does not replay, so a tap made before the interactor subscribes is lost.
     */
    private val googleClicks = PublishSubject.create<Unit>()
    private val backClicks = PublishSubject.create<Unit>()

    /**
     * @see [LinkedAccountsInteractor.ViewContract.googleToggleClicks]
     */
    override fun googleClicks(): Observable<Unit> {
        // hide() exposes the subject as a plain Observable, so callers cannot cast it back and
        // emit events themselves.
        return googleClicks.hide()
    }

    /**
     * @see [LinkedAccountsInteractor.ViewContract.facebookToggleClicks]
     */
    override fun facebookClicks(): Observable<Unit> {
        return facebookClicks.hide()
    }

    /**
     * @see [LinkedAccountsInteractor.ViewContract.showLoading]
     */
    override fun showLoading(loadingOptions: LoadingOptions) {
        // Only the isLoading flag is read; the overlay is attached to this view with a loading
        // label taken from string resources.
        if (loadingOptions.isLoading) {
            loadingOverlay.show(this, getFormattedString(R.string.common_button_loading))
        } else {
            loadingOverlay.hide()
        }
    }

    /**
     * @see [LinkedAccountsInteractor.ViewContract.refreshClicks]
     */
    override fun backClicks(): Observable<Unit> {
        return backClicks.hide()
    }

    /**
     * @see [LinkedAccountsInteractor.ViewContract.showError]
     */
    override fun showError(throwable: Throwable) {
        // An error that carries no message is shown by its string form instead.
        dialogs.showError(AlertDialogData(
            message = throwable.message ?: throwable.toString()
        ))
    }

    /**
     * @see [LinkedAccountsInteractor.ViewContract.showLinkedAccounts]
     */
    override fun showLinkedAccounts(user: UserEntity) {
        // If accounts is null, nothing is updated. Account types other than the three listed are
        // ignored, and views keep whatever state they had before.
        user.accounts?.forEach { account ->
            when (account.type) {
                "lanroren" -> {
                    // isInvisible hides a view but keeps its layout space. So a disconnected
                    // account blanks these five views without shifting the surrounding layout.
                    binding.checkImage.isInvisible = !account.connected
                    binding.dividerView.isInvisible = !account.connected
                    binding.accountView.isInvisible = !account.connected
                    binding.iconImage.isInvisible = !account.connected
                    binding.labelText.isInvisible = !account.connected
                }
                "facebook" -> {
                    binding.closeImage.isInvisible = !account.connected
                    // The arrow shows the opposite state to the close image. For example,
                    // connected = true makes closeImage visible and arrowImage invisible.
                    binding.arrowImage.isInvisible = account.connected
                }
                "google" -> {
                    binding.flagImage.isInvisible = !account.connected
                    // As with Facebook, the star and flag images show opposite states for the
                    // Google account.
                    binding.starImage.isInvisible = account.connected
                }
            }
        }
    }

    /**
     * @see [LinkedAccountsInteractor.ViewContract.showFacebookLinked]
     */
    override fun showFacebookLinked() {
        // Only the service name and the OK label come from resources; the title and the rest of
        // the message are fixed English text.
        dialogs.showConfirmDialog(
            "Success",
            "${getFormattedString(R.string.facebook_sign_in)} account linked successfully!",
            getFormattedString(R.string.common_button_ok)
        )
    }

    /**
     * @see [LinkedAccountsInteractor.ViewContract.showGoogleLinked]
     */
    override fun showGoogleLinked() {
        dialogs.showConfirmDialog(
            "Success",
            "${getFormattedString(R.string.google_sign_in)} account linked successfully!",
            getFormattedString(R.string.common_button_ok)
        )
    }

    /**
     * @see [LinkedAccountsInteractor.ViewContract.showUnlinkDialog]
     */
    override fun showUnlinkDialog(service: String, onAccept: () -> Unit) {
        // The service string is inserted into the message as given, with no formatting.
        dialogs.showConfirmDialog(
            "Confirm unlink account",
            "Are you sure you want to unlink your account? For security reasons you will need to re-setup your payment details after signing in with $service",
            "Unlink",
            "Cancel"
        ) { result ->
            if (result) {
                // The callback runs only on a true result; Cancel or dismissal does nothing.
                onAccept()
            }
        }
    }

    /**
     * @see [LinkedAccountsInteractor.ViewContract.showLinkDialog]
     */
    override fun showLinkDialog(service: String, onAccept: () -> Unit) {
        // Linking uses the same confirm pattern as unlinking, with a Link button in place of
        // Unlink.
        dialogs.showConfirmDialog(
            "Confirm link account",
            "For security reasons, you will need to re-setup your payment details after signing in with $service.",
            "Link",
            "Cancel"
        ) { result ->
            if (result) {
                onAccept()
            }
        }
    }

    /**
     * Invoked when we're asked to offset the content by our window insets.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var internalInsets = insets
        // When the top inset is non-zero, top padding is set to it and left, right and bottom
        // padding are reset to 0. When it is zero, the existing padding is left unchanged.
        if (internalInsets.systemWindowInsetTop != 0) {
            setPadding(0, internalInsets.systemWindowInsetTop, 0, 0)
        }
        // The insets are still passed to the superclass, so the default inset handling runs after
        // the padding change.
        internalInsets = super.onApplyWindowInsets(internalInsets)
        return internalInsets
    }

    /**
     * Inflates the view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is assigned here. A show method called before inflation finishes would fail
        // on the uninitialized lateinit property.
        binding = LinkedAccountsBinding.bind(this)

        // Configure Toolbar
        val toolbar = binding.toolbar
        toolbar.setToolbarTitle("Linked Accounts")
        toolbar.setNavigationType(CustomBrivoBexToolbar.NavigationType.Back)
        // The toolbar's back navigation feeds backClicks, which the interactor observes through
        // backClicks().
        toolbar.setNavigationAction { emitBack() }

        // A tap on the row view is emitted on the Facebook subject.
        binding.rowView.setOnClickListener { onPrimaryClicked() }
        // A tap on the footer view is emitted on the Google subject.
        binding.footerView.setOnClickListener { onSecondaryClicked() }
    }

    /**
     * Invoked when the back button is clicked on.
     */
    private fun emitBack() {
        // If nothing has subscribed yet, this emission is dropped.
        backClicks.onNext(Unit)
    }

    /**
     * Invoked when the primary button is clicked on.
     */
    private fun onPrimaryClicked() {
        facebookClicks.onNext(Unit)
    }

    /**
     * Invoked when the secondary button is clicked on.
     */
    private fun onSecondaryClicked() {
        googleClicks.onNext(Unit)
    }
}
