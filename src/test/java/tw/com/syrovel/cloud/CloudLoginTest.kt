/*
 * Tests LoginActivity's NFC login to the cloud drive after login1 has signed in the account. A tag
 * id arrives either as a tapped NFC intent or as hex typed into nfcEditText. A registered id opens
 * CloudActivity and fills the Google Drive and OneDrive access tokens, which the server maps back
 * to the tag's refresh tokens. Unregistered, empty or missing ids show a toast and open nothing,
 * and the two cancel buttons either return to MainActivity or finish the activity.
 */
package tw.com.syrovel.cloud

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AppHost
import standin.waitUntil
import tw.com.syrovel.CloudActivity
import tw.com.syrovel.LoginActivity
import tw.com.syrovel.MainActivity
import tw.com.syrovel.R
import tw.com.syrovel.google_drive_access_token
import tw.com.syrovel.login1
import tw.com.syrovel.one_drive_access_token

/** The cloud drive's NFC login: a tag tapped on the board, or typed by a reader, that the account holds. */
@RunWith(RobolectricTestRunner::class)
class CloudLoginTest {
    @Before
    fun loggedIn() {
        // login1 is a suspend call, so runBlocking ensures the account is signed in before any
        // activity is built; the tokens are then cleared so the waits below see only this test's
        // login.
        runBlocking { login1(RuntimeEnvironment.getApplication(), "teacher@school.example", "board-pass-1", "") }
        google_drive_access_token = ""
        one_drive_access_token = ""
    }

    /**
     * A null id leaves EXTRA_TAG out entirely, which covers the no-tag case; otherwise a mock tag
     * with that id is attached.
     */
    private fun tapped(id: ByteArray?): Intent = Intent(NfcAdapter.ACTION_TAG_DISCOVERED).apply {
        if (id != null) putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(id, intArrayOf(2), arrayOf(Bundle()), 0L))
    }

    /**
     * Written as hex this is 0412345678, the same id that the reader test types.
     */
    private val registered = byteArrayOf(0x04, 0x12, 0x34, 0x56, 0x78)

    private fun assertOpensTheCloudDriveWithTheTagsTokens(activity: LoginActivity) {
        assertEquals(ComponentName(activity, CloudActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        // The tokens are filled after the activity starts, so waitUntil runs the main looper until
        // both are set.
        waitUntil { google_drive_access_token.isNotEmpty() && one_drive_access_token.isNotEmpty() }
        // The server's accessTokens maps each issued access token to the refresh token it was
        // issued for, which ties both tokens to this tag's account.
        assertEquals("google-refresh-tag", AppHost.server.accessTokens()[google_drive_access_token])
        assertEquals("onedrive-refresh-tag", AppHost.server.accessTokens()[one_drive_access_token])
    }

    @Test
    fun aRegisteredTagTappedWhileTheLoginIsInFrontOpensTheCloudDriveWithItsTokensRefreshed() {
        // Reports the NFC feature as present before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The tag arrives through newIntent on the activity that is already running, as when a tag
        // is tapped while the login is in front.
        login.newIntent(tapped(registered))
        assertOpensTheCloudDriveWithTheTagsTokens(login.get())
    }

    @Test
    fun aRegisteredTagTypedByTheReaderOpensTheCloudDrive() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.nfcEditText).setText("0412345678")
        // Advances the main looper by five seconds so that any delayed handling of the typed id
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("Login with NFC Tag: 0412345678", ShadowToast.getTextOfLatestToast())
        assertOpensTheCloudDriveWithTheTagsTokens(activity)
        // After a successful read the field must be empty again.
        assertEquals("", activity.findViewById<EditText>(R.id.nfcEditText).text.toString())
    }

    @Test
    fun anUnregisteredOrEmptyTagShowsItsToastAndOpensNothing() {
        // The first id differs from the registered one only in its last byte, so it gives
        // unregistered_nfc; an empty id and no tag at all both give unsupported_nfc.
        for ((id, message) in listOf(byteArrayOf(0x04, 0x12, 0x34, 0x56, 0x79) to R.string.unregistered_nfc,
                byteArrayOf() to R.string.unsupported_nfc, null to R.string.unsupported_nfc)) {
            // Reset so each case reads its own toast rather than the previous case's.
            ShadowToast.reset()
            val activity = Robolectric.buildActivity(LoginActivity::class.java, tapped(id)).setup().get()
            assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.nfcEditText).setText("0412349999")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The typed path is checked against this literal toast text rather than a string resource.
        assertEquals("此NFC號碼未登錄", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        // No token was issued, so the token cleared in loggedIn is still empty.
        assertEquals("", google_drive_access_token)
    }

    @Test
    fun theCancelButtonsGoBackToTheBoardOrCloseTheLogin() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.cancelLoginButton).performClick()
        val back = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(activity, MainActivity::class.java), back.component)
        // Only the CLEAR_TOP bit is checked, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.findViewById<Button>(R.id.cancelButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
