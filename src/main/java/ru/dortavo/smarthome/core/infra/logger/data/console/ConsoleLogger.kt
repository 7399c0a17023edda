/*
 * Maps each LogEvent level onto the matching Timber call, and plants Timber's debug tree only when
 * app logging is enabled.
 */
package ru.dortavo.smarthome.core.infra.logger.data.console

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.logger.data.Logger
import ru.dortavo.smarthome.core.infra.logger.model.LogEvent

import timber.log.Timber

class ConsoleLogger @Inject constructor(
    private val appConfig: AppConfig
) : Logger {
    override fun init() {
        if (appConfig.isLoggingEnabled) {
            // Each call plants another tree, so calling init twice would duplicate logcat output.
            Timber.plant(Timber.DebugTree())
        }
    }

    override fun sendEvent(event: LogEvent) {
        when (event.lvl) {
            LogEvent.Level.ERROR -> Timber.e(event.e, event.message)
            LogEvent.Level.WARNING -> Timber.w(event.e, event.message)
            LogEvent.Level.INFO -> Timber.i(event.e, event.message)
            else -> Timber.d(event.e, event.message)
        }
    }
}
