/*
 * Shows a not-focusable strip at the top of the screen with a title, and streams an audio clip
 * named by the same message. The view and window parameters are built once in the constructor.
 * open attaches the view only when it is not yet in a window, then starts a new player. close
 * releases the held player and detaches the view; the view's close button also calls it.
 */
package tw.com.syrovel

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@SuppressLint("InflateParams")
class WindowAudio(private val context: Context) {

    private var mView: View
    private var mParams: WindowManager.LayoutParams? = null
    private var layoutInflater: LayoutInflater
    private var mWindowManager: WindowManager

    var mMediaPlayer: MediaPlayer? = null

    lateinit var youtubePlayerView: YouTubePlayerView


    init {
        // The overlay type lets the window sit above other apps. Being not focusable keeps key
        // input with the app underneath.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE , PixelFormat.TRANSLUCENT
            )
        }
        layoutInflater = context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mView = layoutInflater.inflate(R.layout.popup_window_audio, null)
        mView.findViewById<View>(R.id.window_close).setOnClickListener { close() }
        mParams!!.gravity = Gravity.TOP
        mWindowManager = context.getSystemService(Service.WINDOW_SERVICE) as WindowManager
    }

    fun open(msg: String) {
        try {
            // A view with no window token and no parent has not been added yet. Adding it twice
            // would throw, so later calls only update the title and sound.
            if (mView.windowToken == null && mView.parent == null) {
                addOverlayWindow(mWindowManager, mView, mParams)
            }
            val tv = mView.findViewById<TextView>(R.id.titleText)
            tv.text = msg
            // Selection is what lets a marquee-ellipsized TextView scroll a title too long for the
            // strip.
            tv.isSelected = true

            mMediaPlayer = MediaPlayer()
            // The clip address is getMediaUrl() with the message appended unchanged, the same text
            // that is shown as the title.
            mMediaPlayer!!.setDataSource(getMediaUrl() + msg)
            mMediaPlayer!!.isLooping = false
            // The stream buffers in the background, so the calling thread goes on; the clip starts
            // once it is ready.
            mMediaPlayer!!.setOnPreparedListener { it.start() }
            mMediaPlayer!!.prepareAsync() // might take long! (for buffering, etc)
        } catch (e: Exception) {
            AppLog.d("Error1", e.toString())
        }
    }

    fun close() {
        try {
            if (mMediaPlayer != null) {
                // A player whose preparation failed cannot stop; it is released all the same, and
                // the overlay still goes.
                try {
                    mMediaPlayer!!.stop()
                } catch (e: IllegalStateException) {
                    AppLog.d("Error2", e.toString())
                }
                mMediaPlayer!!.release()
                mMediaPlayer = null
            }
            (context.getSystemService(Service.WINDOW_SERVICE) as WindowManager).removeView(mView)
            // This is only reached if removeView succeeded. Closing a window that was never opened
            // throws there, is logged as Error2 and skips the notification.
            notifyOverlayWindowRemoved()
            mView.invalidate()
            (mView.parent as ViewGroup).removeAllViews()
        } catch (e: Exception) {
            AppLog.d("Error2", e.toString())
        }
    }
}
