package standin

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.rp.mdm.IRPMDMInterface
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import xbh.platform.middleware.IMiddleWareAidlInterface

/**
 * The host's part of a run or test: puts a stand-in board in place and serves it the way the board
 * does, the middleware and MDM services by their intents and the DMS device-id provider. The board
 * stays for the whole process, as a device does, since the SDK keeps its connections in statics.
 */
object BoardHost {
    fun install(app: Application): StandInBoard {
        // Reuses the board already in place, so the identity is put only on the first install and
        // values put later persist across tests.
        val board = StandInBoard.current() ?: StandInBoard.install().apply {
            // What this board is: its identity, as its firmware reports it.
            put("FirmwareVersion", "XBH-STANDIN-1.0")
            put("CurrentModelName", "XBH-86STANDIN")
            put("CurrentBuildTime", "2025-01-01 00:00:00")
            // The id its DMS binding app serves (DmsDeviceIdProvider).
            put("DeviceId", "DMS-STANDIN-0001")
        }
        val shadow = shadowOf(app)
        // Binding this intent yields the board's binder for the middleware interface; the MDM
        // binding below works the same way.
        shadow.setComponentNameAndServiceForBindServiceForIntent(
            Intent("xbh.platform.middleware.MiddleWareService").setPackage("xbh.platform.middleware"),
            ComponentName("xbh.platform.middleware", "xbh.platform.middleware.MiddleWareService"),
            board.binder(IMiddleWareAidlInterface::class.java),
        )
        shadow.setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.rp.mdm.service").setPackage("com.rp.mdm"),
            ComponentName("com.rp.mdm", "com.rp.mdm.service.MDMService"),
            board.binder(IRPMDMInterface::class.java),
        )
        Robolectric.setupContentProvider(DmsDeviceIdProvider::class.java, DmsDeviceIdProvider.AUTHORITY)
        return board
    }

    /** Delivers what the main thread has pending, such as service connections. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
