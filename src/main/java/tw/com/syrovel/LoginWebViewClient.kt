/*
 * Keeps navigation inside the login WebView and checks the URL of each finished page. When the
 * URL, split on '=', starts with a fixed admin address, the value after it is used as an id for
 * login on the main thread. The resulting userData, if not null, is copied into the UserViewModel.
 * The other callbacks only log and then defer to the base class.
 */
package tw.com.syrovel

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginWebViewClient(
    private val webView: WebView,
    private val userViewModel: UserViewModel
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        AppLog.i("google", "weblogin  shouldOverrideUrlLoading  $url")
        // Loads every requested URL in this same WebView rather than handing it to an external
        // browser, and returns true so the WebView does not load it a second time.
        view?.loadUrl(url)
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        AppLog.i("google", "weblogin onPageFinished  $url")
        if (url != null) {
            // Splitting on '=' makes params[1] only the text between the first and second '='; for
            // a URL ending in '=abc#', params[1] is 'abc#'.
            val params = url.split("=")
            if (params[0] == "https://monitor.example/admin/?id") {
                var code = params[1]
                AppLog.i("google", "weblogin code received")
                GlobalScope.launch(Dispatchers.Main) {
                    // An empty value or a lone '#' clears the googleLogin flag and skips login; a
                    // single trailing '#', as in 'abc#', is cut off to give 'abc'.
                    if (code == "" || code == "#") {
                        userViewModel.googleLogin = false
                        return@launch
                    } else if (code[code.length - 1] == '#') {
                        code = code.substring(0, code.length - 1)
                    }
                    login(
                        context = webView.context,
                        id = code,
                        passwd = "",
                        loginEvent = ""
                    )
                    // userData is read after login returns; when it is null, the view model's data
                    // keeps its earlier value.
                    if (userData != null) {
                        userViewModel.data = userData
                    }
                }
            }
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        AppLog.i("google", "weblogin onReceivedError  $error")
        super.onReceivedError(view, request, error)
    }
}
