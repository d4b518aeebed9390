package tw.com.syrovel

import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * 電視YouTube直播元件
 * @param videoId 影片id
 */
@Composable
fun LiveTvScreen(videoId : String) {
    // The cast assumes this composable is hosted directly in a ComponentActivity; any other
    // context type throws ClassCastException.
    val mLifecycle = (LocalContext.current as ComponentActivity).lifecycle
    AndroidView(
        factory = { ctx ->
            YouTubePlayerView(ctx).apply {
                // Hardware layer rendering is applied to the player view before it is initialized.
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                //add as observer for the lifecycle events
                mLifecycle.addObserver(this)
                //add a listener to the youtube player
                val options = IFramePlayerOptions.Builder()
                    .origin("https://${ctx.packageName}")
                    .build()
                // The listener receives videoId and is created once in the factory, so a later
                // videoId change does not reach this player.
                // initialize() below starts the player, so the view must not start one itself.
                enableAutomaticInitialization = false
                initialize(LiveTvVideoListener(videoId), options)

            }
        },
        // Leaving the composition, as another entry or screen takes its place, releases the
        // player and its lifecycle observer; coming back builds a new one in the factory.
        onRelease = { playerView ->
            mLifecycle.removeObserver(playerView)
            playerView.release()
        },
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
                webViewClient = QrLoginWebViewClient(Ref.BooleanRef().apply { element = getDmsDirect }, contextLocal, userViewModel)
                settings.javaScriptEnabled = true
                loadUrl(initUrl)
            }
        },
        modifier = Modifier
            .fillMaxSize()
    )

}

/**
 * 號碼遮罩
 *
 * @receiver 要遮罩的字串
 * @return 遮罩後的字串
 */
fun String.maskAccount() : String {
    var rtnString = ""
    if(this.isEmpty()) return rtnString
    val len = this.length
    if(len > 1){
        rtnString = when (len){
            // With two characters, only the first one stays visible.
            2 -> { // 兩數
                "${this[0]}*"
            }
            in 3..5 -> {// 3~5數
                // Keep the first and last character and mask the middle, for example "12345"
                // becomes "1***5".
                this[0].toString() + "*".repeat(len - 2) + this[len - 1]
            }
            else -> {// 6位數以上
                // For 6 or more characters, keep two at each end, for example "12345678" becomes
                // "12******78" (8 - 4 = 4 stars).
                this.substring(0,2) + "*".repeat(len - 4) + this.substring(len-2)
            }
        }
    }else{
        // A single character is masked completely, so it is never shown.
        rtnString = "*"
    }
    return rtnString
}
