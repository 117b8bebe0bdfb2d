/*
 * Reads and writes the Google Pay default flag as Single results.
 */
package com.brivobex.data.payments

import io.reactivex.Single

interface PaymentsLocalSource {
    fun getIsGooglePayDefault(): Single<Boolean>
    fun setIsGooglePayDefault(isDefault: Boolean): Single<Boolean>
}
