package tw.com.syrovel

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The server's answer for a seal reader: where it is, its bulletin board and its directory. */
data class LocatorInfo(
    val locator: String = "",
    val board: List<BoardEntity.BoardInfo> = emptyList(),
    val directory: String = "",
)

/**
 * Asks the server for a seal reader's locator (the uuid as the reader gives it, after "uuid=").
 * On the main thread, a found one goes to onSuccess with its board, which is then shown from its
 * first entry; a refusal gives onError the server's message, and a failure its own.
 */
fun UserViewModel.getLocator(
    uuid: String,
    onSuccess: (locator: String, board: List<BoardEntity.BoardInfo>, directory: String) -> Unit,
    onError: (message: String) -> Unit,
) {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            val response = fetchLocator(uuid)
            if (response.isSuccessful) {
                val info = Gson().fromJson(response.body()?.string(), LocatorInfo::class.java)
                boardIndex = 0
                boardTimer = boardRotateMaxSecond
                onSuccess(info.locator, info.board, info.directory)
            } else {
                val answer = Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
                onError(answer?.get("message")?.asString ?: "locator: ${response.code()}")
            }
        } catch (e: Exception) {
            onError(e.toString())
        }
    }
}
