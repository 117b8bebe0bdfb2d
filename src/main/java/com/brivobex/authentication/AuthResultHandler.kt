/*
 * A bridge with no UI that turns an activity result into an event on a relay. initHandler stores
 * the relay and a callback in companion state and then launches this activity. onCreate hands the
 * activity to the callback, which can start another activity for a result. onActivityResult
 * forwards any result, whatever its request code, and then finishes.
 */
package com.brivobex.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brivobex.authentication.model.ActivityResult
import com.jakewharton.rxrelay2.Relay

class AuthResultHandler : AppCompatActivity() {

    companion object {

        const val AUTH_FLOW_REQUEST = 1337

        /**
         * This is companion state, so initHandler must run before the activity is created, and a
         * later call replaces the relay and the callback for every instance.
         */
        private lateinit var busProxy: Relay<ActivityResult>

        private lateinit var authInitiator: (AuthResultHandler) -> Unit

        fun initHandler(context: Context,
                        busProxy: Relay<ActivityResult>,
                        authInitiator: (AuthResultHandler) -> Unit) {

            this.busProxy = busProxy
            this.authInitiator = authInitiator

            val intent = Intent(context, AuthResultHandler::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        busProxy.accept(ActivityResult(requestCode, resultCode, data))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authInitiator(this)
    }
}
