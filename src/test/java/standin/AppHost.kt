package standin

import android.app.Application
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import tw.com.syrovel.apiUrl

/**
 * The host's part of starting the app: the board with its services, the device's key store, and
 * the app's server (started once for the process) with apiUrl pointed at it.
 */
object AppHost {
    /**
     * lazy: one server serves the whole process, started on the first install.
     */
    val server: AppServer by lazy {
        AppServer.start("stubs/data/accounts.json").apply {
            // The https names that the code hard-codes (stubs/data/hosts) reach it too.
            System.getProperty("standin.keystore")?.let {
                try {
                    // If binding port 443 fails, the run goes on; only the hard-coded https names
                    // go unserved.
                    serveTls(443, it, "standin".toCharArray())
                } catch (e: java.net.BindException) {
                    System.err.println("AppHost: port 443 is taken; the names the code hard-codes are not served ($e)")
                }
            }
        }
    }

    fun install(app: Application): StandInBoard {
        // Installing the app grants what its manifest asks for; the overlay permission is the
        // user's choice (ShadowSettings.setCanDrawOverlays).
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // orEmpty, because requestedPermissions is null when the manifest asks for none.
        shadowOf(app).grantPermissions(*requested.orEmpty())
        val board = BoardHost.install(app)
        StandInKeyStore.install()
        apiUrl = server.url()
        // Each test's app gets new storage folders; FileProvider keeps the folders it first saw.
        org.robolectric.util.ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
        // The board is online: its networks reach the internet (Coil loads images only then).
        val networks = app.getSystemService(ConnectivityManager::class.java)
        for (n in networks.allNetworks) {
            // A network with no capabilities yet gets a fresh set, so every network ends up with
            // INTERNET.
            val capabilities = networks.getNetworkCapabilities(n) ?: ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(networks).setNetworkCapabilities(n, capabilities)
        }
        // The system starts the app's providers (Picasso's among them) before the app itself.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        return board
    }
}
