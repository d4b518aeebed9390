package hu.ma.charts.table.data

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One row of a table chart: its key and value texts, and the shape drawn before the key (none
 * when drawShape is null).
 */
data class TableEntry(
    val key: AnnotatedString,
    val value: AnnotatedString,
    val drawShape: LegendShape? = null,
)

/**
 * The marker drawn before a row's key: its color, its shape, and the gap left after it.
 */
data class LegendShape(
    val color: Color,
    val shape: Shape = CircleShape,
    val size: Dp = 8.dp,
)
