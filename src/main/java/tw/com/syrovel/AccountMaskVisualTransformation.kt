package tw.com.syrovel

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the account through maskAccount while the stored text stays unchanged.
 */
class AccountMaskVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val result = text.text.maskAccount()
        // Identity mapping keeps cursor offsets one-to-one with the original text.
        return TransformedText(AnnotatedString(result), OffsetMapping.Identity)
    }
}
