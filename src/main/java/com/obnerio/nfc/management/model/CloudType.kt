/*
 * Lists the storage sources a file can come from, plus Return.
 */
package com.obnerio.nfc.management.model

enum class CloudType
{
    GoogleDrive,
    OneDrive,
    Dropbox,
    Local,
    Return
}
