package tw.com.syrovel.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.runBlocking
import tw.com.syrovel.SelectDeviceAction
import tw.com.syrovel.login1
import tw.com.syrovel.userData
import tw.com.syrovel.userViewModel

/** Logs the test account in and chooses one of its devices, as the Login screen and list would. */
fun chooseDevice(ctx: Context, id: String = "dev-101") {
    // login1 suspends; runBlocking waits for it, so userData is set before the next line reads it.
    runBlocking { login1(ctx, "teacher@school.example", "board-pass-1", "") }
    userViewModel.data = userData
    // Throws if the login left userData null, or if the account has no device with this id.
    SelectDeviceAction(userData!!.data.devices.first { it.id == id }, ctx, userViewModel)()
}

/** Whether the view, or one inside it, is a YouTube player (the board's YouTube entries). */
fun hasPlayer(v: View): Boolean = v is YouTubePlayerView ||
    (v is ViewGroup && (0 until v.childCount).any { hasPlayer(v.getChildAt(it)) })
