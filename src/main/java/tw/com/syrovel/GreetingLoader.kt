package tw.com.syrovel

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Handles initializing greeting data when the composable is first displayed.
 * Retrieves MAC addresses and monitor data, and handles errors.
 *
 * @param context The Android context
 * @param macAddress Mutable state for device MAC address
 * @param mac1Address Mutable state for the mac1 address
 * @param mac2Address Mutable state for the mac2 address
 * @param monitorData Mutable state for monitor data
 * @param errorString Mutable state for error messages
 */
class GreetingLoader(
    private val context: Context,
    private val macAddress: MutableState<String>,
    private val mac1Address: MutableState<String>,
    private val mac2Address: MutableState<String>,
    private val monitorData: MutableState<MonitorData>,
    private val errorString: MutableState<String>
) {
    /**
     * Initializes greeting data when the composable is first displayed.
     * Retrieves MAC addresses and monitor data, and handles errors.
     */
    operator fun invoke() {
        // Any failure stops the remaining steps, so fields after the failing one keep their old
        // values while the exception text is shown.
        try {
            macAddress.value = getMacAddr(context)
            // mac1 and mac2 are read after getMacAddr, which they may depend on.
            mac1Address.value = mac1
            mac2Address.value = mac2
            monitorData.value = getData(context)
        } catch (e: Exception) {
            errorString.value = e.toString()
        }
    }
}
