package standin

import androidx.compose.ui.test.junit4.ComposeTestRule

/**
 * Waits for what the app's background work brings about: unlike ComposeTestRule.waitUntil, which
 * only sleeps between checks, this lets the main looper run (where coroutines resume) each time.
 */
fun ComposeTestRule.waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // The deadline is checked only after the condition fails, so a condition that already
        // holds returns even with a timeout of 0.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        // waitForIdle runs the main looper's pending work; the sleep gives background threads time
        // between checks.
        waitForIdle()
        Thread.sleep(20)
    }
}

/** The same for the XML screens: runs the main looper until the condition holds. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        // Runs the main looper on each pass, because work posted there would otherwise never run
        // in the test.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
