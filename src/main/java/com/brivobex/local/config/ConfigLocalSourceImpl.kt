/*
 * Persists one boolean for the scan walkthrough in Paper's default book and reads it back. Each
 * call is wrapped in an RxJava type, so the disk access happens only when subscribed.
 */
package com.brivobex.local.config

import io.reactivex.Completable
import io.reactivex.Single

import com.brivobex.data.config.ConfigLocalSource

import io.paperdb.Paper

import javax.inject.Inject

class ConfigLocalSourceImpl @Inject constructor() : ConfigLocalSource {

    override fun toggleShowScanWalkthrough(isEnabled: Boolean): Completable {
        return Completable.fromCallable {
            Paper.book().write(SCAN_WALKTHROUGH_FLAG, isEnabled)
        }
    }

    override fun shouldShowScanWalkthrough(): Single<Boolean> {
        return Single.fromCallable {
            // A flag that was never written reads as null, so the walkthrough defaults to shown.
            Paper.book().read<Boolean>(SCAN_WALKTHROUGH_FLAG) ?: true
        }
    }

    companion object {
        const val SCAN_WALKTHROUGH_FLAG = "SCAN_WALKTHROUGH_FLAG"
    }

}
