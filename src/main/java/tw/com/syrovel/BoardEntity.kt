package tw.com.syrovel

/**
 * The bulletin board: each entry's time ("yyyy-MM-dd HH:mm"), its type (0 text, 1 image,
 * 2 YouTube), its message (the text, the image address or the video id) and, for text, its colours
 * and text size.
 */
class BoardEntity {
    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
     * defaults for fields the JSON lacks.
     */
    data class BoardInfo(
        val time: String = "",
        val type: Int = 0,
        val message: String = "",
        val backgroundColor: String = "#000000",
        val color: String = "#FFFFFF",
        val size: Int = 14,
    )
}
