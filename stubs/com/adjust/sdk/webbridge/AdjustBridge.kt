// Stand-in for the attribution SDK's web bridge: the WebView's JavaScript interface "AdjustBridge".
package com.adjust.sdk.webbridge

import android.app.Application
import android.webkit.WebView

object AdjustBridge {
    private var webView: WebView? = null

    @JvmStatic fun registerAndGetInstance(application: Application, webView: WebView): AdjustBridge {
        webView.addJavascriptInterface(this, "AdjustBridge")
        this.webView = webView
        return this
    }

    @JvmStatic fun unregister() {
        webView?.removeJavascriptInterface("AdjustBridge")
        webView = null
    }
}
