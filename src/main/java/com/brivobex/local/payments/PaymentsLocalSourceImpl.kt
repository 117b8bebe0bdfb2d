/*
 * Stores whether Google Pay is the default payment choice as one Boolean under a fixed Paper key.
 */
package com.brivobex.local.payments

import io.reactivex.Single
import com.brivobex.data.payments.PaymentsLocalSource
import io.paperdb.Paper
import javax.inject.Inject

class PaymentsLocalSourceImpl @Inject constructor() : PaymentsLocalSource {

    override fun getIsGooglePayDefault(): Single<Boolean> =
        Single.fromCallable { Paper.book().read(IS_GOOGLE_PAY_DEFAULT, false) }

    override fun setIsGooglePayDefault(isDefault: Boolean): Single<Boolean> =
        Single.fromCallable {
            Paper.book().write(IS_GOOGLE_PAY_DEFAULT, isDefault)
            // Returns the value just written, so callers get it back without a second read.
            isDefault
        }

    companion object {
        const val IS_GOOGLE_PAY_DEFAULT = "IS_GOOGLE_PAY_DEFAULT"
    }
}
