/*
 * Wraps Compose content in a Material 3 theme. On Android 12 and later with dynamicColor set,
 * AppTheme derives the color scheme from the system through the context; otherwise it uses the
 * fixed DarkColors or LightColors. It then provides a new ThemeValues through LocalThemeValues and
 * hands the colors and AppTypography to MaterialTheme.
 */
package unnamed

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat

private val DarkColors = darkColorScheme(
    primary = DarkPrimary,
    secondary = DarkSecondary,
    tertiary = DarkTertiary
)

private val LightColors = lightColorScheme(
    primary = LightPrimary,
    secondary = LightSecondary,
    tertiary = LightTertiary
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Dynamic colors are only available from Android 12 on
    val colors = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val context = LocalContext.current
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(
            context
        )
    } else {
        if (darkTheme) DarkColors else LightColors
    }

    val view = LocalView.current
    // Skipped in edit mode, as in layout previews. Otherwise the view's context must be an
    // Activity, or the cast below throws ClassCastException.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition of AppTheme, so the status bar is set
        // again whenever darkTheme changes.
        SideEffect {
            (view.context as Activity).window.statusBarColor = StatusBarColor
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = darkTheme
        }
    }

    CompositionLocalProvider(
        LocalThemeValues provides ThemeValues()
    ) {
        MaterialTheme(
            colorScheme = colors,
            typography = AppTypography,
            content = content
        )
    }
}
