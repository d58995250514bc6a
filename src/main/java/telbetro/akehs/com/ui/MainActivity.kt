/*
 * Hosts the Compose UI: onCreate takes the view model from the application object and renders
 * ScreenContent inside AppTheme, and onDestroy unregisters the Adjust web bridge before the
 * activity is torn down.
 */
package telbetro.akehs.com.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.adjust.sdk.webbridge.AdjustBridge
import unnamed.AppTheme
import unnamed.ViewModelOwner

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application class must implement ViewModelOwner, or this cast throws
        // ClassCastException.
        val viewModelOwner = application as ViewModelOwner
        val viewModel = viewModelOwner.viewModel

        setContent {
            AppTheme {
                // ScreenContent returns a composable lambda, which is invoked here by hand with
                // the current composer.
                ScreenContent(this, viewModel)
                    .invoke(currentComposer, 0)
            }
        }
    }

    override fun onDestroy() {
        AdjustBridge.unregister()
        super.onDestroy()
    }
}
