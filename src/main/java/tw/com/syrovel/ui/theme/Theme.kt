/*
 * Wraps content in Material theming with a dark palette: yellowColor as both primary and
 * secondary, backgroundGrey as background and backgroundGrey1 as surface, with darkColors defaults
 * for the rest.
 */
package tw.com.syrovel.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import tw.com.syrovel.backgroundGrey
import tw.com.syrovel.backgroundGrey1
import tw.com.syrovel.yellowColor

/** The app's dark theme: grey surfaces with yellow accents. */
@Composable
fun MonitorTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = darkColors(primary = yellowColor, secondary = yellowColor, background = backgroundGrey, surface = backgroundGrey1),
        content = content,
    )
}
