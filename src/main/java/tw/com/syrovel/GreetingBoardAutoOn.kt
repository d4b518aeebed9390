/*
 * Callable that sets the view model's boardAuto flag to true.
 */
package tw.com.syrovel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GreetingBoardAutoOn(private val userViewModel: UserViewModel) : () -> Unit {
    override fun invoke() {
        // The write is queued onto the main thread, so the flag changes after invoke returns.
        GlobalScope.launch(Dispatchers.Main) {
            userViewModel.boardAuto = true
        }
    }
}
