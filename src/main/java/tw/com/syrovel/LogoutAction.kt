package tw.com.syrovel

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles logout.
 * Clears user data, device selection, and encrypted preferences.
 *
 * @param userViewModel The user view model instance
 * @param context The Android context
 */
class LogoutAction(
    private val userViewModel: UserViewModel,
    private val context: Context
) {
    /**
     * Performs logout operations.
     * - Calls logout API
     * - Clears user data
     * - Clears device selection
     * - Clears encrypted preferences
     * - Removes all cookies
     */
    suspend operator fun invoke() {
        // The logout request runs off the main thread; local state is cleared only after it
        // returns, and an exception there skips all clearing.
        withContext(Dispatchers.IO) {
            callLogoutApi()
        }
        userViewModel.data = null
        userViewModel.device = null
        userViewModel.ntpcLogin = false
        userViewModel.googleLogin = false
        userData = null
        device = null
        // Credentials and token are blanked so no later call can reuse the old session.
        loginToken = ""
        loginOkId = ""
        loginOkPwd = ""
        serviceWriteCount = 0
        lastOnlineTimeTotal = 0
        deviceOnlineTime = 0

        // Must use the same file name and schemes as SelectDeviceAction so the stored device ID is
        // the one erased.
        val masterKey: MasterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM) // 設定金鑰方法
            .build()

        val encryptedPref: SharedPreferences = EncryptedSharedPreferences.create(
            context,
            "mySecureSettings",                                         // 加密檔案名稱
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,      // 鍵加密模式
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM     // 值加密模式
        )
        val sharedPrefEditor = encryptedPref.edit()
        // Clears every key in the encrypted file, not just the device ID.
        sharedPrefEditor.clear().apply()
        // Removes web login cookies so the next WebView login starts fresh.
        CookieManager.getInstance().apply { removeAllCookies { } }
    }
}
