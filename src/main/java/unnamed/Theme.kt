/*
 * Holds the app's colours, an empty ThemeValues provided through a static composition local, and
 * the default material3 typography.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val DarkPrimary = Color(0xFFD0BCFF)
val DarkSecondary = Color(0xFFCCC2DC)
val DarkTertiary = Color(0xFFEFB8C8)

val LightPrimary = Color(0xFF6650A4)
val LightSecondary = Color(0xFF625B71)
val LightTertiary = Color(0xFF7D5260)

/**
 * The Long literal is narrowed to the Int that Window's status bar colour takes; AppTest compares
 * the window against it.
 */
val StatusBarColor = 0xFF3A2F5B.toInt()

class ThemeValues

val LocalThemeValues = staticCompositionLocalOf { ThemeValues() }

val AppTypography = Typography()
