package com.obnerio.nfc.management.utilities

import tw.com.syrovel.loginNfcNo

/**
 * Who uses the cloud drive: the login of the cloud-drive screen, its session, and the user whose
 * cache folder the downloads go in (the NFC tag that logged in).
 */
object UserConfig {
    /**
     * Set by the cloud-drive login; null until then.
     */
    var loginID: String? = null
    var sessionToken: String? = null

    /**
     * The NFC login number wins; when it is empty, loginID is used, and "default" when that is
     * null.
     */
    val userUUid: String
        get() = loginNfcNo.ifEmpty { loginID ?: "default" }
}
