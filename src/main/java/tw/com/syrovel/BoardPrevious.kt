/*
 * Callable that steps boardIndex back by one on the main dispatcher, wrapping from 0 to the last
 * entry, so with three entries index 0 becomes 2.
 */
package tw.com.syrovel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BoardPrevious(private val userViewModel: UserViewModel) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch(Dispatchers.Main) {
            if(userViewModel.boardIndex==0) {
                userViewModel.boardIndex=userViewModel.board.size-1
            }else{
                userViewModel.boardIndex--
            }
        }
    }
}
