/*
 * Combines both source contracts: config getters match the remote source, walkthrough methods
 * match the local one.
 */
package com.brivobex.data.config

import io.reactivex.Completable
import io.reactivex.Single

interface ConfigRepository {
    fun getConfig(): Single<ConfigEntity>
    fun getPaymentConfig(): Single<PaymentConfigEntity>
    fun toggleShowScanWalkthrough(isEnabled: Boolean): Completable
    fun shouldShowScanWalkthrough(): Single<Boolean>
}
