/*
 * Plain holder for one device snapshot: Android version, MAC addresses, memory and storage figures
 * as text and as numbers, an error message, the app list and internet speed.
 */
package tw.com.syrovel

data class MonitorData(
    var android_version: String,
    var mac: String,
    var mac1: String="",
    var mac2: String="",
    var memTotal:String="",
    var memFree:String="",
    var memUsed:String="",
    var spaceTotal:String="",
    var spaceFree:String="",
    var spaceUsed:String="",
    var memTotalNumber: Long = 0,
    var memFreeNumber: Long = 0,
    var spaceTotalNumber: Long = 0,
    var spaceFreeNumber: Long = 0,
    var errorString:String = "" ,
    var appList:String = "",
    var internetSpeed:String = ""

) {
    /**
     * The no-argument form passes ten empty strings; the numeric fields stay 0 and the rest stay
     * empty.
     */
    constructor() : this("", "","","","","","","","","")
}
