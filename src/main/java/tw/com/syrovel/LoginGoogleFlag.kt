/*
 * Sets the view model's googleLogin flag to true as soon as it is invoked.
 */
package tw.com.syrovel

class LoginGoogleFlag(private val userViewModel: UserViewModel) {
    operator fun invoke() {
        userViewModel.googleLogin = true
    }
}
