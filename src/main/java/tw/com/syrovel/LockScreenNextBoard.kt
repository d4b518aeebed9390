/*
 * Callable that moves the view model's boardIndex forward by one on the main thread, wrapping from
 * the last board back to the first.
 */
package tw.com.syrovel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LockScreenNextBoard(private val userViewModel: UserViewModel) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch(Dispatchers.Main) {
            // For example, with three boards index 2 becomes 0 and index 1 becomes 2.
            if (userViewModel.boardIndex == userViewModel.board.size - 1) {
                userViewModel.boardIndex = 0
            } else {
                userViewModel.boardIndex = userViewModel.boardIndex + 1
            }
        }
    }
}
