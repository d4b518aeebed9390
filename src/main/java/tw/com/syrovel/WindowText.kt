/*
 * Shows a full-width overlay strip from popup_window_text, pinned to the top and never taking
 * focus. open attaches the view only when it is not already attached and then sets the title and
 * message, so a second open only refreshes the text. close detaches the view and lowers the app's
 * overlay count. Both methods catch and log any exception.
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
import android.widget.TextView

/**
 * Floating overlay banner at the top of the screen with a scrolling title and a message.
 */
@SuppressLint("InflateParams")
class WindowText(private val context: Context) {
    private val mWindowManager = context.getSystemService(Service.WINDOW_SERVICE) as WindowManager
    private val mView: View = (context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.popup_window_text, null)
    /**
     * FLAG_NOT_FOCUSABLE leaves key input with the window behind. An application-overlay window
     * needs the draw-over-other-apps permission.
     */
    private val mParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP }

    init {
        mView.findViewById<View>(R.id.window_close).setOnClickListener { close() }
    }

    fun open(msg: String, msg2: String) {
        try {
            // WindowManager throws if the same view is added twice, so the view is added only when
            // it has neither a window token nor a parent.
            if (mView.windowToken == null && mView.parent == null) {
                addOverlayWindow(mWindowManager, mView, mParams)
            }
            val title = mView.findViewById<TextView>(R.id.titleText)
            title.text = msg
            // A marquee TextView scrolls only while it is selected.
            title.isSelected = true
            mView.findViewById<TextView>(R.id.messageText).text = msg2
        } catch (e: Exception) {
            AppLog.d("Error1", e.toString())
        }
    }

    fun close() {
        try {
            // If the view is not attached, removeView throws and the count is left unchanged.
            mWindowManager.removeView(mView)
            notifyOverlayWindowRemoved()
        } catch (e: Exception) {
            AppLog.d("Error2", e.toString())
        }
    }
}
