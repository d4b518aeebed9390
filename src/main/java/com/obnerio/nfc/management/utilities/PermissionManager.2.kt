package com.obnerio.nfc.management.utilities

/**
 * Request codes share one space in onActivityResult, so each value must stay distinct.
 */
const val GOOGLE_SIGN_IN = 1000
const val REQUEST_PERMISSION = 1
const val REQUEST_OVERLAY = 2
const val REQUEST_SETTING = 3
const val REQUEST_APP_USAGE = 4
