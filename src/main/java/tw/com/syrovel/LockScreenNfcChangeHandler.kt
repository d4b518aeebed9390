/*
 * Handles a new NFC reading on the lock screen. It stores the cleaned tag in the shared nfcValue
 * state and compares it with every card in the shared userData's nfc list. On a match, it unlocks
 * the screen unless the view model's nfcmode is cloudDrive.
 */
package tw.com.syrovel

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

class LockScreenNfcChangeHandler(
    private val nfcValue: MutableState<String>,
    private val userViewModel: UserViewModel,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        AppLog.i("lock", "nfc changed:$it")
        // keep only the digits of the tag id
        nfcValue.value = it.replace("[^0-9]".toRegex(), "")
        // A tag with no digits, such as "AB:CD", becomes empty and is ignored.
        if (nfcValue.value!="") {
            AppLog.i("lock", "nfc value change, nfcValue:${nfcValue.value}")
            val nfc = userData!!.data.nfc
            var match = false
            for (i in nfc) {
                    // Each card is matched on its own.
                    match = false
                    // Both sides are reduced to digits, so stored "04-13-22" matches tag
                    // "04:13:22" as "041322".
                    if ((i.nfc.replace("[^0-9]".toRegex(), "")) == (nfcValue.value)) {
                        AppLog.i(
                            "lock",
                            "has card n:${(i.nfc.replace("[^0-9]".toRegex(), ""))}, getNfcTag:${
                                nfcValue.value
                            }--"
                        )
                        match = true
                    }
                    if (match) {
                        // In cloudDrive mode a match is only logged. Otherwise the digits go into
                        // loginNfcNo and lockScreen is cleared.
                        if (userViewModel.nfcmode != "cloudDrive") {
                            Toast.makeText(
                                context,
                                "Lock Screen with NFC Tag: " + nfcValue.value,
                                Toast.LENGTH_LONG
                            ).show()
                            loginNfcNo = nfcValue.value
                            userViewModel.lockScreen = false
                        }
                    } else {
                        // This is logged once for each stored card that differs, even when another
                        // card matches.
                        AppLog.i("lock", "no match card ${nfcValue.value}")
                    }
            }
        }
    }
}
