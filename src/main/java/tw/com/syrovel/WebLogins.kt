/*
 * Three composables each embed a WebView through AndroidView, attach a login-specific
 * WebViewClient that receives the shared UserViewModel, and then load a starting URL. isOnline
 * reports whether the active network uses Wi-Fi, cellular or Ethernet transport. The WebView is
 * configured inside the factory lambda, so its client and settings are in place before the first
 * page load.
 */
package tw.com.syrovel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

// Login screens that host a web view, and a check for network connectivity.
@Composable
fun NtpcLogin(userViewModel: UserViewModel) {
    var initUrl = "https://auth.ntpc.edu.tw/oauth/authorize.php?client_id=YOUR_CLIENT_ID&scope=User.Mail,User.BasicInfo,UserInfo,User.Application&state=&redirect_uri=https://www.app-portal.example/ntpc/callback&response_type=code"
    var initUrl1 = "https://auth.ntpc.edu.tw/oauth/authorize.php?client_id=YOUR_CLIENT_ID&scope=User.Mail,User.BasicInfo,UserInfo,User.Application&state=&redirect_uri=https://www.app-portal.example/ntpc/callback&response_type=code"
    var getDmsDirect = false

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The client is assigned before loadUrl so that it handles the very first
                // navigation. It receives both URLs, the flag and this WebView itself.
                webViewClient = NtpcLoginWebViewClient(initUrl, initUrl1, getDmsDirect, this, userViewModel)
                loadUrl(initUrl)
            }
        }
    )
}
@Composable
fun GoogleLogin(
    userViewModel: UserViewModel,
) {
    var initUrl="https://app-backend.example/g"
    var userAgentFake = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19"

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = LoginWebViewClient(this, userViewModel )
                settings.userAgentString = userAgentFake
                settings.javaScriptEnabled = true
                loadUrl(initUrl)
            }
        }
    )
}
/**
 * QR Login
 * @param userViewModel User ViewModel
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun QrLogin(userViewModel: UserViewModel) {
    val initUrl = "https:/monitor.example/qrLoginPic"
    val getDmsDirect = false

    val contextLocal = LocalContext.current
    AndroidView(
        factory = {
            WebView(it).apply {
                webViewClient = QrLoginWebViewClient(getDmsDirect, contextLocal, userViewModel)
                settings.javaScriptEnabled = true
                loadUrl(initUrl)
            }
        },
        modifier = Modifier
            .fillMaxSize()
    )

}

/**
 * Returns false when there is no active network or its capabilities are null. For example, an
 * active Wi-Fi network gives true. The check looks only at transport type, not at whether the
 * network has validated internet access.
 */
fun isOnline(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val n = cm.activeNetwork
    n?.let {
        val nc = cm.getNetworkCapabilities(n) ?: return false
        return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
    return false
}
