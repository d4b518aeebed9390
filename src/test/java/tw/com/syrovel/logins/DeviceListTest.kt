/*
 * Logs the test account in, then checks the device list's search box and card tap through
 * Compose's test rule on MainActivity. The search narrows the cards by name, school or class
 * without regard to case. Tapping a card selects that device, keeps its id in the encrypted
 * settings and resets the service's counters before the dashboard shows it.
 */
package tw.com.syrovel.logins

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import standin.waitFor
import tw.com.syrovel.MainActivity
import tw.com.syrovel.lastOnlineTimeTotal
import tw.com.syrovel.login1
import tw.com.syrovel.securePrefs
import tw.com.syrovel.serviceWriteCount
import tw.com.syrovel.userData
import tw.com.syrovel.userViewModel

/** The device list after login: the search filters the cards, and a tapped card is chosen. */
@RunWith(RobolectricTestRunner::class)
class DeviceListTest {
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theSearchFiltersByNameSchoolOrClassAndATappedCardIsChosen() {
        // login1 is called directly and its result is copied into the view model, so the list
        // shows without going through the login screen.
        runBlocking { login1(compose.activity, "teacher@school.example", "board-pass-1", "") }
        userViewModel.data = userData
        val search = compose.onNode(hasSetTextAction())
        val cards = { name: String -> compose.onAllNodesWithText(name) }

        // Case does not matter: "mUSIC" keeps Board 205 and drops Board 101.
        search.performTextInput("mUSIC")
        cards("Board 101 ").assertCountEquals(0)
        cards("Board 205 ").assertCountEquals(1)
        search.performTextClearance()
        search.performTextInput("riverside")
        cards("Board 101 ").assertCountEquals(1)
        cards("Board 205 ").assertCountEquals(1)
        // performTextInput appends, so the query becomes "riversidex", which Board 205 no longer
        // matches.
        search.performTextInput("x")
        cards("Board 205 ").assertCountEquals(0)
        search.performTextClearance()
        cards("Board 101 ").assertCountEquals(1)

        // Both counters are set to non-zero values, so the test can see that choosing a device
        // puts them back to zero.
        serviceWriteCount = 7
        lastOnlineTimeTotal = 99
        compose.onNodeWithText("Board 101 ").performClick()
        compose.waitFor { userViewModel.device != null }
        assertEquals("dev-101", securePrefs(compose.activity).getString("loginDeviceId", null))
        assertEquals(0, serviceWriteCount)
        assertEquals(0L, lastOnlineTimeTotal)
        // The dashboard shows the chosen device.
        compose.onNodeWithText("Riverside Elementary Class 1-1").assertExists()
    }
}
