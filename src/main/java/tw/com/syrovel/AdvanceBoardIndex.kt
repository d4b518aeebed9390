/*
 * Advances boardIndex by one, wrapping past the last entry back to 0.
 */
package tw.com.syrovel

fun advanceBoardIndex(userViewModel: UserViewModel){
    if(userViewModel.boardIndex==userViewModel.board.size-1) {
        userViewModel.boardIndex=0
    }else{
        userViewModel.boardIndex++
    }
}
