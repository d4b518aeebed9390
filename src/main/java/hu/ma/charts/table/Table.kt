/*
 * Lays out table entries top to bottom in a Column aligned to the start edge, passing each entry
 * to TableRow with the same shape modifier and text slots.
 */
package hu.ma.charts.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import hu.ma.charts.internal.DefaultText
import hu.ma.charts.table.data.TableEntry

@Composable
fun TableChart(
    data: List<TableEntry>,
    modifier: Modifier = Modifier,
    shapeModifier: Modifier = Modifier.requiredSize(8.dp),
    keyText: @Composable RowScope.(AnnotatedString) -> Unit = { DefaultText(it) },
    valueText: @Composable RowScope.(AnnotatedString) -> Unit = { DefaultText(it) },
    divider: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With empty data, the loop draws nothing and the Column stays empty.
        data.forEachIndexed { index, entry ->
            TableRow(
                entry = entry,
                shapeModifier = shapeModifier,
                keyText = keyText,
                valueText = valueText,
            )
            // Dividers go only between rows. With three entries, one is drawn after index 0 and
            // after index 1, but not after lastIndex 2. A null divider draws none.
            if (index != data.lastIndex && divider != null) {
                divider()
            }
        }
    }
}
