/*
 * Shows an image in a full-screen, not-focusable overlay centred on the screen. Picasso loads it
 * from a web address, a path under getMediaUrl(), or a local file. Each open variant attaches the
 * single inflated view if it is not yet in a window, then loads into the same ImageView, so a
 * later call replaces the picture. close detaches the view and is also wired to its close button.
 */
package tw.com.syrovel

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso

import java.io.File

@SuppressLint("InflateParams")
class WindowImage(private val context: Context) {

    private var mView: View
    private var mParams: WindowManager.LayoutParams? = null
    private var layoutInflater: LayoutInflater
    private var mWindowManager: WindowManager

    lateinit var youtubePlayerView: YouTubePlayerView


    init {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE , PixelFormat.TRANSLUCENT
            )
        }
        layoutInflater = context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mView = layoutInflater.inflate(R.layout.popup_window_image, null)
        mView.findViewById<View>(R.id.window_close).setOnClickListener { close() }
        mParams!!.gravity = Gravity.CENTER
        mWindowManager = context.getSystemService(Service.WINDOW_SERVICE) as WindowManager
    }

    fun open(msg: String) {
        try {
            // Attaching is skipped when the view already has a window, so successive images reuse
            // one overlay.
            if (mView.windowToken == null && mView.parent == null) {
                addOverlayWindow(mWindowManager, mView, mParams)
            }

            val iv = mView.findViewById<ImageView>(R.id.image)
            if (msg.startsWith("https://")) {
                Picasso.get().load(msg).into(iv)
            } else {
                Picasso.get().load(getMediaUrl() + msg).into(iv)
            }
        } catch (e: Exception) {
            AppLog.d("Error1", e.toString())
        }
    }

    fun openLocal(msg: String) {
        try {
            if (mView.windowToken == null && mView.parent == null) {
                addOverlayWindow(mWindowManager, mView, mParams)
            }

            val iv = mView.findViewById<ImageView>(R.id.image)
            AppLog.d("iptest", "open local: " + msg)
            // Logging is switched on for Picasso's shared instance, so it stays on for every later
            // load in the process.
            Picasso.get().setLoggingEnabled(true)
            // fit() waits until the ImageView has been measured and decodes the image to its size.
            // centerInside scales the whole picture into it without cropping.
            Picasso.get().load(File(msg)).fit().centerInside().into(iv)
        } catch (e: Exception) {
            AppLog.d("Error1", e.toString())
        }
    }

    fun openLocal(file: File) {
        try {
            if (mView.windowToken == null && mView.parent == null) {
                addOverlayWindow(mWindowManager, mView, mParams)
            }

            val iv = mView.findViewById<ImageView>(R.id.image)
            AppLog.d("iptest", "open local: " + file.absolutePath)
            Picasso.get().setLoggingEnabled(true)
            // This works the same as the path overload, with the File supplied directly.
            Picasso.get().load(file).fit().centerInside().into(iv)
        } catch (e: Exception) {
            AppLog.d("Error1", e.toString())
        }
    }

    fun close() {
        try {
            (context.getSystemService(Service.WINDOW_SERVICE) as WindowManager).removeView(mView)
            // This is only reached when removeView succeeds. Closing an unattached view throws, is
            // logged and skips the notification.
            notifyOverlayWindowRemoved()
            mView.invalidate()
            (mView.parent as ViewGroup).removeAllViews()
        } catch (e: Exception) {
            AppLog.d("Error2", e.toString())
        }
    }

}
