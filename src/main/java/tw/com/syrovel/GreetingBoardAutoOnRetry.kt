/*
 * Callable that sets the view model's boardAuto flag to true.
 */
package tw.com.syrovel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GreetingBoardAutoOnRetry(private val userViewModel: UserViewModel) : () -> Unit {
    override fun invoke() {
        // The write is queued onto the main thread, so it lands after invoke returns.
        GlobalScope.launch(Dispatchers.Main) {
            userViewModel.boardAuto = true
        }
    }
}
