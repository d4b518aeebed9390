package tw.com.syrovel

import android.view.View
import android.view.WindowManager

/**
 * Adds one of the app's overlay windows and counts it, so MainActivity hides other apps'
 * overlays only while none of its own shows.
 */
fun addOverlayWindow(wm: WindowManager, v: View, p: WindowManager.LayoutParams?) {
    // addView comes first, so if it throws, the count is not raised.
    wm.addView(v, p)
    overlayWindowVisibleCount += 1
}

/** Counts an overlay window of the app as gone. */
fun notifyOverlayWindowRemoved() {
    // The guard keeps the count from going below zero when removals are reported more often than
    // adds.
    if (overlayWindowVisibleCount > 0) {
        overlayWindowVisibleCount -= 1
    }
}
