/*
 * Hosts the root RIB and relays the events only an activity receives. createRouter runs first; it
 * builds the AndroidEventsService that the later callbacks forward to, and a Google Pay client
 * whose environment follows the build type. The lifecycle, back-press, result and permission
 * callbacks all pass through that service. A link in the launch intent or a new intent starts a
 * deep-link workflow against the root interactor. The photo picker goes through
 * startActivityForResult, so its result arrives with the other activity results.
 */
package com.lanroren.android.root

import airship.AirshipDependencies
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.config.env.BuildType
import appevents.AndroidEvent
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.uber.rib.core.RibActivity
import com.uber.rib.core.ViewRouter
import config.BuildConfigHolder
import deeplink.DeepLinkRouter
import events.AndroidEventsService
import timber.log.Timber
import wallet.GooglePayCheckout

/**
 * The launcher. It builds the root RIB into its content view and hands the RIBs what only an
 * activity has: its lifecycle, back presses, activity and permission results, and the photo
 * picker.
 */
class RootActivity : RibActivity(), RootComponent.RootDependency {

    /**
     * Set in createRouter, which RibActivity calls inside super.onCreate, so it is already set by
     * the time onStart and the later callbacks read it.
     */
    private lateinit var androidEventsService: AndroidEventsService

    /** Opens the photo picker; the picked image comes back as an activity result. */
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        object : ActivityResultLauncher<PickVisualMediaRequest>() {
            override fun launch(input: PickVisualMediaRequest) {
                // The picker contract only builds the intent here. Launching with a request code
                // sends the result to onActivityResult rather than to a registered callback.
                val intent = ActivityResultContracts.PickVisualMedia().createIntent(this@RootActivity, input)
                startActivityForResult(intent, PICK_MEDIA_REQUEST_CODE)
            }
        }

    override fun createRouter(parentViewGroup: ViewGroup): ViewRouter<*, *> {
        androidEventsService = AndroidEventsService(this)
        // Only a PROD build uses the live Google Pay environment; every other build type uses the
        // test one.
        val environment = if (BuildConfigHolder.buildType() == BuildType.PROD) {
            WalletConstants.ENVIRONMENT_PRODUCTION
        } else {
            WalletConstants.ENVIRONMENT_TEST
        }
        val paymentsClient = Wallet.getPaymentsClient(this, Wallet.WalletOptions.Builder().setEnvironment(environment).build())
        return RootComponent(this).createComponent(
            parentViewGroup,
            this,
            androidEventsService,
            AirshipDependencies(),
            GooglePayCheckout(paymentsClient, this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        startDeepLink(intent)
    }

    /**
     * A link the activity is opened with runs its workflow from the root interactor, which
     * attaches the logged-in shell (or reuses the one attached) and walks down to the link's screen.
     * A step that fails has shown the user why where it failed; the workflow just ends.
     */
    private fun startDeepLink(intent: Intent?) {
        if (intent?.data != null) {
            // If createRoute or createSingle returns null, no workflow runs. The cast requires the
            // root router's interactor to be a RootInteractor, and errors from the workflow are
            // only logged.
            DeepLinkRouter.createRoute(intent, true, this)?.createSingle(interactor as RootInteractor)?.subscribe({}, Timber::w)
        }
    }

    override fun onStart() {
        super.onStart()
        androidEventsService.onEvent(AndroidEvent.Started)
    }

    override fun onResume() {
        super.onResume()
        androidEventsService.onEvent(AndroidEvent.Resumed)
    }

    override fun onBackPressed() {
        // The service returns true when some RIB has taken the press. Only when none has does the
        // activity fall back to its default back action.
        if (!androidEventsService.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, including the picker's under PICK_MEDIA_REQUEST_CODE, and the
        // RIBs pick out theirs by request code.
        androidEventsService.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and the grant results are passed on; the permission names are not.
        androidEventsService.onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {
        /** The request code under which ProfileInteractor reads a picked image. */
        const val PICK_MEDIA_REQUEST_CODE = 100
    }
}
