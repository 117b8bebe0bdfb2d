/*
 * Runs Google sign-in through the Identity API and turns the resulting ID token into a backend
 * session, either by signing in or by linking the account. Both public flows subscribe to the
 * inherited relay first. On subscription they ask AuthResultHandler for an activity, and the
 * sign-in intent is started from it. The activity result that arrives on the relay is read for its
 * ID token on an IO thread and passed to the matching AuthApi call. Unlinking skips the sign-in UI
 * and only calls the API.
 */
package com.brivobex.authentication.provider

import config.BuildConfigHolder
import config.BuildConfigKey
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.brivobex.authentication.AuthApi
import com.brivobex.authentication.AuthResultHandler
import com.brivobex.authentication.handleErrorResponse
import com.brivobex.authentication.model.ActivityResult
import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.model.AuthRequest
import javax.inject.Inject

class GoogleLoginProvider @Inject constructor(
    private val context: Context,
    private val authApi: AuthApi,
) : Provider() {

    companion object {
        const val DISCRIMINATOR = "googlejwt"
        const val TAG = "GOOGLE_SIGN_IN_ERROR"
    }

    // Token format expected by the backend: "<discriminator>:<token>:0:0:0"
    private fun exchangeGoogleToken(accessToken: String): Single<AuthEntity> {
        val authEntityExchange = AuthRequest(
            password = "${DISCRIMINATOR}:${accessToken}:0:0:0"
        )
        return authApi.exchangeToken(authEntityExchange).handleErrorResponse()
    }

    /**
     * Builds the same credential string as the sign-in exchange, but sends it to linkSocial
     * instead of exchangeToken.
     */
    private fun linkGoogleAccount(accessToken: String): Single<AuthEntity> {
        val authEntityExchange = AuthRequest(
            password = "${DISCRIMINATOR}:${accessToken}:0:0:0"
        )
        return authApi.linkSocial(authEntityExchange).handleErrorResponse()
    }

    // On failure the exception is rethrown so the Single fails with it
    private fun mapActivityResultToIdToken(it: ActivityResult): String {
        // If reading the credential fails, the ApiException propagates and nothing is sent to the
        // backend exchange.
        return try {
            Identity.getSignInClient(context).getSignInCredentialFromIntent(it.data).googleIdToken
        } catch (e: ApiException) {
            logError(e)
            throw e
        }.toString()
    }

    /**
     * Starts the sign-in UI so that its result comes back to the activity. A SendIntentException
     * is only logged, so nothing reaches the relay from here.
     */
    private fun startIntentSender(activity: AppCompatActivity, intent: PendingIntent) {
        try {
            ActivityCompat.startIntentSenderForResult(
                activity, intent.intentSender, 1337, null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.d(
                TAG, e.localizedMessage ?: ""
            )
        }
    }

    private fun logError(e: Exception) {
        Log.d(
            TAG, e.localizedMessage ?: ""
        )
    }

    private fun launchSignIn(
        activity: AppCompatActivity,
        gso: GetSignInIntentRequest
    ) {
        // A sign-in intent that can't be had ends the flow as a cancelled sign-in does: the
        // result without data fails the returned Single, and the trampoline activity finishes.
        val client = Identity.getSignInClient(activity)

        client.getSignInIntent(gso).addOnSuccessListener {
            startIntentSender(activity, it)
        }.addOnFailureListener {
            logError(it)
            busProxy.accept(ActivityResult(AuthResultHandler.AUTH_FLOW_REQUEST, Activity.RESULT_CANCELED, null))
            activity.finish()
        }
    }

    /**
     * The request carries the server client id read from build config. It is built once and
     * captured by the launch callback below.
     */
    override fun startAuthenticationFlow(): Single<AuthEntity> {
        val gso = GetSignInIntentRequest.builder()
            .setServerClientId(BuildConfigHolder.getValue(BuildConfigKey.GOOGLE_CLIENT_ID))
            .build()

        // Sign-out is started but not awaited, and its result is ignored.
        Identity.getSignInClient(context).signOut()

        // firstOrError takes only the next result from the relay. observeOn moves credential
        // reading and the network call off the emitting thread.
        return busProxy.firstOrError().observeOn(Schedulers.io())
            .map {
                mapActivityResultToIdToken(it)
            }
            .flatMap {
                exchangeGoogleToken(it)
            }
            .doOnSubscribe {
                // doOnSubscribe fires only once the relay subscription is in place, so the sign-in
                // result cannot be missed. PublishRelay does not replay earlier items.
                AuthResultHandler.initHandler(context, busProxy) {
                    launchSignIn(it, gso)
                }
            }

    }

    /**
     * Mirrors startAuthenticationFlow step for step; only the final call differs, linking instead
     * of exchanging.
     */
    fun linkAccount(): Single<AuthEntity> {
        val gso = GetSignInIntentRequest.builder()
            .setServerClientId(BuildConfigHolder.getValue(BuildConfigKey.GOOGLE_CLIENT_ID))
            .build()

        Identity.getSignInClient(context).signOut()

        return busProxy.firstOrError().observeOn(Schedulers.io())
            .map {
                mapActivityResultToIdToken(it)
            }
            .flatMap {
                linkGoogleAccount(it)
            }
            .doOnSubscribe {
                AuthResultHandler.initHandler(context, busProxy) {
                    launchSignIn(it, gso)
                }
            }

    }

    /**
     * The server response is discarded because mapping with an empty lambda yields Unit.
     */
    fun unLinkGoogleAccount(): Single<Unit> {
        return authApi.unLinkSocial(
            "google"
        ).map {
        }
    }
}
