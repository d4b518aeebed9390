/*
 * Shows a selectable tile for one CloudType, whose background fades between a normal and a checked
 * drawable. A two-layer TransitionDrawable is set as the background in the constructor. init then
 * stores the type and the listener and picks the icon and text. A release calls check and then
 * hands the view itself to the listener. isChecked decides whether uncheck runs the reverse fade.
 */
package com.obnerio.nfc.management.view

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.obnerio.nfc.management.model.CloudType

import tw.com.syrovel.R

class CloudItemView : LinearLayout{

    /**
     * Layer 0 is the normal background and layer 1 the checked one: startTransition fades toward
     * layer 1 and reverseTransition fades back.
     */
    private val backgroundTransitionDrawable = TransitionDrawable(
        arrayOf(
            ContextCompat.getDrawable(
                context, R.drawable.cloud_item_background
            ), ContextCompat.getDrawable(context, R.drawable.cloud_item_background_checked)
        )
    )
    private var clickListener: ClickListener? = null
    var type: CloudType = CloudType.GoogleDrive
    /**
     * Setting this directly does not change the background; only check and uncheck start a fade.
     */
    var isChecked = false

    interface ClickListener{
        fun onClicked(cloudItemView: CloudItemView)
    }

    /**
     * The two-argument constructor delegates here, so every instance gets the transition
     * background and the inflated layout.
     */
    constructor(context:Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle){
        background = backgroundTransitionDrawable
        View.inflate(context, R.layout.cloud_item_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    /**
     * Until this is called, type holds its default of GoogleDrive, but no icon or text has been
     * loaded.
     */
    fun init(type: CloudType, clickListener:ClickListener){
        this.type = type
        this.clickListener = clickListener
        initControl()
    }

    /**
     * check runs the transition even when the state is unchanged, so a repeated check restarts the
     * fade; uncheck plays the reverse only on a checked item.
     */
    fun check(){
        isChecked = true
        changeState(true)
    }

    fun uncheck(){
        // The state is tested before it is cleared, so the reverse fade runs only when leaving the
        // checked state.
        if (isChecked) changeState(false)
        isChecked = false
    }

    private fun changeState(isChecked: Boolean) {
        // Both directions take 100 ms.
        if (isChecked) backgroundTransitionDrawable.startTransition(100)
        else backgroundTransitionDrawable.reverseTransition(100)
    }

    private fun initControl(){
        val cloudImageView = findViewById<ImageView>(R.id.cloudImageView)
        val cloudTextView = findViewById<TextView>(R.id.cloudTextView)

        when(this.type){
            CloudType.GoogleDrive -> {
                Glide.with(this).load(R.drawable.google_drive_icon).centerInside().into(cloudImageView)
                cloudTextView.setText(R.string.google_drive)
            }
            CloudType.OneDrive ->{
                Glide.with(this).load(R.drawable.one_drive_icon).centerInside().into(cloudImageView)
                cloudTextView.setText(R.string.one_drive)
            }
            CloudType.Local ->{
                Glide.with(this).load(R.drawable.folder_icon).centerInside().into(cloudImageView)
                cloudTextView.setText(R.string.local)
            }
            CloudType.Return ->{
                Glide.with(this).load(R.drawable.return_icon).centerInside().into(cloudImageView)
                cloudTextView.setText(R.string.back)
            }
            // Dropbox loads no icon or text, so the views keep their layout defaults.
            CloudType.Dropbox -> {
            }
        }

    }

    /**
     * Every release counts, even one outside the view's bounds, and other actions are consumed
     * with no effect.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_UP ->{
                check()
                clickListener?.onClicked(this)
            }
        }
        return true
    }
}
