package tw.com.syrovel

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.util.Date

/**
 * Handles selecting a device for monitoring.
 * Stores the selected device ID in encrypted preferences and updates the view model.
 *
 * @param deviceDetail The device detail to select for monitoring
 * @param context The Android context
 * @param userViewModel The user view model instance
 */
class SelectDeviceAction(
    private val deviceDetail: UserEntity.DeviceDetail,
    private val context: Context,
    private val userViewModel: UserViewModel
) {
    /**
     * Selects the device.
     * Stores the device ID in encrypted preferences and updates the view model.
     */
    operator fun invoke() {
        AppLog.i(TAG, "select $deviceDetail")
        // Resets the write counter and accumulated online time so totals from a previously
        // selected device do not carry over to this one.
        device = deviceDetail
        serviceWriteCount = 0
        lastOnlineTimeTotal = 0
        periodTime
        // The key scheme, file name and encryption schemes must match those in LogoutAction, or
        // logout would clear a different store.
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
        // apply() writes asynchronously, so a process kill right after selection can lose the
        // stored ID.
        sharedPrefEditor.putString("loginDeviceId", deviceDetail.id)
        sharedPrefEditor.apply()
        initTime = Date()
        // The view model is updated last, after the global device and initTime are set, so
        // observers see consistent state.
        userViewModel.device = deviceDetail
    }
}
