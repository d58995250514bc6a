/*
 * Shows the view model's URL in a full-size WebView. The factory builds the view once, with
 * JavaScript on and the attribution web bridge registered. update loads each new URL value and
 * skips null, so the WebView stays blank until the launch sets one.
 */
package unnamed

import android.app.Application
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.adjust.sdk.webbridge.AdjustBridge
import telbetro.akehs.com.ui.MainActivity

/** A WebView on the view model's URL, with the attribution web bridge on it. */
@Composable
fun MainScreen(activity: MainActivity, application: Application, viewModel: MainViewModel) {
    val url by viewModel.url.collectAsState()
    AndroidView(
        factory = {
            WebView(activity).apply {
                settings.javaScriptEnabled = true
                // Registering in the factory rather than in update means it happens once per
                // WebView, not on each recomposition.
                AdjustBridge.registerAndGetInstance(application, this)
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { webView -> url?.let(webView::loadUrl) }
    )
}
