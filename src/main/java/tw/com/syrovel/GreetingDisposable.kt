package tw.com.syrovel

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposal result of the greeting effect.
 * Called when the composable is removed from the screen; there is nothing to release.
 */
class GreetingDisposable : DisposableEffectResult {
    /**
     * Nothing was acquired by the effect, so disposal has no work.
     */
    override fun dispose() {}
}
