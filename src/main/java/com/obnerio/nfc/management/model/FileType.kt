/*
 * Lists the kinds of file the app tells apart, folders included.
 */
package com.obnerio.nfc.management.model

enum class FileType
{
    Folder,
    Image,
    Video,
    Audio,
    Apk,
    PPT,
    PDF,
    Excel,
    Text,
    Other
}
