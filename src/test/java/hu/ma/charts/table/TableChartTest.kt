/*
 * Renders TableChart with three entries and a tagged 1 dp divider, then checks the layout from
 * measured bounds. It expects two dividers for three rows, so none above the first row or below
 * the last, each value on its key's row and to its right, and each row below the one before.
 */
package hu.ma.charts.table

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import hu.ma.charts.table.data.LegendShape
import hu.ma.charts.table.data.TableEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TableChartTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsOneRowPerEntryWithDividersOnlyBetweenRows() {
        // Three key–value pairs give three rows; every entry has the same red legend shape.
        val entries = listOf("Online" to "12", "Offline" to "3", "Locked" to "1").map { (k, v) ->
            TableEntry(AnnotatedString(k), AnnotatedString(v), LegendShape(Color.Red))
        }
        compose.setContent {
            TableChart(
                data = entries,
                modifier = Modifier.fillMaxWidth(),
                divider = { Box(Modifier.fillMaxWidth().height(1.dp).testTag("divider")) },
            )
        }
        // Three rows need two dividers; a divider above the first row or below the last would
        // raise the count to three or four.
        compose.onAllNodesWithTag("divider").assertCountEquals(2)
        // Starts below any real top so the first row passes the downward check.
        var previousTop = -1f
        entries.forEach { entry ->
            val key = compose.onNodeWithText(entry.key.text).getUnclippedBoundsInRoot()
            val value = compose.onNodeWithText(entry.value.text).getUnclippedBoundsInRoot()
            // The key and value of an entry share a row, the value after the key; rows go down.
            assertEquals(key.top.value, value.top.value, 0.5f)
            assertTrue(value.left > key.left)
            assertTrue(key.top.value > previousTop)
            previousTop = key.top.value
        }
    }
}
