/*
 * Waits three seconds, then blanks a non-empty NFC value; an already empty value returns at once.
 */
package tw.com.syrovel

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

suspend fun clearNfcValueAfterDelay(nfcValueState: MutableState<String>) {
    if(nfcValueState.value.length>0){
        delay(3000)
        nfcValueState.value = ""
    }
}
