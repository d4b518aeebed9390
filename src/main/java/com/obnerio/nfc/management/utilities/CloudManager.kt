/*
 * Builds local cache paths and remote request URLs for Google Drive, OneDrive and the app's own
 * API. Each provider's cache folder sits under SettingManager's external cache path, keyed by
 * UserConfig.userUUid, and is created on demand. A file path adds a checked file name, and
 * Google-format files get the extension of the format the export URLs request. Drive and Graph
 * list URLs carry the folder and ask for 50 items per page.
 */
package com.obnerio.nfc.management.utilities

import android.content.Context
import android.net.Uri
import com.android.volley.DefaultRetryPolicy
import com.obnerio.nfc.management.model.FileData
import java.io.File
import tw.com.syrovel.R

object CloudManager {
    val apiUrl = "https://cloud-api.example"
    /**
     * Volley gets a 3000 ms first timeout and 2 retries, and the backoff multiplier of 1 doubles
     * the timeout on each retry, giving 3000, 6000 and 12000 ms.
     */
    val retryPolicy = DefaultRetryPolicy(3000, 2, 1F)

    /**
     * SettingManager is set up first when needed, before its cache path is read. Missing parent
     * folders are created too, and the path is returned even if mkdirs fails.
     */
    fun getGoogleDriveExternalPackagePath(context: Context): String {
        if (!SettingManager.isInitialized())
            SettingManager.init(context)

        val path = SettingManager.getExternalCachePath(context) + "/google/" + UserConfig.userUUid
        val folder = File(path)
        if (!folder.exists())
            folder.mkdirs()
        return path
    }

    /**
     * Same as the Google folder, but under /onedrive/.
     */
    fun getOneDriveExternalPackagePath(context: Context): String {

        if (!SettingManager.isInitialized())
            SettingManager.init(context)

        val path = SettingManager.getExternalCachePath(context) + "/onedrive/" + UserConfig.userUUid
        val folder = File(path)
        if (!folder.exists())
            folder.mkdirs()
        return path
    }

    /**
     * Google documents, presentations, spreadsheets and drawings get their export extension, and
     * other types keep their name as is. For example, a document named Report becomes Report.pdf.
     */
    fun getGoogleFilePath(context: Context, fileData: FileData): String {
        var fileName = ""
        with(fileData) {
            fileName = name
            // Google formats are stored under the extension of their export format
            when (mimeType) {
                "application/vnd.google-apps.document" -> {
                    fileName += ".pdf"
                }
                "application/vnd.google-apps.presentation" -> {
                    fileName += ".pptx"
                }
                "application/vnd.google-apps.spreadsheet" -> {
                    fileName += ".xlsx"
                }
                "application/vnd.google-apps.drawing" -> {
                    fileName += ".jpg"
                }
            }
        }
        return resolveInFolder(getGoogleDriveExternalPackagePath(context), fileName)
    }

    fun getOneDriveFilePath(context: Context, fileData: FileData): String {
        return resolveInFolder(getOneDriveExternalPackagePath(context), fileData.name)
    }

    /**
     * Throws IllegalArgumentException unless the canonical target lies strictly inside the
     * canonical base. So ../x is rejected, and so is an empty name, which resolves to the base
     * itself. The returned string joins the uncanonicalized basePath and name.
     */
    private fun resolveInFolder(basePath: String, fileName: String): String {
        val base = File(basePath).canonicalFile
        val target = File(base, fileName).canonicalFile
        require(target.path.startsWith(base.path + File.separator)) { "Invalid file name: $fileName" }
        return "$basePath/$fileName"
    }

    // Account
    fun getLoginUrl(): String = "$apiUrl/AuthManagement/Login"
    fun getDeviceLoginUrl(): String = "$apiUrl/DeviceUsage/Login"
    fun getDeviceLogoutUrl(): String = "$apiUrl/DeviceUsage/Logout"
    fun getLoginWithNFCUrl(): String = "$apiUrl/AuthManagement/LoginByTagNumber"

    fun getConfigUrl(): String = "$apiUrl/HardwareConfig/GetAppConfigByEmail"
    fun getAccountUrl(): String = "$apiUrl/Account/GetAccount"

    fun getUpdateDeviceUrl(): String = "$apiUrl/AppUsage/UpdateDevice"

    // OneDrive
    fun getOneDriveAccessTokenUrl(): String = "$apiUrl/OneDriveUser/GetAccessTokenForAndroid"

    /**
     * Returns pageToken unchanged as the URL to fetch.
     */
    fun getOneDriveListUrl(context: Context, pageToken: String, folderID: String? = null): String {
        return pageToken
    }

    /**
     * Empty or null folderID lists the drive root; otherwise folderID is used as a path under
     * root, URL-encoded except for its slashes. Pages hold up to 50 items.
     */
    fun getOneDriveListUrl(folderID: String? = null): String {
        // For example, folderID Docs/My Files gives root:/Docs/My%20Files:/children.
        return if (folderID == null || folderID.isEmpty())
            "https://graph.microsoft.com/v1.0/me/drive/root/children?\$top=50"
        else
            "https://graph.microsoft.com/v1.0/me/drive/root:/${Uri.encode(folderID, "/")}:/children?\$top=50"
    }

    fun getOneDriveDownloadUrl(itemID: String): String {
        return "https://graph.microsoft.com/v1.0/me/drive/items/$itemID/content"
    }

    // Google Drive
    fun getGoogleDriveAccessTokenUrl(): String = "$apiUrl/GoogleUser/GetAccessTokenForAndroid"

    /**
     * A null or empty folderID falls back to root. The q filter decodes to 'folder' in parents,
     * which limits results to that folder's direct children.
     */
    fun getGoogleListUrl(context: Context, folderID: String? = "root"): String {
        val apiKey = context.getString(R.string.google_drive_api_key)
        var url = "https://www.googleapis.com/drive/v3/files?key=$apiKey&" + getGoogleListParameter()

        var folder = "root"
        if (folderID != null && !folderID.isEmpty())
            folder = folderID

        if (folder != ""){
            url += "&q=%27$folder%27%20in%20parents"
        }
        return url
    }

    /**
     * Same as getGoogleListUrl, with pageToken appended unencoded to fetch the next page.
     */
    fun getGoogleListPageUrl(context: Context, pageToken: String, folderID: String? = "root"): String {
        val apiKey = context.getString(R.string.google_drive_api_key)
        var url = "https://www.googleapis.com/drive/v3/files?key=$apiKey&" + getGoogleListParameter() + "&pageToken=${pageToken}"

        var folder = "root"
        if (folderID != null && !folderID.isEmpty())
            folder = folderID

        if (folder != ""){
            url += "&q=%27$folder%27%20in%20parents"
        }
        return url
    }

    /**
     * Asks for the user's own files, folders first, then the newest modified, then by name, at 50
     * per page.
     */
    fun getGoogleListParameter():String{
        return "corpus=user&orderBy=folder%2CmodifiedTime%20desc%2Cname&pageSize=50"
    }

    /**
     * alt=media returns the raw bytes of a stored file, while Google-format files need the export
     * URLs below.
     */
    fun getGoogleDownloadUrl(context: Context, fileID: String): String {
        val apiKey = context.getString(R.string.google_drive_api_key)
        return "https://www.googleapis.com/drive/v3/files/$fileID?alt=media"
    }

    /**
     * The export types match the extensions getGoogleFilePath adds: PDF for documents, then .xlsx,
     * .pptx and .jpg in the next three.
     */
    fun getGoogleExportPDF(context: Context,fileID: String): String{
        return "https://www.googleapis.com/drive/v3/files/$fileID/export?mimeType=application/pdf"
    }

    fun getGoogleExportExcel(context: Context,fileID: String): String{
        return "https://www.googleapis.com/drive/v3/files/$fileID/export?mimeType=application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    }

    fun getGoogleExportPresentation(context: Context,fileID: String): String{
        return "https://www.googleapis.com/drive/v3/files/$fileID/export?mimeType=application/vnd.openxmlformats-officedocument.presentationml.presentation"
    }

    fun getGoogleExportImage(context: Context,fileID: String): String{
        return "https://www.googleapis.com/drive/v3/files/$fileID/export?mimeType=image/jpeg"
    }
}
