/*
 * Fetches the full config and the payments config as separate single-value requests.
 */
package com.brivobex.data.config

import io.reactivex.Single

interface ConfigRemoteSource {
    fun fetchConfig(): Single<ConfigEntity>
    fun fetchPaymentsConfig(): Single<PaymentConfigEntity>
}
