/*
 * Drives MainActivity through a Compose rule on a 1280 by 720 landscape screen. Each test logs in
 * and chooses the device first, then acts through Compose semantics and checks userViewModel,
 * window flags, started activities and the requests AppHost.server records. An NFC read is
 * simulated by typing the tag number into the first text field. The logout and load-failure tests
 * have their own classes, because they need different setup before or instead of choosing the
 * device.
 */
package tw.com.syrovel.dashboard

import android.content.ComponentName
import android.view.WindowManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.AppHost
import standin.waitFor
import tw.com.syrovel.BoardEntity
import tw.com.syrovel.CloudActivity
import tw.com.syrovel.LoginGoogleFlag
import tw.com.syrovel.MainActivity
import tw.com.syrovel.R
import tw.com.syrovel.device
import tw.com.syrovel.google_drive_access_token
import tw.com.syrovel.one_drive_access_token
import tw.com.syrovel.lineBotToken
import tw.com.syrovel.loginToken
import tw.com.syrovel.securePrefs
import tw.com.syrovel.userData
import tw.com.syrovel.userViewModel
import tw.com.syrovel.whatsappToken

/** The dashboard of the chosen device and what its NFC field does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class DashboardTest {
    /**
     * Runs when the test instance is built, before the rule launches MainActivity, so the overlay
     * permission is granted from the start.
     */
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun dashboard() {
        chooseDevice(compose.activity)
        // Each test starts from an unlocked screen, so the lock test can see the lock happen.
        userViewModel.lockScreen = false
        compose.waitForIdle()
    }

    /**
     * The first node that accepts text is taken as the NFC field, so this depends on that field
     * coming first among text inputs.
     */
    private fun nfcField() = compose.onAllNodes(hasSetTextAction()).onFirst()

    @Test
    fun showsTheChosenDeviceAndTheBoardsMonitorData() {
        // The trailing space is part of the shown text and is needed for the exact match.
        compose.onNodeWithText("Board 101 ").assertIsDisplayed()
        compose.onNodeWithText("Riverside Elementary Class 1-1").assertIsDisplayed()
        compose.onNodeWithText("Android", substring = true).assertIsDisplayed()
        compose.onNodeWithText("RAM", substring = true).assertIsDisplayed()
    }

    @Test
    fun theBulletinBoardShowsEachEntryByItsType() {
        // The second argument picks how an entry is shown: 0 shows the text in its colours and
        // size, 1 loads the string as an image, and 2 plays the string as a YouTube video.
        // boardIndex chooses the entry on screen.
        userViewModel.board = listOf(
            BoardEntity.BoardInfo("2030-01-01 08:00", 0, "Sports day on Friday", "#1565C0", "#FFFFFF", 18),
            BoardEntity.BoardInfo("2030-01-01 09:00", 1, "https://app-backend.example/media/notice.png"),
            BoardEntity.BoardInfo("2030-01-01 10:00", 2, "M7lc1UVf-VE"),
        )
        userViewModel.boardIndex = 0
        compose.waitForIdle()
        compose.onNodeWithText("Sports day on Friday").assertIsDisplayed()
        // Counts Image-role nodes; the image entry must add exactly one over the text entry, and
        // its URL must not be shown as text.
        val images = { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)).fetchSemanticsNodes().size }
        val others = images()
        userViewModel.boardIndex = 1
        compose.waitForIdle()
        compose.onNodeWithText("https://app-backend.example/media/notice.png").assertDoesNotExist()
        assertEquals(others + 1, images())
        userViewModel.boardIndex = 2
        compose.waitForIdle()
        compose.onNodeWithText("M7lc1UVf-VE").assertDoesNotExist()
        // The YouTube player is an Android view, not a Compose node, so it is looked for in the
        // window's view tree.
        assertTrue("the YouTube entry plays in a player", hasPlayer(compose.activity.window.decorView))
    }

    @Test
    fun aRegisteredTagLocksTheScreenAfterTheLockButtonAndAnUnregisteredOneDoesNot() {
        compose.onNodeWithText("Lock").performClick()
        // This tag is not registered, so after Lock it leaves the screen unlocked.
        nfcField().performTextInput("0412349999")
        compose.waitForIdle()
        assertFalse(userViewModel.lockScreen)
        // The field empties itself 3 s after a read.
        compose.mainClock.advanceTimeBy(3500)
        nfcField().performTextInput("0412345678")
        compose.waitFor { userViewModel.lockScreen }
        compose.waitForIdle()
        val flags = compose.activity.window.attributes.flags
        // The locked screen makes the whole window ignore touches.
        assertTrue(flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
    }

    @Test
    fun aRegisteredTagAfterTheCloudButtonOpensTheCloudDriveWithItsTokensRefreshed() {
        compose.onNodeWithText("Cloud").performClick()
        // After Cloud, the registered tag starts CloudActivity and refreshes both drives' tokens
        // from its refresh tokens.
        nfcField().performTextInput("0412345678")
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(ComponentName(compose.activity, CloudActivity::class.java), started.component)
        compose.waitFor { AppHost.server.received("/GoogleUser/GetAccessTokenForAndroid").isNotEmpty() }
        assertTrue(AppHost.server.received("/GoogleUser/GetAccessTokenForAndroid").last().body.contains("google-refresh-tag"))
        compose.waitFor { google_drive_access_token.isNotEmpty() && one_drive_access_token.isNotEmpty() }
        // accessTokens maps each issued access token to the refresh token it was issued for, so
        // each drive's token is traced back to the tag.
        assertEquals("google-refresh-tag", AppHost.server.accessTokens()[google_drive_access_token])
        assertEquals("onedrive-refresh-tag", AppHost.server.accessTokens()[one_drive_access_token])
    }

    @Test
    fun theEmergencyButtonSendsTheLineTargetsAndWhatsappNumbersAMessage() {
        lineBotToken = "line-token-1"
        whatsappToken = "line-token-1"
        // Both tokens hold the value the server accepts, so the LINE and WhatsApp requests are
        // both accepted.
        AppHost.server.acceptMessagingToken("line-token-1")
        compose.onNodeWithTag("emergency").performClick()
        // Waits for the WhatsApp request, the one path ending /messages; the LINE push must then
        // have been sent exactly once, naming the target and the board.
        compose.waitFor { AppHost.server.received(null).any { it.path.endsWith("/messages") } }
        val line = AppHost.server.received("/v2/bot/message/push").single().body
        assertTrue(line, line.contains("U0000000000000000000000000000001") && line.contains("Board 101"))
        val whatsapp = AppHost.server.received(null).single { it.path.endsWith("/messages") }.body
        assertTrue(whatsapp, whatsapp.contains("886900000001"))
    }
}

/** Logout from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun logoutCallsTheServerClearsEverythingAndShowsTheLoginScreen() {
        // Marks the session as a Google web login, so googleLogin being false afterwards shows
        // that logout cleared it.
        LoginGoogleFlag(userViewModel)() // logged in through the Google web login
        chooseDevice(compose.activity)
        // Stores a value, so empty preferences afterwards show that logout wiped them.
        securePrefs(compose.activity).edit().putString("loginId", "teacher@school.example").commit()
        // Kept to show that logout replaced the token with an empty one.
        val token = loginToken
        compose.onNodeWithText(compose.activity.getString(R.string.logout)).performClick()
        compose.waitFor { userViewModel.data == null }
        compose.onNodeWithText(compose.activity.getString(R.string.login)).assertIsDisplayed()
        assertTrue(AppHost.server.received("/api/remote/logout/").isNotEmpty())
        assertNotEquals(token, loginToken)
        assertEquals("", loginToken)
        assertNull(userData)
        assertNull(device)
        assertNull(userViewModel.device)
        assertFalse(userViewModel.googleLogin)
        assertTrue(securePrefs(compose.activity).all.isEmpty())
    }
}


/** A board whose system cannot tell the monitor data: the dashboard shows the error instead. */
@RunWith(RobolectricTestRunner::class)
class DashboardLoadFailureTest {
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aFailureInLoadingShowsTheErrorText() {
        // Without an activity service the monitor data cannot load, so the error text shows while
        // the device name still does.
        shadowOf(compose.activity.application).setSystemService(android.content.Context.ACTIVITY_SERVICE, null)
        chooseDevice(compose.activity)
        compose.waitForIdle()
        compose.onNodeWithTag("greetingError").assertIsDisplayed()
        compose.onNodeWithText("Board 101 ").assertIsDisplayed()
    }
}
