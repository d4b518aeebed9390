package tw.com.syrovel

import standin.BoardHost

/**
 * The app as the tests' host starts it (Robolectric takes Test + the manifest's application): the
 * board and its services are there before the app, as on a real board.
 */
class TestMyApp : MyApp() {
    override fun onCreate() {
        BoardHost.install(this)
        super.onCreate()
    }
}
