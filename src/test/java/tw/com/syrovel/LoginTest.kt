/*
 * Tests the app's start and the Login screen's failing paths against AppServer. On start, the
 * Login screen is shown with both services started and no login request sent. A wrong password
 * shows the error line, and an unticked box shows the privacy toast without sending anything. Each
 * test types through typeAccount and presses the button through login, then reads the results from
 * the server's received requests and from userViewModel.data.
 */
package tw.com.syrovel

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.AppHost
import standin.waitFor

/** The start, and the Login screen's error paths, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The email goes in the first text field and the password in the second, so reordering the
     * fields on screen would break every test here.
     */
    private fun typeAccount(email: String, password: String) {
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(email)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
    }

    private fun login() = compose.onNodeWithText(compose.activity.getString(R.string.login)).performClick()

    @Test
    fun theStartShowsTheLoginScreenWithTheServicesStarted() {
        compose.onNodeWithText(compose.activity.getString(R.string.login)).assertIsDisplayed()
        val app = shadowOf(compose.activity.application)
        // Drains the queue of started services; the test asserts only that both are contained, so
        // other starts do not fail it.
        val started = generateSequence { app.nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), started.containsAll(listOf(ForegroundService::class.java.name, MyService::class.java.name)))
        // With nothing kept, no login is tried.
        compose.waitForIdle()
        assertTrue(AppHost.server.received("/login").isEmpty())
    }

    @Test
    fun aWrongPasswordShowsTheErrorLine() {
        typeAccount("teacher@school.example", "wrong")
        compose.onNode(isToggleable()).performClick()
        login()
        compose.waitFor { compose.onAllNodes(hasText("login error")).fetchSemanticsNodes().isNotEmpty() }
        // The wrong password was sent in a /login1 body, and no user data was stored afterwards.
        assertTrue(AppHost.server.received("/login1").any { "wrong" in it.body })
        assertNull(userViewModel.data)
    }

    @Test
    fun anUntickedBoxShowsThePrivacyToastAndSendsNothing() {
        typeAccount("unticked@school.example", "board-pass-1")
        login()
        compose.waitForIdle()
        assertEquals(compose.activity.getString(R.string.prompt_agree_privacy_policy), ShadowToast.getTextOfLatestToast())
        // Matching on part of the typed email shows that no /login1 request carried this account.
        assertTrue(AppHost.server.received("/login1").none { "unticked" in it.body })
        assertNull(userViewModel.data)
    }
}
