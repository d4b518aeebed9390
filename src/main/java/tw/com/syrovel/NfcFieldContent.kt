/*
 * Renders a masked single-line text field that takes NFC tag input as text and acts on every
 * change. Each change keeps only digits, stores them in nfcValueState and compares them with the
 * digit-only form of each tag in the global userData nfc list. On the first match it copies that
 * tag's refresh tokens into globals, refreshes them on an IO coroutine and records loginNfcNo. It
 * then either opens CloudActivity or sets lockScreen, chosen by nfcmode, which callers such as
 * CloudDriveNfcPrompt set beforehand.
 */
package tw.com.syrovel

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
internal fun NfcFieldContent(
    focusRequester: FocusRequester,
    nfcValueState: MutableState<String>,
    userViewModel: UserViewModel,
    context: Context,
    nfcHintState: MutableState<String>
) {
    // Keeps only the digits of the scanned tag and matches them against the user's registered cards
    val onNfcValueChange = { it: String ->
        AppLog.i("iptest","nfc changed:"+it)
        val filteredInput = it.replace("[^0-9]".toRegex(), "")
        nfcValueState.value = filteredInput
        if (nfcValueState.value != ""){
            // Set only on a match inside the loop; it decides whether the current iteration acts
            // or logs a miss.
            var hasCard=false
            AppLog.i("lock","nfc value change, nfcValue:"+nfcValueState.value)

            // userData!! throws if no user data is loaded; an empty nfc list means no match and no
            // log.
            for(item in userData!!.data.nfc){
                // Stored tags get the same digit filter, so a stored "04:A1:22" and an input
                // "04A122" both compare as "04122".
                val tempNfcTag=item.nfc.replace("[^0-9]".toRegex(), "")
                if(nfcValueState.value==tempNfcTag){
                    AppLog.i("lock","has card n:"+tempNfcTag+", getNfcTag:"+ nfcValueState.value +"--")
                    hasCard=true
                    google_drive_refresh_token = item.googleRefreshToken
                    one_drive_refresh_token = item.oneDriveRefreshToken
                    // The refresh is not awaited, so the Toast and navigation below run at once;
                    // an empty token skips its refresh.
                    CoroutineScope(Dispatchers.IO).launch {
                        if(google_drive_refresh_token!="") refreshGoogleToken()
                        if(one_drive_refresh_token!="") refreshOneDriveToken()
                    }
                }
                // This runs on every item, so each non-matching stored tag logs a miss until a
                // match breaks the loop.
                if(hasCard){
                    // Any nfcmode other than "cloudDrive" falls through to locking the screen.
                    if(userViewModel.nfcmode=="cloudDrive"){
                        Toast.makeText(
                            context,
                            "Login with NFC Tag: ${nfcValueState.value}",
                            Toast.LENGTH_LONG
                        ).show()
                        loginNfcNo=nfcValueState.value
                        val intent = Intent(context, CloudActivity::class.java)
                        context.startActivity(intent)
                    }else{
                        Toast.makeText(
                            context,
                            "Lock Screen with NFC Tag: ${nfcValueState.value}",
                            Toast.LENGTH_LONG
                        ).show()
                        loginNfcNo=nfcValueState.value
                        userViewModel.lockScreen=true
                    }
                    // Stops at the first matching tag, so a later duplicate never overwrites the
                    // tokens.
                    break
                }else{
                    AppLog.i("lock","no match card ${nfcValueState.value}")
                }
            }
        }
    }

    // The password transformation hides the digits on screen, and the focus requester lets callers
    // move focus here so input lands in this field.
    TextField(
        value = nfcValueState.value,
        onValueChange = onNfcValueChange,
        modifier = Modifier.focusRequester(focusRequester),
        label = { Text("NFC Tag", fontSize = 12.sp) },
        placeholder = { Text(
            nfcHintState.value,
            color = Color.LightGray,
            fontSize = 14.sp
        ) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent
        ),
    )
}
