package tw.com.syrovel.logins

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a web login under Robolectric, whose web view loads nothing: it finds the
 * screen's web view and hands its client the page that the browser would have finished loading.
 */
fun Activity.finishPage(url: String) {
    val webView = findWebView(window.decorView) ?: error("no web view on the screen")
    // The shadow holds the client the app set, so its onPageFinished can be called directly.
    shadowOf(webView).webViewClient.onPageFinished(webView, url)
}

/**
 * Hands the screen's web view client a navigation to the url, as the browser would; true when the
 * client takes the navigation over.
 */
fun Activity.followLink(url: String): Boolean {
    val webView = findWebView(window.decorView) ?: error("no web view on the screen")
    // A main-frame GET from a user gesture, not a redirect, as a tap on a link would be.
    val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
    // Returns the client's own answer.
    return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
}

/**
 * Depth-first: the first web view in child order wins.
 */
private fun findWebView(v: View): WebView? = when (v) {
    is WebView -> v
    is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
    else -> null
}
