/*
 * Watches the web view's navigations for one fixed QR login address and logs in with the device id
 * and token in its query. When that address is seen, getDmsDirect turns true and a main-dispatcher
 * coroutine calls loginWithToken. If userData is then set, the coroutine saves the device id in
 * encrypted preferences and hands the user data and matching device to userViewModel. The other
 * callbacks only log.
 */
package tw.com.syrovel

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QrLoginWebViewClient(
    var getDmsDirect: Boolean,
    private val context: Context,
    private val userViewModel: UserViewModel
) :
    WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val currentUrl = request?.getUrl().toString()
        AppLog.i(TAG, "weblogin shouldOverrideUrlLoading  " + currentUrl)
        // Index 0 is the address without its query and index 1 is the query, e.g.
        // ".../qrLoginPic1?a=D&b=T" gives "a=D&b=T".
        val splitUrl = currentUrl.split("?").toTypedArray()
        if(splitUrl[0]=="https://app-portal.example/qrLoginPic1") {
            getDmsDirect = true
            // Parameters are read by position, not by name: the first value becomes deviceId and
            // the second token, so "a=D&b=T" gives "D" and "T".
            val queryParts=splitUrl[1].split("&").toTypedArray()
            val deviceId = queryParts[0].split("=").toTypedArray()[1]
            val token = queryParts[1].split("=").toTypedArray()[1]
            GlobalScope.launch(Dispatchers.Main) {
                loginWithToken(context, token, deviceId)
                if (userData != null) {
                    val masterKey = MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()

                    val sharedPreferences = EncryptedSharedPreferences.create(
                        context,
                        "mySecureSettings",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                    val editor = sharedPreferences.edit()
                    editor.putString("loginDeviceId", deviceId)
                    editor.apply()

                    userViewModel.setData(userData)
                    // Every device whose id equals deviceId is stored in the package-level device
                    // and sent to userViewModel; with no match, neither changes.
                    for (device in userData!!.data.devices) {
                        if (device.id == deviceId) {
                            tw.com.syrovel.device = device
                            periodTime
                            userViewModel.setDevice(device)
                        }

                    }
                }

            }
        }
        // The QR address also reaches here, so the web view still loads it.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        AppLog.i(TAG, "weblogin  onPageStarted  " + url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        AppLog.i(TAG, "weblogin onPageFinished " + getDmsDirect + "  " + url)

        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView, request: WebResourceRequest,
        error: WebResourceError
    ) {
        AppLog.i(TAG, "weblogin onReceivedError  " + error)
        super.onReceivedError(view, request, error)
    }


}
