/*
 * Sets the view model's ntpcLogin flag to true as soon as it is invoked.
 */
package tw.com.syrovel

class LoginNtpcFlag(private val userViewModel: UserViewModel) {
    operator fun invoke() {
        userViewModel.ntpcLogin = true
    }
}
