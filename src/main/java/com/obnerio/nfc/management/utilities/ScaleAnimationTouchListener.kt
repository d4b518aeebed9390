package com.obnerio.nfc.management.utilities

import android.view.MotionEvent
import android.view.View

/**
 * Scales the touched view up on press and back on release; with a listener, repeats a callback
 * while held.
 */
class ScaleAnimationTouchListener(private val repeatListener: RepeatListener?=null) : View.OnTouchListener {
    private var isDown = false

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
                    // so the listener must not touch views directly.
                    Thread {
                        Thread.sleep(800)
                        while (isDown) {
                            repeatListener?.onRepeated()
                            Thread.sleep(100)
                        }
                    }.start()
                }


            }

            // ACTION_CANCEL is not handled, so a cancelled press keeps the view scaled and the
            // repeat loop running.
            MotionEvent.ACTION_UP -> {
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
