package tw.com.syrovel

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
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
