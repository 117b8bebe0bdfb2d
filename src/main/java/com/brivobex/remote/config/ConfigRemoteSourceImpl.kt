/*
 * Fetches both configurations through ConfigApi with the version from VersionProvider, then maps
 * each response into its data-layer entity.
 */
package com.brivobex.remote.config

import io.reactivex.Single
import com.brivobex.data.config.ConfigEntity
import com.brivobex.data.config.ConfigRemoteSource
import com.brivobex.data.config.PaymentConfigEntity
import com.brivobex.remote.config.response.ConfigResponseMapper
import com.brivobex.remote.config.response.PaymentConfigResponseMapper
import javax.inject.Inject

class ConfigRemoteSourceImpl @Inject constructor(
        private val configApi: ConfigApi,
        private val versionProvider: VersionProvider
) : ConfigRemoteSource {

  override fun fetchConfig(): Single<ConfigEntity> {
    // The version is read when this method runs, not when the Single is subscribed. If a mapper
    // throws, subscribers receive that exception as the Single's error.
    return configApi.fetchConfig(versionProvider.provideVersion())
        .map(ConfigResponseMapper::map)
  }

  override fun fetchPaymentsConfig(): Single<PaymentConfigEntity> {
    return configApi.fetchPaymentConfig(versionProvider.provideVersion())
        .map(PaymentConfigResponseMapper::map)
  }
}
