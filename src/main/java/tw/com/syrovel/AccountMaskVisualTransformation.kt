/*
 * Masks account-like text for display: the transformation passes the field's text through
 * maskAccount, which keeps a few edge characters, stars the rest and keeps the length.
 */
package tw.com.syrovel

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class AccountMaskVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val result = text.text.maskAccount()
        // The identity offset mapping only works because maskAccount returns a string of the same
        // length as its input.
        return TransformedText(AnnotatedString(result), OffsetMapping.Identity)
    }
}

/**
 * 號碼遮罩
 *
 * @receiver 要遮罩的字串
 * @return 遮罩後的字串
 */
fun String.maskAccount() : String {
    var rtnString = ""
    if(this.isEmpty()) return rtnString
    val len = this.length
    if(len > 1){
        rtnString = when (len){
            2 -> { // 兩數
                "${this[0]}*"
            }
            in 3..5 -> {// 3~5數
                // For example, 4 characters keep the first and last with two stars between.
                this[0].toString() + "*".repeat(len - 2) + this[len - 1]
            }
            else -> {// 6位數以上
                // For example, 8 characters keep the first two and last two with four stars
                // between.
                this.substring(0,2) + "*".repeat(len - 4) + this.substring(len-2)
            }
        }
    }else{
        rtnString = "*"
    }
    return rtnString
}
