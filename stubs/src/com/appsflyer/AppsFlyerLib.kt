// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk). The served 6.x SDK
// does not load on the JVM without its separate licence-verification module, which is not served,
// and attribution needs AppsFlyer's servers. This one takes the key and listener and sends nothing:
// no conversion data ever arrives.
package com.appsflyer

import android.content.Context

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any>?)
    fun onConversionDataFail(errorMessage: String?)
    fun onAppOpenAttribution(attributionData: Map<String, String>)
    fun onAttributionFailure(errorMessage: String)
}

class AppsFlyerLib private constructor() {

    var devKey: String? = null
        private set
    var conversionListener: AppsFlyerConversionListener? = null
        private set
    var isStarted = false
        private set

    fun init(key: String, conversionDataListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        devKey = key
        conversionListener = conversionDataListener
        return this
    }

    fun start(context: Context) {
        isStarted = true
    }

    var customerUserId: String? = null
        private set

    fun setCustomerUserId(id: String?) {
        customerUserId = id
    }

    /** Events go nowhere. */
    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
