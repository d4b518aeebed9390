package tw.com.syrovel

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads the New Taipei login pages in the web view and logs in with the code that the callback
 * page carries; getDmsDirect turns true once the callback has been seen.
 */
class NtpcLoginWebViewClient(
    val initUrl: String,
    val initUrl1: String,
    var getDmsDirect: Boolean,
    val webView: WebView,
    val userViewModel: UserViewModel
) :
    WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val currentUrl = request?.getUrl().toString()
        // Navigations to either initial URL are only logged, not reloaded, which keeps the start
        // pages from being loaded again here.
        if ((currentUrl != initUrl) && currentUrl != initUrl1) {
            val urlParts = currentUrl.split("=").toTypedArray()
            // The first "=" split piece is everything before the state value, so this matches the
            // callback URL for any state.
            if (urlParts[0] == "https://www.app-portal.example/ntpc/callback?state") {
                getDmsDirect = true
            }
            // Loads the URL into the view itself and returns true, so the WebView does not also
            // proceed with the same navigation.
            view?.loadUrl(currentUrl)
            AppLog.i(TAG, "weblogin shouldOverrideUrlLoading  " + currentUrl)
            return true
        } else
            AppLog.i(TAG, "weblogin ignore shouldOverrideUrlLoading  " + currentUrl)
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (initUrl == url) {
            AppLog.i(TAG, "weblogin re onPageStarted  " + url)
        } else {
            AppLog.i(TAG, "weblogin onPageStarted  " + url)
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        AppLog.i(TAG, "weblogin onPageFinished " + getDmsDirect + "  " + url)
        // Until the callback has been seen, finishing the authorize page reloads it.
        if (!getDmsDirect && url == "https://auth.ntpc.edu.tw/oauth/authorize.php?client_id=YOUR_CLIENT_ID&scope=User.Mail%2cUser.BasicInfo%2cUserInfo%2cUser.Application&state=&redirect_uri=https%3a%2f%2fwww.app-portal.example%2fntpc%2fcallback&response_type=code") {
            view?.loadUrl(url)
            AppLog.i(TAG, "weblogin recall  " + url)
        }

        val splitUrl = url?.split("=")?.toTypedArray()
        if (splitUrl != null) {

            if (splitUrl[0] == "https://www.app-portal.example/zh-hant/ntpc/callback?state" && splitUrl.size > 2) {
                // With "state=X&code=Y", index 2 is the text after the second "=" up to the next
                // parameter, e.g. "Y" in ".../callback?state=X&code=Y&lang=zh"; a callback with
                // fewer than two "=" carries no code and is left alone.
                val code = splitUrl[2].substringBefore('&')
                AppLog.i(TAG, "weblogin code received")
                // The login call and view model update run on the main thread after this callback
                // returns; the result is read from userData.
                GlobalScope.launch(Dispatchers.Main) {
                    NtpcLogin(context = webView.context, code = code)
                    if (userData != null) {
                        userViewModel.setData(userData)
                    }
                }
            }
        }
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
