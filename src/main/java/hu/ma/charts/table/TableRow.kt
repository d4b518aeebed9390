package hu.ma.charts.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import hu.ma.charts.table.data.TableEntry

/**
 * Draws one legend row: an optional colored shape, the key text, then the value text pushed toward
 * the end of the row.
 */
@Composable
internal fun TableRow(
    modifier: Modifier = Modifier,
    entry: TableEntry,
    shapeModifier: Modifier,
    keyText: @Composable RowScope.(AnnotatedString) -> Unit,
    valueText: @Composable RowScope.(AnnotatedString) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Rows with no drawShape get neither the shape box nor its spacer, so their key starts
        // flush at the row's start.
        entry.drawShape?.let { shape ->
            Box(
                modifier = shapeModifier.background(
                    color = shape.color,
                    shape = shape.shape,
                )
            )

            // A spacer with a fixed size of the square's to create some padding
            Spacer(
                modifier = Modifier.requiredSize(shape.size)
            )
        }

        // The key is emitted before the weighted spacer so it keeps the start edge.
        keyText(entry.key)
        // To push the entry.value to the end (the data.key are left aligned), it is
        // set to fill from the left but not to fill the entire screen to the right.
        Spacer(
            modifier = Modifier.weight(1f, fill = false)
        )
        // The value comes after the weighted spacer, so spare width falls between key and value.
        valueText(entry.value)
    }
}
