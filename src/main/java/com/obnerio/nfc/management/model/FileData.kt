/*
 * Describes one listed file by name, ID, source, kind and optional MIME type.
 */
package com.obnerio.nfc.management.model

class FileData
(
    val name: String,
    val fileID: String,
    val cloudType: CloudType,
    val fileType: FileType,
    val mimeType: String? = null
)
