/*
 * Suspending login that passes the entered email and password to login1, then reports the result.
 */
package tw.com.syrovel

import android.content.Context
import androidx.compose.runtime.MutableState

class LoginRequest(private val context: Context, private val userViewModel: UserViewModel,
                   private val emailState: MutableState<String>, private val pwdState: MutableState<String>,
                   private val errorState: MutableState<String>) {
    suspend operator fun invoke(){
        login1(context, emailState.value, pwdState.value,"")
        // Success means the shared userData is non-null after login1 returns; it is then stored in
        // the view model and the error text is cleared.
        if(userData!=null) {
            userViewModel.data = userData
            errorState.value = ""
        } else {
            errorState.value = "login error"
        }
    }
}
