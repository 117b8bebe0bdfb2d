/*
 * Implements ConfigRepository by sending the payment and general config reads to the remote source
 * and the scan walkthrough flag to the local source, with no caching between them.
 */
package com.brivobex.data.config

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class ConfigDataRepository @Inject constructor(
    private val remote: ConfigRemoteSource,
    private val local: ConfigLocalSource
) : ConfigRepository {

    override fun getPaymentConfig(): Single<PaymentConfigEntity> {
        return remote.fetchPaymentsConfig()
    }

    override fun getConfig() = remote.fetchConfig()

    override fun shouldShowScanWalkthrough(): Single<Boolean> {
        return local.shouldShowScanWalkthrough()
    }

    /**
     * Writes go through the same local source that shouldShowScanWalkthrough reads from, and its
     * Completable is returned unchanged.
     */
    override fun toggleShowScanWalkthrough(isEnabled: Boolean): Completable {
        return local.toggleShowScanWalkthrough(isEnabled)
    }
}
