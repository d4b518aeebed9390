/*
 * Holds one pie slice's value and label, with a color that stays null unless given.
 */
package hu.ma.charts.pie.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

data class PieChartEntry(
    val value: Float,
    val label: AnnotatedString,
    val color: Color? = null,
)
