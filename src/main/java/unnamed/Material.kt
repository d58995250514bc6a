/*
 * Gives Java plain-Long forms of two material3 members: a scheme's background colour as its packed
 * value, and Surface taking such a value back.
 */
@file:JvmName("Material")

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Java-callable forms of material3 members whose JVM names are mangled for their Color parameters

fun background(colorScheme: ColorScheme): Long = colorScheme.background.value.toLong()

/**
 * Long to ULong keeps all 64 bits, so a value from background comes back as the same Color.
 */
@Composable
fun Surface(modifier: Modifier, color: Long, content: @Composable () -> Unit) =
    androidx.compose.material3.Surface(modifier, color = Color(color.toULong()), content = content)
