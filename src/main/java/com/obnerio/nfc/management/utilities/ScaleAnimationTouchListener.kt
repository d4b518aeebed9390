package com.obnerio.nfc.management.utilities

import android.view.MotionEvent
import android.view.View

/**
 * Scales the touched view up on press and back on release; with a listener, repeats a callback
 * while held.
 */
class ScaleAnimationTouchListener(private val repeatListener: RepeatListener?=null) : View.OnTouchListener {
    private var isDown = false
    private var pressCount = 0

    interface RepeatListener {
        fun onRepeated()
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                isDown = true
                view!!.animate().apply{
                    scaleX(1.25f)
                    scaleY(1.25f)
                    duration = 100
                }.start()

                // Keep firing the repeat callback while the view stays pressed
                if (repeatListener != null) {
                    // Fires onRepeated every 100 ms after an 800 ms hold, on a background thread,
                    // so the listener must not touch views directly. A later press ends this
                    // press's loop and starts its own.
                    val press = ++pressCount
                    Thread {
                        Thread.sleep(800)
                        while (isDown && press == pressCount) {
                            repeatListener?.onRepeated()
                            Thread.sleep(100)
                        }
                    }.start()
                }


            }

            // A cancelled press, such as a scroll that the parent takes over, ends like a release.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDown = false
                view!!.animate().apply{
                    scaleX(1.0f)
                    scaleY(1.0f)
                    duration = 100
                }.start()

            }


        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false
    }
}
