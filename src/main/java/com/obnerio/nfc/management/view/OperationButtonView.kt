package com.obnerio.nfc.management.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import tw.com.syrovel.R

/**
 * One of a file panel's buttons (Return, Home, Download, Open): it says its operation, and tells
 * its listener when it is clicked while enabled.
 */
class OperationButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * The order of the constants has no effect on the text; each one maps to its own string below.
     */
    enum class OperationType { Return, Home, Download, Open }

    interface ClickedListener {
        fun onClicked(type: OperationType)
    }

    /**
     * Must be called once after the view is created. Until then the button has no text, background
     * or click handling, and a second call replaces the listener.
     */
    fun init(type: OperationType, l: ClickedListener) {
        text = context.getString(when (type) {
            OperationType.Return -> R.string.back
            OperationType.Home -> R.string.root
            OperationType.Download -> R.string.download
            OperationType.Open -> R.string.open
        })
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.control_panel_item)
        // Nothing reaches the listener while the button is disabled, whatever raised the click.
        setOnClickListener { if (isEnabled) l.onClicked(type) }
    }

    fun setEnable(enable: Boolean) {
        isEnabled = enable
        // A disabled button is drawn at 40% opacity so it reads as unavailable.
        alpha = if (enable) 1f else 0.4f
    }
}
