package telbetro.akehs.com.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.adjust.sdk.webbridge.AdjustBridge
import unnamed.AppTheme
import unnamed.ViewModelProvider

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application class must implement ViewModelProvider, or this cast throws
        // ClassCastException.
        val vmFactoryProvider = application as ViewModelProvider
        val viewModelFactory = vmFactoryProvider.provideViewModelStore()

        setContent {
            AppTheme {
                ScreenContent(this, viewModelFactory)
            }
        }
    }

    override fun onDestroy() {
        // This runs on every destroy, including configuration changes, not only when the app
        // closes.
        AdjustBridge.unregister()
        super.onDestroy()
    }
}
