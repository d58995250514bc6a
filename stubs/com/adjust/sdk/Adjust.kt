// Stand-in for the attribution SDK, an ad service: the members the app calls. It knows no campaign, so
// every install is organic, and has no Google Play services, so the ad id is all zeros.
package com.adjust.sdk

import android.content.Context

class AdjustAttribution {
    @JvmField var network: String? = null
    @JvmField var campaign: String? = null
    @JvmField var adgroup: String? = null
    @JvmField var creative: String? = null
}

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution)
}

fun interface OnDeviceIdsRead {
    fun onGoogleAdIdRead(googleAdId: String)
}

class AdjustConfig(context: Context, appToken: String, environment: String) {
    var onAttributionChangedListener: OnAttributionChangedListener? = null
}

object Adjust {
    // Whether an activity of the app is in the foreground
    @JvmStatic var isResumed = false
        private set

    @JvmStatic fun onCreate(config: AdjustConfig) {
        val organic = AdjustAttribution().apply { network = "Organic" }
        // Here the listener is called at once inside onCreate with an organic attribution; the
        // real SDK reports attribution later, after its server answers.
        config.onAttributionChangedListener?.onAttributionChanged(organic)
    }

    @JvmStatic fun onResume() { isResumed = true }

    @JvmStatic fun onPause() { isResumed = false }

    @JvmStatic fun getGoogleAdId(context: Context, listener: OnDeviceIdsRead) =
        listener.onGoogleAdIdRead("00000000-0000-0000-0000-000000000000")
}
