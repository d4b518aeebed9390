/*
 * Callable that moves boardIndex back by one on the main thread, wrapping from the first board to
 * the last.
 */
package tw.com.syrovel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LockScreenPrevBoard(private val userViewModel: UserViewModel) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch (Dispatchers.Main){
            // For example, with three boards index 0 becomes 2 and index 1 becomes 0.
            if (userViewModel.boardIndex == 0) {
                userViewModel.boardIndex = userViewModel.board.size - 1
            } else {
                userViewModel.boardIndex = userViewModel.boardIndex - 1
            }
        }
    }
}
