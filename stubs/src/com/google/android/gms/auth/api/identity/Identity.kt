// Stand-in for Google sign-in through Play services' Identity API (com.google.android.gms:
// play-services-auth, which it replaces in the build): the sign-in client, its intent request and
// the credential it answers with. The served client works through Google Play services, which a
// device here lacks, so its sign-in intent never comes. Here the sign-in intent, once the app starts
// it, answers the activity that asked for it, as the account chooser would: with the id token of
// the account that a test has set, or cancelled when none is set.
package com.google.android.gms.auth.api.identity

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient(context)
}

class GetSignInIntentRequest private constructor(val serverClientId: String?) {
    class Builder {
        private var serverClientId: String? = null
        fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun build() = GetSignInIntentRequest(serverClientId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class SignInCredential internal constructor(val googleIdToken: String?)

class SignInClient internal constructor(private val context: Context) {

    /** No account is remembered here, so there is nothing to forget. */
    fun signOut(): Task<Void> = Tasks.forResult(null)

    /**
     * The intent that the app starts for a result. A PendingIntent doesn't learn the request code
     * it is started with, so the answer carries the chooser's own, [SIGN_IN_REQUEST_CODE].
     */
    fun getSignInIntent(request: GetSignInIntentRequest): Task<PendingIntent> {
        // The request is never read here; with the served client its server client id is the
        // audience of the id token returned.
        val app = context.applicationContext
        val action = "${app.packageName}.GOOGLE_SIGN_IN.${nextRequest++}"
        app.registerReceiver(object : BroadcastReceiver() {
            // Only a client made from an Activity answers here, and any other context leaves the
            // sign-in silent; the served chooser answers whatever activity started the intent.
            override fun onReceive(receiver: Context, intent: Intent) {
                app.unregisterReceiver(this)
                val token = testIdToken
                val data = Intent().apply { if (token != null) putExtra(EXTRA_ID_TOKEN, token) }
                (context as? Activity)?.let { deliverResult(it, if (token != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data) }
            }
        }, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        val intent = Intent(action).setPackage(app.packageName)
        return Tasks.forResult(PendingIntent.getBroadcast(app, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT))
    }

    /** The credential of a sign-in's answer; a cancelled one throws, as the served client does. */
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential =
        SignInCredential(data?.getStringExtra(EXTRA_ID_TOKEN) ?: throw ApiException(Status(CommonStatusCodes.CANCELED)))

    /** As the system does once a started activity finishes: on the main thread, to onActivityResult. */
    private fun deliverResult(activity: Activity, resultCode: Int, data: Intent) {
        val onActivityResult = Activity::class.java.getDeclaredMethod(
            "onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java,
        ).apply { isAccessible = true }
        Handler(Looper.getMainLooper()).post { onActivityResult.invoke(activity, SIGN_IN_REQUEST_CODE, resultCode, data) }
    }

    companion object {
        private const val SIGN_IN_REQUEST_CODE = 0
        private const val EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.identity.idToken"
        private var nextRequest = 0

        @Volatile
        private var testIdToken: String? = null

        /** For tests only: the id token of the account that a sign-in grants (null: sign-ins are cancelled). */
        @JvmStatic
        fun setTestIdToken(token: String?) {
            testIdToken = token
        }
    }
}
