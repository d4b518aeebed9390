/*
 * Callable that shows the tap-NFC-to-open-cloud-drive hint and sets nfcmode to "cloudDrive", which
 * NfcFieldContent reads to open CloudActivity instead of locking the screen.
 */
package tw.com.syrovel

import android.content.Context

import androidx.compose.runtime.MutableState

class CloudDriveNfcPrompt(
    private val context: Context,
    private val userViewModel: UserViewModel,
    private val nfcHintState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        nfcHintState.value = context.getString(R.string.prompt_tap_nfc_to_open_cloud_drive)
        userViewModel.nfcmode = "cloudDrive"
    }
}
