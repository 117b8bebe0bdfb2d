/*
 * Drives the profile screen against the test server. Customer 1 signs in, a LoggedIn status built
 * from the repository is published, and the screen is shown. One test saves a typed full name and
 * checks the server split it into first and last name. The other hands a cropped image back
 * through the host's activity-result path and checks the same bytes reach the server on save.
 */
package com.lanroren.android.root.loggedin.profile

import core.CoreDependencies
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.data.user.UserRepository
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.util.views.FullScreenView
import domain.TransactionRequests
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileTest {

    private val host = ScreenHost()
    private val users: UserRepository = UserDataRepository_Factory.newInstance(
        UserRemoteSourceImpl_Factory.newInstance(host.apiClient.user()), UserLocalSourceImpl_Factory.newInstance()
    )
    private val userStatus = MutableUserStatusStream()

    private val router = ProfileBuilder(object : ProfileBuilder.ProfileDependencies, CoreDependencies by host.core {
        override fun userStatusStream() = userStatus
        override fun stateRelay() = host.stateRelay
        // A new FrameLayout on each call; these tests never read what goes into it.
        override fun fullScreenView() = object : FrameLayout(host.activity), FullScreenView {}
        override fun backListener() = object : ProfileInteractor.BackListener {
            override fun onBack(isNavigationEvent: Boolean) = Unit
        }
        override fun userRepository() = users
    }).build(host.container)

    @After
    fun stop() = Server.stop()

    /**
     * Looks up customer 1 again on each call, so waits see the saved change.
     */
    private fun demo() = Server.state.customers.first { it.id == 1 }

    private fun open() {
        host.graph.signIn()
        userStatus.setStatus(UserStatus.LoggedIn(users.getCurrentUser(TransactionRequests.Refresh).blockingGet()))
        host.show(router)
    }

    @Test
    fun anEditedNameIsSavedOnTheAccount() {
        open()

        router.view.binding.nameInput.setText("Dana Smith")
        router.view.binding.saveInlineText.performClick()

        // "Dana Smith" is expected to arrive as firstname "Dana" and lastname "Smith".
        host.idle { demo().firstname == "Dana" }
        assertEquals("Dana", demo().firstname)
        assertEquals("Smith", demo().lastname)
    }

    @Test
    fun aCroppedPhotoIsUploadedWhenSaved() {
        open()
        // A small file with known bytes, so the upload can be compared byte for byte.
        val cropped = File(host.activity.cacheDir, "cropped.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }

        // 101: the cropper's result, as the activity hands it on
        host.events.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cropped)))
        // The image is sent only when save is tapped, after the result has been handed on.
        router.view.binding.saveInlineText.performClick()

        // Waits until the server holds an image under key 1, then compares its bytes.
        host.idle { Server.state.images[1] != null }
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), Server.state.images[1])
    }
}
