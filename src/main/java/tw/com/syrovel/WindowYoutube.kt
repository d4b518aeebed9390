/*
 * Shows a centred overlay from popup_window_youtube. Each call to open puts a new
 * YouTubePlayerView into the layout's player holder, after clearing what the holder held before.
 * The player is initialised here with a LiveTvVideoListener for the given id. The window is
 * attached only if it is not already attached, so opening again while it shows swaps the video in
 * place. close releases the current player, clears the reference, detaches the window and lowers
 * the overlay count.
 */
package tw.com.syrovel

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Floating overlay that plays a YouTube video by its id, with the same player as LiveTvScreen.
 */
@SuppressLint("InflateParams")
class WindowYoutube(private val context: Context) {
    private val mWindowManager = context.getSystemService(Service.WINDOW_SERVICE) as WindowManager
    private val mView: View = (context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.popup_window_youtube, null)
    private val mParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.CENTER }
    /**
     * The player that close must release, or null once it has been released.
     */
    private var player: YouTubePlayerView? = null

    init {
        mView.findViewById<View>(R.id.window_close).setOnClickListener { close() }
    }

    fun open(videoId: String) {
        try {
            val holder = mView.findViewById<FrameLayout>(R.id.playerHolder)
            val view = YouTubePlayerView(context).apply {
                // With automatic initialisation on, the library rejects the manual initialize call
                // that follows.
                enableAutomaticInitialization = false
                initialize(LiveTvVideoListener(videoId),
                    IFramePlayerOptions.Builder().origin("https://${context.packageName}").build())
            }
            // Clearing the holder first keeps a single player view in it.
            holder.removeAllViews()
            holder.addView(view)
            player = view
            if (mView.windowToken == null && mView.parent == null) {
                addOverlayWindow(mWindowManager, mView, mParams)
            }
        } catch (e: Exception) {
            AppLog.d("Error1", e.toString())
        }
    }

    fun close() {
        try {
            // Release comes first, so even if removeView throws for an unattached view, the player
            // is already freed and the count stays unchanged.
            player?.release()
            player = null
            mWindowManager.removeView(mView)
            notifyOverlayWindowRemoved()
        } catch (e: Exception) {
            AppLog.d("Error2", e.toString())
        }
    }
}
