/*
 * Authenticates with an email and password by sending them as the username and password of an
 * AuthRequest to authApi.exchangeToken. The nested injectable Builder collects the credentials and
 * must receive setEmailPassword before build.
 */
package com.brivobex.authentication.provider

import io.reactivex.Single
import com.brivobex.authentication.AuthApi
import com.brivobex.authentication.handleErrorResponse
import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.model.AuthRequest
import javax.inject.Inject

class EmailLoginProvider private constructor(
  private val authApi: AuthApi,
  private val email: String,
  private val password: String
) : Provider() {

  override fun startAuthenticationFlow(): Single<AuthEntity> {
    val authRequest =
      AuthRequest(
        password = password,
        username = email
      )
    return authApi.exchangeToken(authRequest).handleErrorResponse()
  }

  class Builder @Inject constructor(private val authApi: AuthApi) {

    private lateinit var email: String
    private lateinit var password: String

    fun setEmailPassword(email: String, password: String): Builder {
      this.email = email
      this.password = password
      return this
    }

    /**
     * Calling build before setEmailPassword throws UninitializedPropertyAccessException, because
     * the lateinit fields are read here.
     */
    fun build(): EmailLoginProvider {
      return EmailLoginProvider(authApi, email, password)
    }
  }
}
