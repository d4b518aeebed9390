package tw.com.syrovel.kiosk

import android.content.Context
import android.content.Intent
import tw.com.syrovel.AppLog
import tw.com.syrovel.MainActivity

/**
 * Keeps the board's screen on the app while it is locked: brings the main screen back to the front.
 */
object KioskGuard {
    fun bringToFront(ctx: Context) {
        // NEW_TASK lets a context that is not an activity start it; REORDER_TO_FRONT raises the
        // existing main screen instead of stacking a second one.
        val intent = Intent(ctx, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        AppLog.i("lock", "bring to front")
        ctx.startActivity(intent)
    }
}
