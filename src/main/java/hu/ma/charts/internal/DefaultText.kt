package hu.ma.charts.internal

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * The text that the charts draw for a label when the caller gives no slot of its own.
 */
@Composable
internal fun DefaultText(text: AnnotatedString) {
    // Material Text picks up the ambient text style and content colour.
    Text(text = text)
}
