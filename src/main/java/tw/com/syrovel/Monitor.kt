/*
 * Collects a snapshot of the device for monitoring: memory figures from ActivityManager, storage
 * figures from StatFs on the app's files directory, and the installed package list from
 * PackageManager. Each size goes into MonitorData twice, once as a readable string from Formatter
 * and once as a raw byte count.
 */
package tw.com.syrovel

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.StatFs
import android.text.format.Formatter

/** The board's monitor data: its Android version, addresses, memory, storage and apps. */
fun getData(ctx: Context): MonitorData {
    val memory = ActivityManager.MemoryInfo()
    (ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
    // Storage is measured on the volume that holds the app's private files directory.
    val stat = StatFs(ctx.filesDir.absolutePath)
    val spaceTotal = stat.totalBytes
    val spaceFree = stat.availableBytes
    // Flag 0 asks for no extra package details, and the names are joined with bare commas, such as
    // "a.b,c.d".
    val apps = ctx.packageManager.getInstalledPackages(0).joinToString(",") { it.packageName }
    // Each "used" value is total minus available, so 4 GB total with 1.5 GB available gives 2.5
    // GB.
    return MonitorData(
        android_version = Build.VERSION.RELEASE,
        mac = getMacAddr(ctx),
        mac1 = mac1,
        mac2 = mac2,
        memTotal = Formatter.formatFileSize(ctx, memory.totalMem),
        memFree = Formatter.formatFileSize(ctx, memory.availMem),
        memUsed = Formatter.formatFileSize(ctx, memory.totalMem - memory.availMem),
        spaceTotal = Formatter.formatFileSize(ctx, spaceTotal),
        spaceFree = Formatter.formatFileSize(ctx, spaceFree),
        spaceUsed = Formatter.formatFileSize(ctx, spaceTotal - spaceFree),
        memTotalNumber = memory.totalMem,
        memFreeNumber = memory.availMem,
        spaceTotalNumber = spaceTotal,
        spaceFreeNumber = spaceFree,
        appList = apps,
    )
}
