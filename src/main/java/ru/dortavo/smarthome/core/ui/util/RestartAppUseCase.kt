package ru.dortavo.smarthome.core.ui.util

/**
 * Use case for restarting app
 */
fun interface RestartAppUseCase {
    /**
     * Called as a plain function, e.g. restartApp().
     */
    operator fun invoke()
}
