/*
 * Drives MainActivity's lock screen through Compose's test rule under Robolectric, on a large
 * landscape screen. Before each test the board gets a text entry, an image entry and a YouTube
 * entry, its carousel is stopped and the screen is locked. The tests then type into the reader
 * field and check the view model's shared state. Card and seal input decide whether the screen
 * unlocks and what the board holds, and the board's previous and next buttons wrap round the three
 * entries.
 */
package tw.com.syrovel.dashboard

import androidx.lifecycle.LifecycleRegistry
import android.view.WindowManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.waitFor
import tw.com.syrovel.BoardEntity
import tw.com.syrovel.MainActivity
import tw.com.syrovel.R
import tw.com.syrovel.apiUrl
import tw.com.syrovel.loadBoard
import tw.com.syrovel.userViewModel

/** The lock screen: its reader input and its bulletin board. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class LockScreenTest {
    /**
     * The overlay permission is granted before the rule starts MainActivity. Without it, the
     * activity opens the permission screen instead of starting its foreground service, as
     * ForegroundStartTest checks.
     */
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun locked() {
        chooseDevice(compose.activity)
        // There is one entry of each type the board shows. As the later tests bear out, type 0 is
        // a text message, type 1 an image link and type 2 a YouTube id.
        userViewModel.board = listOf(
            BoardEntity.BoardInfo("2030-01-01 08:00", 0, "Sports day on Friday", "#1565C0", "#FFFFFF", 18),
            BoardEntity.BoardInfo("2030-01-01 09:00", 1, "https://monitor.example/media/timetable.png"),
            BoardEntity.BoardInfo("2030-01-01 10:00", 2, "M7lc1UVf-VE"),
        )
        userViewModel.boardIndex = 0
        // Automatic turning is off, so the index moves only when a test moves it.
        userViewModel.boardAuto = false
        userViewModel.lockScreen = true
        compose.waitForIdle()
    }

    /**
     * onNode needs exactly one match, so the reader must stay the only node on the screen that
     * accepts set-text.
     */
    private fun reader() = compose.onNode(hasSetTextAction())

    @Test
    fun aRegisteredCardUnlocksAndOthersDoNot() {
        // An unregistered number keeps the screen locked. The second number replaces it rather
        // than being typed after it, because performTextInput appends to what the field already
        // holds.
        reader().performTextInput("0499999999")
        compose.waitForIdle()
        assertTrue(userViewModel.lockScreen)
        reader().performTextReplacement("0412345678")
        compose.waitFor { !userViewModel.lockScreen }
        compose.waitForIdle()
        // Unlocking must also clear FLAG_NOT_TOUCHABLE from the window, so that touches reach the
        // dashboard again.
        assertEquals(0, compose.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    fun aRegisteredSealFillsTheBoardKeepsItAndUnlocks() {
        // Starting at the third entry shows that the seal's board resets the index to 0.
        userViewModel.boardIndex = 2
        reader().performTextInput("app://callback.example?model=seal&uuid=SEAL-RIVER-0101-DOOR")
        compose.waitFor { !userViewModel.lockScreen }
        assertEquals(listOf(0, 1, 2), userViewModel.board.map { it.type })
        assertEquals("Parents' evening on Thursday", userViewModel.board[0].message)
        assertEquals(0, userViewModel.boardIndex)
        assertEquals("Class 1-1 door", userViewModel.locator)
        assertEquals("Riverside Elementary/Class 1-1", userViewModel.directory)
        // Kept for the next start, as the service keeps the board.
        userViewModel.board = emptyList()
        loadBoard(compose.activity)
        assertEquals("Parents' evening on Thursday", userViewModel.board[0].message)
    }

    @Test
    fun anUnknownSealShowsTheServersMessageAndAFailureItsOwn() {
        // The server does not know this 20-character seal. Its own message shows as a toast, and
        // the board stays as it was.
        reader().performTextInput("app://callback.example?model=seal&uuid=ABCDEFGHIJKLMNOPQRST")
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "Unknown seal: ABCDEFGHIJKLMNOPQRST" }
        assertEquals("Sports day on Friday", userViewModel.board[0].message)
        // With apiUrl pointed at port 9 on this machine, the request fails. The toast then carries
        // the exception's name, and the screen stays locked.
        apiUrl = "http://127.0.0.1:9"
        reader().performTextReplacement("app://callback.example?model=seal&uuid=SEAL-RIVER-0101-DOOR")
        compose.waitFor { ShadowToast.getTextOfLatestToast().contains("ConnectException") }
        assertTrue(userViewModel.lockScreen)
    }

    @Test
    fun theBulletinBoardShowsItsEntriesAndPreviousAndNextGoRound() {
        // The counter reads the index plus one over the count, ending in a full-width stop, as the
        // button labels built below also do.
        compose.onNodeWithText("1 / 3．").assertIsDisplayed()
        compose.onNodeWithText("Sports day on Friday").assertIsDisplayed()
        val previous = compose.activity.getString(R.string.Previous) + "．"
        val next = compose.activity.getString(R.string.Next) + "．"
        // Previous from the first entry wraps round to the last, index 2.
        compose.onNodeWithText(previous).performClick()
        compose.waitFor { userViewModel.boardIndex == 2 }
        compose.onNodeWithText("2030-01-01 10:00").assertIsDisplayed()
        assertTrue("the YouTube entry plays in a player", hasPlayer(compose.activity.window.decorView))
        // The activity lifecycle's observers are counted while the player shows, so the test can
        // see that leaving the entry removes exactly one.
        val lifecycle = compose.activity.lifecycle as LifecycleRegistry
        val observers = lifecycle.observerCount
        compose.onNodeWithText(next).performClick()
        compose.waitFor { userViewModel.boardIndex == 0 }
        compose.waitForIdle()
        assertEquals("the player stops observing once its entry goes", observers - 1, lifecycle.observerCount)
        compose.onNodeWithText(next).performClick()
        compose.waitFor { userViewModel.boardIndex == 1 }
        compose.onNodeWithText("2 / 3．").assertIsDisplayed()
        // Once the carousel turns by itself, the Next button is no longer shown.
        compose.onNodeWithText(compose.activity.getString(R.string.Turn_on_automatic_carousel)).performClick()
        compose.waitFor { userViewModel.boardAuto }
        assertFalse(compose.onAllNodesWithText(next).fetchSemanticsNodes().isNotEmpty())
    }
}
