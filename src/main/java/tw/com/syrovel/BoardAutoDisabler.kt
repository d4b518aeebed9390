/*
 * Callable that turns boardAuto off by launching the write on the main dispatcher, so it runs
 * later rather than inline.
 */
package tw.com.syrovel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BoardAutoDisabler(private val userViewModel: UserViewModel) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch(Dispatchers.Main) {
            userViewModel.boardAuto = false
        }
    }
}
