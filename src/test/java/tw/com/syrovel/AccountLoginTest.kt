/*
 * Drives a full account login on MainActivity's Compose Login screen. It fills the first two text
 * fields, ticks the only toggle, presses the login button and waits for userViewModel.data. It
 * then checks that the device list is shown and that the account and password were saved to
 * securePrefs.
 */
package tw.com.syrovel

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import standin.waitFor

/** Account login through the Login screen's own button, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    init {
        // Set before the rule launches MainActivity, because AppHost does not grant the overlay
        // permission when it installs the app.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anAccountTheServerHoldsLeadsToTheDeviceListAndIsKept() {
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("teacher@school.example")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("board-pass-1")
        // The box must be ticked; LoginTest shows that an unticked box sends nothing.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.login)).performClick()
        // waitFor runs the main looper between checks, so the login's coroutine can resume and set
        // the data.
        compose.waitFor { userViewModel.data != null }
        compose.onNodeWithText(compose.activity.getString(R.string.pleaseChooleDevice)).assertIsDisplayed()
        // onNodeWithText matches the whole text, so the trailing space is part of the device name
        // shown.
        compose.onNodeWithText("Board 101 ").assertIsDisplayed()
        val kept = securePrefs(compose.activity)
        assertEquals("teacher@school.example", kept.getString("loginId", null))
        assertEquals("board-pass-1", kept.getString("loginPwd", null))
    }
}
