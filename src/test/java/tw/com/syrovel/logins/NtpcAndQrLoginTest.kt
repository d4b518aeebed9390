/*
 * Checks two more ways into the app from the Login screen, each through the web view client that
 * followLink and finishPage reach. The New Taipei entry raises ntpcLogin, the client takes over
 * the authorisation link, and a callback page with a code logs in. A QR link with a valid token
 * logs in and selects its device in the view model, in the global device and in the encrypted
 * settings.
 */
package tw.com.syrovel.logins

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import standin.waitFor
import tw.com.syrovel.MainActivity
import tw.com.syrovel.R
import tw.com.syrovel.device
import tw.com.syrovel.securePrefs
import tw.com.syrovel.userViewModel

/** New Taipei's web login from the Login screen's entry. */
@RunWith(RobolectricTestRunner::class)
class NtpcLoginTest {
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theCallbackWithACodeLogsIn() {
        compose.onNode(isToggleable()).performClick()
        // The entry is scrolled into view before the click, and the flag must then be raised.
        compose.onNodeWithText(compose.activity.getString(R.string.newTaipeiAccountLogin)).performScrollTo().performClick()
        compose.waitFor { userViewModel.ntpcLogin }
        // A link on the way is loaded by the client itself, so the web view does not load it again.
        assertTrue(compose.activity.followLink("https://auth.ntpc.edu.tw/login.php?next=authorize"))
        compose.activity.finishPage("https://www.app-portal.example/zh-hant/ntpc/callback?state=s1&code=ntpc-code-2")
        compose.waitFor { userViewModel.data != null }
        assertEquals("ntpc.teacher@school.example", userViewModel.data.data.username)
    }
}

/** The QR login in the Login screen's right-hand panel. */
@RunWith(RobolectricTestRunner::class)
class QrLoginTest {
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aScannedTokenLogsInKeepsAndSelectsItsDevice() {
        // Opening the toggle and waiting for idle lets the panel's web view be composed;
        // followLink fails with an error when no web view is on the screen.
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        compose.activity.followLink("https://app-portal.example/qrLoginPic1?deviceId=dev-101&token=qr-token-1")
        // One valid token selects dev-101 in three places, and all three are checked below.
        compose.waitFor { userViewModel.device != null }
        assertEquals("dev-101", userViewModel.device.id)
        assertEquals("dev-101", device?.id)
        assertEquals("dev-101", securePrefs(compose.activity).getString("loginDeviceId", null))
    }
}
