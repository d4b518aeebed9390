/*
 * Sorts files into FileType values and builds view intents for local files. getFileType checks the
 * extension of the lowercased name. getFileTypeByMime maps Google Drive MIME types to FileType
 * values and falls back to that extension check for generic, unknown or other types. getFileIntent
 * shares a file through a FileProvider so another app can open it.
 */
package com.obnerio.nfc.management.utilities

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.obnerio.nfc.management.model.FileType
import java.io.File

object FileHelper {

    /**
     * The checks run in order and the first match wins; .docx counts as Text. A name with no dot
     * is taken as a folder, and any other dotted name as Other. For example, notes.md and a.tar.gz
     * are Other, and Photos is a Folder.
     */
    fun getFileType(fileName: String): FileType {
        val name = fileName.lowercase()
        if (name.endsWith(".mpg") || name.endsWith(".mp4") || name.endsWith(".mov"))
            return FileType.Video
        if (name.endsWith(".mp3"))
            return FileType.Audio
        if (name.endsWith(".bmp") || name.endsWith(".gif") || name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg"))
            return FileType.Image
        if (name.endsWith(".txt") || name.endsWith(".html") || name.endsWith(".docx"))
            return FileType.Text
        if (name.endsWith(".apk"))
            return FileType.Apk
        if (name.endsWith(".ppt") || name.endsWith(".pptx"))
            return FileType.PPT
        if (name.endsWith(".pdf"))
            return FileType.PDF
        if (name.endsWith(".xlsx"))
            return FileType.Excel
        if (name.contains("."))
            return FileType.Other
        return FileType.Folder
    }

    fun getFileIntent(file: File, context: Context): Intent {
        val nameLower = file.name.lowercase()
        val intent = Intent(Intent.ACTION_VIEW)
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        val fileUri = FileProvider.getUriForFile(context, "tw.com.monitor1.provider", file)
        // The type follows the name's extension, so a viewer for that kind of file is matched.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(nameLower.substringAfterLast('.', "")) ?: "application/*"
        intent.setDataAndType(fileUri, type)
        // The viewer reads the file through the provider's URI, which needs this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }

    /**
     * Google Docs count as Text, Slides as PPT, Sheets as Excel, and drawings and photos as Image.
     * Generic, unknown and non-Google MIME types fall back to the file name, so image/png with
     * a.png gives Image.
     */
    fun getFileTypeByMime(mimeType: String, fileName: String): FileType {
        return when (mimeType) {
            "application/vnd.google-apps.audio" -> FileType.Audio
            "application/vnd.google-apps.document" -> FileType.Text
            "application/vnd.google-apps.drive-sdk" -> FileType.Other
            "application/vnd.google-apps.drawing" -> FileType.Image
            "application/vnd.google-apps.file" -> getFileType(fileName)
            "application/vnd.google-apps.folder" -> FileType.Folder
            "application/vnd.google-apps.form" -> FileType.Other
            "application/vnd.google-apps.fusiontable" -> FileType.Other
            "application/vnd.google-apps.map" -> FileType.Other
            "application/vnd.google-apps.photo" -> FileType.Image
            "application/vnd.google-apps.presentation" -> FileType.PPT
            "application/vnd.google-apps.script" -> FileType.Other
            "application/vnd.google-apps.shortcut" -> FileType.Other
            "application/vnd.google-apps.site" -> FileType.Other
            "application/vnd.google-apps.spreadsheet" -> FileType.Excel
            "application/vnd.google-apps.unknown" -> getFileType(fileName)
            "application/vnd.google-apps.video" -> FileType.Video
            else -> getFileType(fileName)
        }
    }
}
