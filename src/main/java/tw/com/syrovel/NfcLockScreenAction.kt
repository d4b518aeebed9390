/*
 * Puts the app into lock-screen NFC mode by showing the tap-to-lock prompt in nfcHint and setting
 * userViewModel.nfcmode to "lockScreen".
 */
package tw.com.syrovel

import android.content.Context
import androidx.compose.runtime.MutableState

class NfcLockScreenAction(
    private val context: Context,
    private val userViewModel: UserViewModel,
    private val nfcHint: MutableState<String>
) {
    operator fun invoke() {
        nfcHint.value = context.getString(R.string.prompt_tap_nfc_to_lock_screen)
        userViewModel.nfcmode = "lockScreen"
    }
}
