/*
 * Player listener that loads the video it was built with from time 0 once the YouTube player
 * reports ready.
 */
package tw.com.syrovel

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class LiveTvVideoListener(private val videoId: String) : AbstractYouTubePlayerListener() {
    override fun onReady(player: YouTubePlayer) {
        player.loadVideo(videoId, 0f)
    }
}
