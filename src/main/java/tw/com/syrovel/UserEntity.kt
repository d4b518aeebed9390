/*
 * Plain data holders nested in UserEntity with no behaviour or shared state: a UserInfo pairs a
 * token with a UserInfoDetail, which holds arrays of device, NFC, LINE bot and WhatsApp entries,
 * and each DeviceDetail holds its own schedule records.
 */
package tw.com.syrovel

class UserEntity {
    data class UserInfo(
        val data: UserInfoDetail,
        val token: String,
    )

    /**
     * Because the array properties are plain Arrays, the generated equals and hashCode compare
     * them by reference, so two instances with equal array contents are unequal unless they share
     * the same arrays.
     */
    data class UserInfoDetail(
        val message: String,
        val username: String,
        val isNtpc: Boolean = false,
        val googleRefreshToken: String = "",
        val oneDriveRefreshToken: String = "",
        val firebaseConfig: FirebaseConfigDetail? = null,
        var devices: Array<DeviceDetail>,
        var nfc: Array<NfcDetail>,
        var lineBot: Array<LineBotDetail>,
        var whatsapp: Array<WhatsappDetail>,
    )

    data class FirebaseConfigDetail(
        val apiKey: String = "",
        val appId: String = "",
        val projectId: String = "",
        val storageBucket: String = "",
        val messagingSenderId: String = "",
    )

    data class NfcDetail(
        var nfc: String = "",
        val googleRefreshToken: String = "",
        val oneDriveRefreshToken: String = "",
    )

    data class LineBotDetail(
        var lineId: String = "",
    )

    data class WhatsappDetail(
        var no: String = "",
    )


    /**
     * The same reference comparison applies to scheduleRecord here.
     */
    data class DeviceDetail(
        var id: String = "",
        var name: String = "",
        var schoolName: String = "",
        var className: String = "",
        var onlineTimeTotal: Long = 0,
        var status: Int = 0,
        var period: Int = 0,
        var scheduleRecord: Array<ScheduleRecordDetail>,
        var servicePeriodTimeFrame: String? = null,
    )

    data class ScheduleRecordDetail(
        var type: String = "",
        var msg: String = "",
        var msg2: String = "",
        var time: String = "",
    )
}
