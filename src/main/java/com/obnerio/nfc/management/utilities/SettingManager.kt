package com.obnerio.nfc.management.utilities

/**
 * The leading slash suggests these are appended to a directory path.
 */
const val LOGIN_FILE_NAME = "/prk.dat"
const val SETTING_FILE_NAME = "/settings.txt"
const val LAST_LOGIN_ID_HEADER = "last_login_id"

const val AUTO_START_HEADER = "auto_start"
