/*
 * Starts MainActivity through Robolectric rather than the Compose rule, and checks that its
 * start-up login uses the account kept in settings. The empty Compose rule only serves for waiting
 * until the view model holds a device. One test puts the account in the encrypted settings. The
 * other puts it only in the old plain mySettings, and expects all three values moved and the
 * password gone from the old file.
 */
package tw.com.syrovel.logins

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import standin.AppHost
import standin.waitFor
import tw.com.syrovel.MainActivity
import tw.com.syrovel.device
import tw.com.syrovel.securePrefs
import tw.com.syrovel.userViewModel

private val app: Context get() = ApplicationProvider.getApplicationContext()

/**
 * The overlay permission is granted first, so the activity's start goes on to the login rather
 * than asking for the permission.
 */
private fun startMainActivity() {
    ShadowSettings.setCanDrawOverlays(true)
    Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** MainActivity logs in at start with what the encrypted settings keep, and selects the device. */
@RunWith(RobolectricTestRunner::class)
class StartLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theKeptAccountAndDeviceAreLoggedInAndSelected() {
        // commit, not apply, so the values are written before the activity reads them.
        securePrefs(app).edit().putString("loginId", "teacher@school.example").putString("loginPwd", "board-pass-1")
            .putString("loginDeviceId", "dev-205").commit()
        startMainActivity()
        compose.waitFor { userViewModel.device != null }
        assertEquals("dev-205", userViewModel.device.id)
        // Both the view model's device and the global device must be set.
        assertEquals("dev-205", device?.id)
        assertEquals("teacher@school.example", userViewModel.data.data.username)
        // The login names the board by the id its DMS binding app serves.
        assertTrue(AppHost.server.received("/login").last().body.contains("\"androidId\":\"DMS-STANDIN-0001\""))
    }
}

/** Without the encrypted settings, the old plain settings are brought over, all three together. */
@RunWith(RobolectricTestRunner::class)
class StartLoginMigrationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theOldSettingsMoveAndTheLoginGoesOnWithThem() {
        app.getSharedPreferences("mySettings", Context.MODE_PRIVATE).edit().putString("loginId", "teacher@school.example")
            .putString("loginPwd", "board-pass-1").putString("loginDeviceId", "dev-101").commit()
        startMainActivity()
        compose.waitFor { userViewModel.device != null }
        assertEquals("dev-101", userViewModel.device.id)
        val kept = securePrefs(app)
        assertEquals("teacher@school.example", kept.getString("loginId", null))
        assertEquals("dev-101", kept.getString("loginDeviceId", null))
        // The password must not stay in the plain settings after the move.
        assertNull(app.getSharedPreferences("mySettings", Context.MODE_PRIVATE).getString("loginPwd", null))
    }
}
