/*
 * Runs the profile screen: once active, it wires the presenter's click and form streams, activity
 * results and the logged-in user stream into handlers, all held in one CompositeDisposable that is
 * disposed on resign. A photo change goes through the media picker and a result with request code
 * 100, then a crop started as 101, then a local copy of the crop kept in tempFile for the next
 * save to upload. A save may start a photo upload and a user update side by side. The
 * isUpdatingProfile flag decides which of the two owns the loading indicator and the saved
 * callback.
 */
package com.lanroren.android.root.loggedin.profile

import com.brivobex.authentication.model.ActivityResult
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.lanroren.android.root.RootActivity
import com.brivobex.data.user.UserRepository
import com.brivobex.data.user.entity.UserEntity
import scheduler.SchedulerProvider
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import events.AndroidEvents
import events.AndroidEventsService
import common.AddDeliveryAddressView2
import common.LoadingOptions
import app.profile.model.ProfileRequest as ProfileUpdate
import userstatus.UserStatus
import userstatus.UserStatusStream
import app.state.StateRelay
import com.lyrebirdstudio.croppylib.Croppy
import com.lyrebirdstudio.croppylib.main.CroppyTheme
import com.lyrebirdstudio.croppylib.main.CropRequest
import timber.log.Timber
import app.core.FileUtils
import util.openUrl
import javax.inject.Inject
import java.io.File
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class ProfileInteractor : Interactor<ProfileInteractor.ProfilePresenter, ProfileController>() {

    companion object

    interface BackListener {
        /**
         * isNavigationEvent carries the value from the presenter's close(). The back-press
         * callback calls this with the default false.
         */
        fun onBack(isNavigationEvent: Boolean = false)
    }

    interface ProfilePresenter : AddDeliveryAddressView2 {
        fun showUser(userEntity: UserEntity)
        fun close(): Observable<Boolean>
        fun profileUpdates(): Observable<ProfileUpdate>
        fun changePhotoClicks(): Observable<Unit>
        fun deleteAccountClicks(): Observable<Unit>
        fun confirmEmailClicks(): Observable<Unit>

        /** shows loading indicator */
        fun showConfirmEmailLoading(isShown: Boolean)

        fun showPhoto(uri: Uri)

        fun onProfileSaved()

        fun onEmailConfirmationSent()
    }

    @Inject
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var listener: BackListener

    @Inject lateinit var schedulerProvider: SchedulerProvider

    @Inject lateinit var userRepository: UserRepository

    @Inject lateinit var userStatusStream: UserStatusStream

    @Inject lateinit var refreshUserStream: StateRelay

    @Inject lateinit var context: Context

    /**
     * Local copy of the latest accepted crop. When it is non-null, the next profile save uploads
     * it as the new photo.
     */
    private var tempFile: File? = null

    /**
     * Also holds the per-request subscriptions, so disposing it cancels uploads and updates still
     * in flight.
     */
    private val disposables = CompositeDisposable()

    override fun willResignActive() {
        super.willResignActive()
        // Removes the unsaved cropped copy from disk so it does not outlive the screen.
        deleteTempFile()
        androidEventsService.removeListener(backCallback)
        disposables.dispose()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)

        // Added here and removed in willResignActive, so back presses are consumed only while this
        // screen is active.
        androidEventsService.addListener(backCallback)

        androidEventsService.activityResults()
            .subscribe { handleActivityResult(it) }
            .also { it.addTo(disposables) }

        // Only LoggedIn statuses pass. doOnNext caches the user before the presenter renders it,
        // so deleteAccountAction reads the same user that is shown.
        userStatusStream.observable()
            .filter { it is UserStatus.LoggedIn }
            .cast(UserStatus.LoggedIn::class.java)
            .map { it.user }
            .doOnNext { showUserOrEmpty(it) }
            .subscribe(presenter::showUser)
            .also { it.addTo(disposables) }

        presenter.close()
            .subscribe { listener.onBack(it) }
            .also { it.addTo(disposables) }

        presenter.profileUpdates()
            .subscribe { uploadAndUpdateUser(it) }
            .also { it.addTo(disposables) }

        presenter.changePhotoClicks()
            .subscribe({ openCameraAction() }, { Timber.d(it) })
            .also { it.addTo(disposables) }

        presenter.deleteAccountClicks()
            .subscribe { deleteAccountAction() }
            .also { it.addTo(disposables) }
        presenter.confirmEmailClicks()
            .subscribe { confirmEmailAndSubscribe() }
            .also { it.addTo(disposables) }
    }

    /**
     * Set only by showUserOrEmpty. Reading it before the first LoggedIn status arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userEntity: UserEntity  // user info, loaded at onAttach

    private fun handleActivityResult(result: ActivityResult) {
        // 100: picked image, 101: cropped image (request code of the crop started below)
        if (result.requestCode == 100 && result.resultCode == Activity.RESULT_OK) {
            // A missing intent returns from the whole method. This cannot skip the 101 branch,
            // because the request code here is 100.
            val imageData: Intent = result.data ?: return
            // Starting the crop with request code 101 routes its result to the branch below.
            Croppy.start(
                context as Activity,
                CropRequest.Auto(imageData.data!!, 101, croppyTheme = CroppyTheme(2131099985))
            )
        }

        if (result.requestCode == 101) {
            // The older copy is deleted first, so a newer crop, or a failed one, never leaves a
            // stale file to be uploaded.
            deleteTempFile()
            val imageData: Intent? = result.data
            if (result.resultCode == Activity.RESULT_OK && imageData != null) {
                val imageUri: Uri = imageData.data!!
                // If the copy gives null, the crop URI is still shown, but tempFile stays null and
                // nothing is uploaded on save.
                tempFile = FileUtils.copyToFile(context, imageUri)
                val outputFile = tempFile?.let { Uri.fromFile(it) }
                presenter.showPhoto(outputFile ?: imageUri)
            } else {
                presenter.showError(Throwable("Sorry, something went wrong while cropping your photo. Please try again."))
            }
        }
    }

    private fun deleteTempFile() {
        val file = tempFile
        if (file != null && file.exists()) {
            file.delete()
        }
        // The reference is cleared whether or not the file still existed on disk.
        if (file != null) {
            tempFile = null
        }
    }

    private fun showUserOrEmpty(userEntity: UserEntity) {
        this.userEntity = userEntity
    }

    private fun deleteAccountAction() {
        val userId = this@ProfileInteractor.userEntity.id
        val userEmail = this@ProfileInteractor.userEntity.email
        // Passes the cached user's id and email as query parameters to a form opened in the
        // browser through openUrl.
        val url = "https://accountforms.example/forms/account_deletion?customer_id=$userId&email_address=$userEmail"
        context.openUrl(url)
    }

    private fun openCameraAction() {
        // The cast requires the context to be RootActivity, which owns the picker launcher. Any
        // other context throws.
        val componentActivity = context as RootActivity
        componentActivity.pickMediaLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private val backCallback: AndroidEvents.AndroidEventsListener =
        object : AndroidEvents.AndroidEventsListener {
            // Returning true marks the back press as handled after the listener has been told.
            override fun onBackPressed(): Boolean {
                listener.onBack()
                return true
            }
        }

    private fun confirmEmailAndSubscribe() {
        // doOnEvent also fires on completion, with a null throwable, so the email loading
        // indicator is hidden on either outcome.
        userRepository.confirmUserEmail()
            .compose(schedulerProvider.applySchedulers<Unit>())
            .doOnSubscribe { presenter.showConfirmEmailLoading(true) }
            .doOnEvent { hideLoadingOnError(it) }
            .subscribe(this::finishEmailConfirm,
                { presenter.showError(it) })
            .also { it.addTo(disposables) }
    }

    private fun finishEmailConfirm() {
        presenter.onEmailConfirmationSent()
    }

    private fun uploadAndUpdateUser(profileUpdate: ProfileUpdate) {
        // Example: a new photo plus a changed name starts both requests. The user update shows the
        // loader and reports the save, while the photo request only emits a refresh on success and
        // only logs on failure.
        val isUpdatingProfile = profileUpdate.hasInfoChange
        val repository = userRepository
        val file = tempFile
        // An upload starts only when a crop was accepted and copied into tempFile.
        if (file != null) {
            repository.updatePhoto(file)
                .compose(schedulerProvider.applySchedulers<Unit>())
                .doOnSubscribe { showLoadingForPhoto(isUpdatingProfile, it) }
                .doOnEvent { hideLoadingOnPhotoError(it) }
                .subscribe({ finishPhotoUpdate(isUpdatingProfile) }, { handleUploadError(isUpdatingProfile, it) })
                .also { it.addTo(disposables) }
        }

        // Not chained to the photo upload, so either request may finish first.
        if (isUpdatingProfile) {
            repository.updateUser(
                    profileUpdate.firstname,
                    profileUpdate.lastname,
                    profileUpdate.email,
                    profileUpdate.mobile,
                    profileUpdate.isMobileNumberUpdated
                ).compose(schedulerProvider.applySchedulers<Unit>())
                    .doOnSubscribe { showLoadingForUpdate(it) }
                    .doOnEvent { hideLoadingOnUserError(it) }
                    .subscribe({ finishUserUpdate() }, { presenter.showError(it) })
                    .also { it.addTo(disposables) }
        }
    }

    private fun finishUserUpdate() {
        refreshUserStream.emit()
        presenter.onProfileSaved()
    }

    private fun finishPhotoUpdate(isUpdatingProfile: Boolean) {
        refreshUserStream.emit()
        // When a user update also runs, that request reports the save, so onProfileSaved fires
        // once per save.
        if (isUpdatingProfile.not()) presenter.onProfileSaved()
    }

    /**
     * Runs on success as well, because doOnEvent passes null then. The argument is ignored.
     */
    private fun hideLoadingOnError(it: Throwable?) {
        presenter.showConfirmEmailLoading(false)
    }

    /**
     * Runs on both outcomes, and the argument is ignored.
     */
    private fun hideLoadingOnPhotoError(it: Throwable?) {
        presenter.showLoading(LoadingOptions(false))
    }

    private fun hideLoadingOnUserError(it: Throwable?) {
        presenter.showLoading(LoadingOptions(false))
    }

    /**
     * Skipped when a user update also runs, because showLoadingForUpdate already shows the
     * indicator.
     */
    private fun showLoadingForPhoto(isUpdatingProfile: Boolean, disposable: Disposable) {
        if (isUpdatingProfile.not()) presenter.showLoading(LoadingOptions(true))
    }

    private fun showLoadingForUpdate(disposable: Disposable) {
        presenter.showLoading(LoadingOptions(true))
    }

    /**
     * Photo errors reach the presenter only on photo-only saves. A refresh is still emitted after
     * the failure.
     */
    private fun handleUploadError(isUpdatingProfile: Boolean, throwable: Throwable) {
        Timber.d(throwable)
        if (isUpdatingProfile.not()) {
            refreshUserStream.emit()
            // A NullPointerException, or an error with a null or empty message, becomes the
            // generic photo message. Any other error is shown as it is.
            val error = if (throwable is NullPointerException ||
                throwable.message.isNullOrEmpty()
            ) Throwable("Sorry, something went wrong while uploading your photo. Please try again.")
            else throwable
            presenter.showError(error)
        }
    }
}
