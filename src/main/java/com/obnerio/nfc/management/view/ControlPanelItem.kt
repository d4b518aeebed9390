/*
 * An icon button whose background shows a pressed look while touched. The custom constructor
 * inflates the layout, stores the listener and the image resource, and loads the image with Glide.
 * It then sets the normal background, and touch events switch between the pressed and normal
 * drawables.
 */
package com.obnerio.nfc.management.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import tw.com.syrovel.R

class ControlPanelItem : FrameLayout {
    private var imageResId=0
    private var clickListener:ClickListener?=null

    constructor(context:Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    interface ClickListener{
        fun onClicked()
    }

    /**
     * Only this constructor inflates the layout; the XML constructors leave imageResId at 0 and no
     * listener.
     */
    constructor(context:Context, resID:Int, controlPanelItemClickListener: ClickListener):this(context, null){
        View.inflate(context, R.layout.control_panel_item, this)
        this.clickListener = controlPanelItemClickListener
        // This must be set before initControl, which loads this resource into the image view.
        this.imageResId = resID
        this.initControl()
        // This overrides any background that the inflated layout gave this view.
        background = ContextCompat.getDrawable(context, R.drawable.control_panel_item)
    }

    private fun initControl(){
        val controlItemImageView = findViewById<ImageView>(R.id.controlItemImageView)
        Glide.with(this).load(this.imageResId).centerInside().into(controlItemImageView)
    }

    /**
     * Returns true so ACTION_UP follows ACTION_DOWN; ACTION_CANCEL restores the background without
     * a click.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN ->{
                // A new drawable is fetched on every state change instead of being reused.
                background = ContextCompat.getDrawable(context, R.drawable.control_panel_item_pressed)
            }
            MotionEvent.ACTION_UP ->{
                // The click fires on any release, even outside the view's bounds, and comes before
                // the background is restored.
                clickListener?.onClicked()
                background = ContextCompat.getDrawable(context, R.drawable.control_panel_item)

            }
            MotionEvent.ACTION_CANCEL ->{
                background = ContextCompat.getDrawable(context, R.drawable.control_panel_item)
            }
        }
        return true
    }

}
