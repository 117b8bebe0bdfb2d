package com.brivobex.authentication.provider

import io.reactivex.Single
import com.brivobex.authentication.model.ActivityResult
import com.brivobex.authentication.model.AuthEntity
import com.jakewharton.rxrelay2.c_2

abstract class Provider {

    /**
     * One relay per provider instance, shared by every flow that the instance starts.
     */
    protected val busProxy: c_2<ActivityResult> = c_2.create()

    abstract fun startAuthenticationFlow(): Single<AuthEntity>

}
