/*
 * Shows one installed app as an icon and a label, and reports a tap back with the app's
 * ApplicationInfo. The three-argument constructor inflates the layout, stores the app and the
 * listener, and then fills the views. Glide loads the icon into the image view, and release clears
 * that load.
 */
package com.obnerio.nfc.management.view

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import tw.com.syrovel.R

class AppItemView : LinearLayout{
    private var applicationInfo:ApplicationInfo?=null
    private var clickListener:ClickListener?=null
    private var appImageView: ImageView?=null

    interface ClickListener{
        fun onClicked(applicationInfo: ApplicationInfo)
    }

    fun getApplicationInfo():ApplicationInfo?{
        return this.applicationInfo
    }

    constructor(context:Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)
    /**
     * Only this constructor inflates the layout and sets applicationInfo; the two XML constructors
     * leave both unset.
     */
    constructor(context:Context, applicationInfo: ApplicationInfo, clickListener:ClickListener):this(context, null){
        View.inflate(context, R.layout.app_item_view, this)
        this.applicationInfo = applicationInfo
        this.clickListener = clickListener
        this.initControl()
    }

    private fun initControl(){
        // Without an app there is nothing to show, so the views are left as the layout has them.
        if (this.applicationInfo == null) return
        val icon = applicationInfo!!.loadIcon(context.packageManager)
        appImageView = findViewById(R.id.appImageView)
        Glide.with(this).load(icon).centerInside().into(appImageView!!)
        val appName: CharSequence = applicationInfo!!.loadLabel(context.packageManager)
        findViewById<TextView>(R.id.appNameTextView)?.let {
            it.setText(appName)
        }
    }

    fun release(){
        // appImageView is set only in initControl, so release needs the three-argument constructor
        // to have run.
        Glide.with(this).clear(appImageView!!)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_UP -> {
                // The bounds are in the view's own coordinates: with width 200, a release at x =
                // -5 or x = 210 gives no click.
                if (event.x >= 0 && event.x <= width && event.y >= 0 && event.y <= height) {
                    applicationInfo?.let {
                        clickListener?.onClicked(it)
                    }
                }

            }
        }
        // Consumes every event so ACTION_UP arrives; a click fires only on a release over the
        // view.
        return true
    }



}
