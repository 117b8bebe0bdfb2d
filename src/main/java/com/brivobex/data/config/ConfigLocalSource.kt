/*
 * Stores the scan-walkthrough flag locally; writes return Completable, reads emit one Boolean.
 */
package com.brivobex.data.config

import io.reactivex.Completable
import io.reactivex.Single

interface ConfigLocalSource {
    fun toggleShowScanWalkthrough(isEnabled: Boolean): Completable
    fun shouldShowScanWalkthrough(): Single<Boolean>
}
