package tw.com.syrovel

/**
 * Looks up a seal reader's uuid among the account's registered NFC tags: a registered one is
 * handed on with the board and the directory it opens; any other gets an error message.
 */
fun UserViewModel.getLocator(
    uuid: String,
    onSuccess: (locator: String, board: List<BoardEntity.BoardInfo>, directory: String) -> Unit,
    onError: (message: String) -> Unit,
) {
    val id = uuid.removePrefix("uuid=")
    val registered = data?.data?.nfc?.any { it.nfc.equals(id, ignoreCase = true) } == true
    if (registered) {
        onSuccess(id, board, directory)
    } else {
        onError("Unknown card: $id")
    }
}
