package com.obnerio.nfc.management.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A spinning wheel over a dimmed panel, shown while a cloud drive is busy. */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        // Alpha 0x80 of 0xFF is about half-transparent black, which dims the panel below.
        setBackgroundColor(Color.argb(0x80, 0, 0, 0))
        // Being clickable, the overlay takes touches itself, so the views underneath get none
        // while it shows.
        isClickable = true
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
