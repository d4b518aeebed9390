/*
 * Runs a top-of-screen overlay that either plays a bundled video with playback controls or shows a
 * styled message and speaks it. Both entry points attach the shared view once and afterwards only
 * change its content. openWithVoice styles the title from msg2 at once, then hands speech
 * generation and player preparation to a coroutine. A counter, bumped by each request and by close
 * and checked under this object's lock, decides whether a prepared player is kept. close stops the
 * held player, invalidates pending ones and detaches the view.
 */
package tw.com.syrovel

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

@SuppressLint("InflateParams")
class WindowEr(private val context: Context) {

    private var mView: View
    private var mParams: WindowManager.LayoutParams? = null
    private var layoutInflater: LayoutInflater
    private var mWindowManager: WindowManager

    /**
     * This only ever holds a player that has been prepared and started, which is why close can
     * call stop on it without a guard.
     */
    var mMediaPlayer: MediaPlayer? = null
    // Counts the speech requests and closes; only the latest request's speech may play.
    private val voiceCount = AtomicInteger()

    lateinit var youtubePlayerView: YouTubePlayerView


    init {
        // The overlay floats above other apps without taking key focus.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE , PixelFormat.TRANSLUCENT
            )
        }
        layoutInflater = context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mView = layoutInflater.inflate(tw.com.syrovel.R.layout.popup_window_er, null)
        mView.findViewById<View>(tw.com.syrovel.R.id.window_close).setOnClickListener { close() }
        mParams!!.gravity = Gravity.TOP
        mWindowManager = context.getSystemService(Service.WINDOW_SERVICE) as WindowManager
    }

    fun open(msg: String, msg2: String) {
        AppLog.i(TAG, "video play")
        try {
            // The view is added only once; later calls just replace what it shows.
            if (mView.windowToken == null && mView.parent == null) {
                addOverlayWindow(mWindowManager, mView, mParams)
            }

            val tv = mView.findViewById<VideoView>(tw.com.syrovel.R.id.videoView)
            val uri = Uri.parse("android.resource://tw.com.monitor1/" + R.raw.dhmsign1)
            tv.setVideoURI(uri)
            // Restart and loop the video once it reaches the end
            tv.setOnCompletionListener {
                it.start()
                it.isLooping = true
            }
            // The controller is anchored to the video so its play and pause bar appears over it.
            val mediaControler = MediaController(context)
            mediaControler.setAnchorView(tv)
            tv.setMediaController(mediaControler)
            tv.start()
            AppLog.i(TAG, "video play:" + uri)
        } catch (e: Exception) {
            AppLog.d("Error1", e.toString())
        }
    }

    fun openWithVoice(msg: String, msg2: String) {
        try {
            if (mView.windowToken == null && mView.parent == null) {
                addOverlayWindow(mWindowManager, mView, mParams)
            }

            val tv = mView.findViewById<TextView>(tw.com.syrovel.R.id.titleText)
            tv.text = msg
            // msg2 holds "<text size>-<text color>-<background color>"
            var ss = msg2.split("-")
            // Example: "24-FFFFFF-000000" gives 24sp white text on a black strip. A missing part,
            // a non-numeric size or bad hex throws here and is logged. The method then stops
            // before any speech starts, and styling already applied stays.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ss[0].toFloat())
            tv.setTextColor(Color.parseColor("#" + ss[1]))
            val fl = mView.findViewById<LinearLayout>(tw.com.syrovel.R.id.window_layout)
            fl.setBackgroundColor(Color.parseColor("#" + ss[2]))
            tv.isSelected = true

            // Speech generation and prepare() block, so they run on the IO dispatcher, with their
            // own catch. The player field is only touched under this window's lock.
            val voice = voiceCount.incrementAndGet()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The qualified this matters: inside launch, plain this is the coroutine
                    // scope, so only this@WindowEr shares close()'s monitor. Any player from an
                    // earlier request is stopped before the new speech is generated.
                    synchronized(this@WindowEr) {
                        if (mMediaPlayer != null) {
                            mMediaPlayer!!.stop()
                            mMediaPlayer!!.release()
                            mMediaPlayer = null
                            AppLog.i(TAG, "media player stop")
                        }
                    }
                    // Failures from here on are caught only by the inner handler, because the
                    // caller has already returned when they occur.
                    val tts = generateTts(msg)
                    AppLog.i("tts", "get tts "+tts)
                    val player = MediaPlayer()
                    player.setDataSource(tts)
                    player.prepare() // might take long! (for buffering, etc)
                    player.isLooping = false
                    player.setVolume(1F, 1F)
                    synchronized(this@WindowEr) {
                        // A later request or a close while this one was prepared drops it.
                        if (voice != voiceCount.get()) {
                            player.release()
                        } else {
                            mMediaPlayer = player
                            player.start()
                        }
                    }
                } catch (e: Exception) {
                    AppLog.d("Error1", e.toString())
                }
            }
        } catch (e: Exception) {
            AppLog.d("Error1", e.toString())
        }
    }

    fun close() {
        try {
            // A speech still being prepared is dropped once ready, and a playing one is stopped.
            synchronized(this) {
                // Bumping the counter under the same lock as the coroutines' check means a speech
                // still being prepared always sees a newer value and is released.
                voiceCount.incrementAndGet()
                if (mMediaPlayer != null) {
                    AppLog.i(TAG, "media player stop")
                    mMediaPlayer!!.stop()
                    mMediaPlayer!!.release()
                    mMediaPlayer = null
                } else {
                    AppLog.i(TAG, "media player is null")
                }
            }
            (context.getSystemService(Service.WINDOW_SERVICE) as WindowManager).removeView(mView)
            // This is skipped when removeView throws, as it does for a view that is not attached.
            notifyOverlayWindowRemoved()
            mView.invalidate()
            (mView.parent as ViewGroup).removeAllViews()
        } catch (e: Exception) {
            AppLog.d("Error2", e.toString())
        }
    }

}
