/*
 * Base for login providers. Each instance owns a relay through which activity results reach the
 * flow its subclass returns.
 */
package com.brivobex.authentication.provider

import io.reactivex.Single
import com.brivobex.authentication.model.ActivityResult
import com.brivobex.authentication.model.AuthEntity
import com.jakewharton.rxrelay2.PublishRelay

abstract class Provider {

    protected val busProxy: PublishRelay<ActivityResult> = PublishRelay.create()

    abstract fun startAuthenticationFlow(): Single<AuthEntity>

}
