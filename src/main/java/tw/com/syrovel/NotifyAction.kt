/*
 * Sends a message to each lineBot lineId, then each whatsapp number, in the global userData; null
 * lists are skipped.
 */
package tw.com.syrovel

class NotifyAction {
    suspend operator fun invoke() {
        AppLog.i(TAG, "send line : ${userData!!.data}")
        userData!!.data.lineBot?.forEach {
            sendLineBot(it.lineId)
        }
        userData!!.data.whatsapp?.forEach {
            sendWhatsapp(it.no)
        }
    }
}
