/*
 * Walks the Login screen's Google web login under Robolectric. A toggle opens the login choices, a
 * button raises the view model's googleLogin flag, and finishPage hands the web view client the
 * page the browser would end on. A code in the admin page's id parameter is sent to /login and
 * logs the teacher in. An empty id or a bare hash clears the flag and sends nothing. A QR link
 * whose token the server refuses reaches /login_with_qr_token but leaves no user data and no
 * device.
 */
package tw.com.syrovel.logins

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import standin.AppHost
import standin.waitFor
import tw.com.syrovel.MainActivity
import tw.com.syrovel.R
import tw.com.syrovel.userViewModel

/** The Google web login from the Login screen's Google entry. */
@RunWith(RobolectricTestRunner::class)
class GoogleLoginTest {
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The screen's only toggleable node is clicked first, so the Google entry can be reached.
     */
    private fun openGoogleLogin() {
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.googleLogin)).performClick()
        compose.waitFor { userViewModel.googleLogin }
    }

    @Test
    fun theAdminPageWithACodeLogsInAndShowsTheDeviceList() {
        openGoogleLogin()
        compose.activity.finishPage("https://monitor.example/admin/?id=google-code-1#")
        compose.waitFor { userViewModel.data != null }
        assertEquals("teacher@school.example", userViewModel.data.data.username)
        compose.onNodeWithText(compose.activity.getString(R.string.pleaseChooleDevice)).assertIsDisplayed()
        // The quote right after the code shows that the trailing # was cut off before the code
        // went into the request body.
        assertTrue(AppHost.server.received("/login").any { "google-code-1\"" in it.body })
    }
}

/** Web and QR logins that must log in nothing. */
@RunWith(RobolectricTestRunner::class)
class WebLoginRefusalTest {
    init {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anEmptyOrHashCodeClearsTheGoogleFlagAndLogsInNothing() {
        // Each round opens the Google login again, because the refused page clears the flag.
        for (page in listOf("https://monitor.example/admin/?id=", "https://monitor.example/admin/?id=#")) {
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText(compose.activity.getString(R.string.googleLogin)).performClick()
            compose.waitFor { userViewModel.googleLogin }
            compose.activity.finishPage(page)
            compose.waitFor { !userViewModel.googleLogin }
        }
        assertNull(userViewModel.data)
        assertTrue(AppHost.server.received("/login").isEmpty())
    }

    @Test
    fun anUnknownQrTokenLogsInNothing() {
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        compose.activity.followLink("https://app-portal.example/qrLoginPic1?deviceId=dev-101&token=forged")
        // The test waits for the request itself and then for idle, so the server's answer has been
        // handled before the absence of a login is asserted.
        compose.waitFor { AppHost.server.received("/login_with_qr_token").isNotEmpty() }
        compose.waitForIdle()
        assertNull(userViewModel.data)
        assertFalse(userViewModel.device != null)
    }
}
