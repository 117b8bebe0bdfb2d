/*
 * Signs in with Facebook, and links or unlinks a Facebook account, through AuthApi. Sign-in and
 * linking share one path: on subscription, AuthResultHandler is set up with busProxy and a lambda
 * that logs out of Facebook and asks for public_profile and email permissions. The first
 * ActivityResult taken from busProxy is fed to the Facebook CallbackManager, whose callback yields
 * an access token. That token is then sent to the server inside an AuthRequest password. The
 * callbackManager field is shared by every call of accessTokenSingle.
 */
package com.brivobex.authentication.provider

import io.reactivex.Single
import android.content.Context
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.brivobex.authentication.AuthApi
import com.brivobex.authentication.AuthResultHandler
import com.brivobex.authentication.handleErrorResponse
import com.brivobex.authentication.model.ActivityResult
import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.model.AuthRequest
import com.brivobex.data.exception.NoInternetException
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FacebookLoginProvider @Inject constructor(
  private val context: Context,
  private val authApi: AuthApi
) : Provider() {

  private val callbackManager: CallbackManager = CallbackManager.Factory.create()

  /**
   * firstOrError takes a single ActivityResult, so each subscription handles one login attempt,
   * and the chain fails if busProxy completes without emitting.
   */
  override fun startAuthenticationFlow(): Single<AuthEntity> =
    busProxy.firstOrError()
      .subscribeOn(Schedulers.io())
      .flatMap { activityResult -> accessTokenSingle(activityResult) }
      .flatMap { accessToken -> exchangeFbToken(accessToken) }
      .doOnSubscribe {
        AuthResultHandler.initHandler(context, busProxy) { context ->
          LoginManager.getInstance().logOut()
          LoginManager.getInstance().logInWithReadPermissions(
            context,
            listOf("public_profile", "email")
          )
        }
      }

  /**
   * Same flow as startAuthenticationFlow, but the token goes to authApi.linkSocial instead of
   * exchangeToken.
   */
  fun linkAccount() = busProxy.firstOrError()
    .subscribeOn(Schedulers.io())
    .flatMap { activityResult -> accessTokenSingle(activityResult) }
    .flatMap { accessToken -> linkFBAccount(accessToken) }
    .doOnSubscribe {
      AuthResultHandler.initHandler(context, busProxy) { context ->
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(
          context,
          listOf("public_profile", "email")
        )
      }
    }

  /**
   * The empty map lambda turns whatever unLinkSocial emits into Unit.
   */
  fun unLinkFBAccount() =
    authApi.unLinkSocial(DISCRIMINATOR)
      .map { }

  /**
   * The callback must be registered before callbackManager.onActivityResult runs, since that call
   * is what passes the result on to the callback.
   */
  internal fun accessTokenSingle(result: ActivityResult): Single<String> = Single.create { singleEmitter ->

    LoginManager.getInstance()
      .registerCallback(
        callbackManager,
        object : FacebookCallback<LoginResult> {

          override fun onCancel() {
            // Cancellation becomes a plain Throwable, so subscribers can tell it apart only by its
            // message.
            singleEmitter.onError(Throwable("Login cancelled"))
          }

          override fun onError(error: FacebookException) {
            // A connection failure is recognised only by this exact message text and surfaced as
            // NoInternetException; every other Facebook error passes through unchanged.
            if(error.message == "CONNECTION_FAILURE: CONNECTION_FAILURE") {
              singleEmitter.onError(NoInternetException())
              return
            }

            singleEmitter.onError(error)
          }

          override fun onSuccess(result: LoginResult) {
            val token = result.accessToken.token
            singleEmitter.onSuccess(token)
          }
        }
      )

    callbackManager.onActivityResult(
      result.requestCode,
      result.resultCode,
      result.data
    )
  }

  internal fun exchangeFbToken(accessToken: String): Single<AuthEntity> {
    // The token travels in the password field as "facebook:<token>: ", with the discriminator and
    // token joined by colons plus a trailing colon and space; no username is passed.
    return authApi.exchangeToken(
      AuthRequest(
        password = "$DISCRIMINATOR:$accessToken: "
      )
    ).handleErrorResponse()
  }

  internal fun linkFBAccount(accessToken: String): Single<AuthEntity> {
    return authApi.linkSocial(
      AuthRequest(
        password = "$DISCRIMINATOR:$accessToken: "
      )
    ).handleErrorResponse()
  }

  companion object {
    /**
     * Identifies the provider both in the token string and in the unLinkSocial call.
     */
    const val DISCRIMINATOR = "facebook"
  }
}
