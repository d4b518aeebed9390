/*
 * A FrameLayout tile that shows one file's type icon, name and download progress, and turns taps
 * into check or open requests. The constructor taking FileData inflates the layout, stores the
 * listeners and looks up the child views in initControl. The attribute-only constructors just
 * build the two-layer background and the margins. A first tap checks the tile, fading to the
 * checked background and notifying the state listener. A second tap before the timer resets the
 * count asks the action listener to open it.
 */
package com.obnerio.nfc.management.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.obnerio.nfc.management.model.FileData
import com.obnerio.nfc.management.model.FileType
import com.obnerio.nfc.management.utilities.SettingManager

import tw.com.syrovel.R

class FileView : FrameLayout {
    private val TAG = "TextFileView"
    /**
     * Counts ACTION_UP events since the last reset; the timer tick or a completed double tap sets
     * it back to zero.
     */
    private var touchCount = 0
    var isChecked: Boolean = false

    private lateinit var touchTimer: CountDownTimer
    private lateinit var backgroundTransitionDrawable: TransitionDrawable

    var fileData: FileData? = null
        private set
    private var progressTextView: TextView? = null
    private var fileActionListener: FileActionListener? = null
    private var fileStateListener: FileStateListener? = null
    private var downloadProgressPanel: FrameLayout? = null
    private var hProgressBar: ProgressBar? = null

    /**
     * Chains to the attrs constructor first, so the background and layout params exist before
     * inflating. Only this constructor sets fileData and the listeners and finds the child views;
     * tiles built any other way keep null progress views, so setDownloadProgress changes nothing
     * on them.
     */
    constructor(context: Context, fileData: FileData, fileActionListener: FileActionListener, fileStateListener: FileStateListener) : this(context, null) {
        inflate(context, R.layout.file_view, this)

        this.fileData = fileData
        this.fileActionListener = fileActionListener;
        this.fileStateListener = fileStateListener;
        initControl();
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) : super(context, attrs, defStyle) {
        backgroundTransitionDrawable = TransitionDrawable(
                arrayOf(
                        ContextCompat.getDrawable(context, R.drawable.file_background),
                        ContextCompat.getDrawable(context, R.drawable.file_background_checked)
                )
        )
        background = backgroundTransitionDrawable

        val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Each margin is 10 passed through SettingManager.getDpValue and truncated by toInt.
        layoutParams.topMargin = SettingManager.getDpValue(10).toInt();
        layoutParams.leftMargin = SettingManager.getDpValue(10).toInt();
        layoutParams.rightMargin = SettingManager.getDpValue(10).toInt();
        layoutParams.bottomMargin = SettingManager.getDpValue(10).toInt();

        this.layoutParams = layoutParams

        // Resets the tap counter once the first tick after start has passed
        touchTimer = object : CountDownTimer(Long.MAX_VALUE, 800) {
            override fun onTick(millisUntilFinished: Long) {
                // CountDownTimer fires its first onTick right at start, with about Long.MAX_VALUE
                // remaining, so this test fails then. The next tick, about 800 ms later, passes,
                // clears touchCount and stops the timer, so a second tap must land within that
                // window to count as a double tap.
                if (millisUntilFinished <= Long.MAX_VALUE - 800) {
                    touchCount = 0
                    this.cancel()
                }
            }

            override fun onFinish() {

            }
        }
    }

    /**
     * Values below 100 show the progress panel, while 100 or more hide it through finishDownload.
     * Either way the label and bar update: 42 shows "42%" and sets the bar to 42.
     */
    fun setDownloadProgress(value: Int) {
        if(value < 100) {
            downloadProgressPanel?.setVisibility(View.VISIBLE);
        } else {
            finishDownload();
        }
        progressTextView?.setText(value.toString() + "%");
        hProgressBar?.progress = value;
    }



    private fun initControl() {
        val fileImageView = this.findViewById<ImageView>(R.id.fileImageView)

        // Apk, Audio and Other share the generic file icon; a null fileType loads nothing.
        when(fileData?.fileType) {
            FileType.Text -> Glide.with(this).load(R.drawable.text_icon).into(fileImageView)
            FileType.Image ->Glide.with(this).load(R.drawable.image_icon).into(fileImageView)
            FileType.Video -> Glide.with(this).load(R.drawable.video_icon).into(fileImageView)
            FileType.PPT -> Glide.with(this).load(R.drawable.ppt_icon).into(fileImageView)
            FileType.PDF -> Glide.with(this).load(R.drawable.pdf_icon).into(fileImageView)
            FileType.Excel -> Glide.with(this).load(R.drawable.excel_icon).into(fileImageView)
            FileType.Folder -> Glide.with(this).load(R.drawable.folder_icon).into(fileImageView)
            FileType.Apk -> Glide.with(this).load(R.drawable.file_icon).into(fileImageView)
            FileType.Audio -> Glide.with(this).load(R.drawable.file_icon).into(fileImageView)
            FileType.Other -> Glide.with(this).load(R.drawable.file_icon).into(fileImageView)
            else -> {}
        }

        val fileNameTextView = this.findViewById<TextView>(R.id.fileNameTextView)
        fileNameTextView.setText(fileData?.name);

        progressTextView = this.findViewById<TextView>(R.id.progressTextView);
        downloadProgressPanel = this.findViewById<FrameLayout>(R.id.downloadProgressPanel);
        hProgressBar = this.findViewById<ProgressBar>(R.id.hProgressBar);
    }

    /**
     * Clears the Glide request on the icon view so the load is released with the tile.
     */
    fun dispose() {
        val fileImageView = this.findViewById<ImageView>(R.id.fileImageView)
        Glide.with(this).clear(fileImageView)
    }

    fun finishDownload() {
        downloadProgressPanel?.setVisibility(View.GONE);
    }

    private fun check() {
        isChecked = true
        changeState(true)

        // The !! throws if a tap reaches a tile that was created without FileData.
        fileStateListener?.onCheck(fileData!!, this)
    }

    fun unCheck() {
        // Reverses only when the tile is checked, so the reverse fade always follows a forward
        // one.
        if (isChecked) changeState(false)
        isChecked = false
    }

    private fun changeState(isChecked: Boolean) {
        val durationMillis = 100

        if (isChecked) {
            backgroundTransitionDrawable.startTransition(durationMillis)
        } else {
            backgroundTransitionDrawable.reverseTransition(durationMillis)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            touchCount++

            if (touchCount > 1) {
                touchTimer.cancel()
                fileActionListener?.tryOpen(this)
                touchCount = 0
            } else {
                touchTimer.start()
                check()
            }
        }

        // Every event is consumed so the view keeps receiving the whole gesture, though only
        // ACTION_UP is acted on.
        return true
    }

    /**
     * Only tryOpen is called from this view; open takes the FileData rather than the tile.
     */
    interface FileActionListener {
        fun open(fileData: FileData)
        fun tryOpen(fileView: FileView)
    }

    interface FileStateListener {
        fun onCheck(fileData: FileData, fileView: FileView)
    }
}
