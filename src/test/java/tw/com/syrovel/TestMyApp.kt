package tw.com.syrovel

import standin.AppHost

/**
 * The app as the tests' host starts it (Robolectric takes Test + the manifest's application): the
 * board, the key store and the server are there before the app, as on a real board.
 */
class TestMyApp : MyApp() {
    override fun onCreate() {
        AppHost.install(this)
        super.onCreate()
    }
}
