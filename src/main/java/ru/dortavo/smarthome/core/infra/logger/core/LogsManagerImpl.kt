/*
 * Fans logging calls out to the console, remote and file loggers, gating remote calls on
 * LogsManagerConfig flags. Each method wraps its work in runCatching and reports failures through
 * Timber.e, so a logger error does not propagate to the caller. The file logger gets no events
 * from sendEvent; it receives output through Timber once init has planted its tree.
 */
package ru.dortavo.smarthome.core.infra.logger.core

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.logger.config.LogsManagerConfig
import ru.dortavo.smarthome.core.infra.logger.data.console.ConsoleLogger
import ru.dortavo.smarthome.core.infra.logger.data.file.FileLogger
import ru.dortavo.smarthome.core.infra.logger.data.remote.RemoteLogger
import ru.dortavo.smarthome.core.infra.logger.model.LogEvent

import timber.log.Timber

class LogsManagerImpl @Inject constructor(
    private val consoleLogger: ConsoleLogger,
    private val remoteLogger: RemoteLogger,
    private val fileLogger: FileLogger,
    private val logsManagerConfig: LogsManagerConfig
) : LogsManager, LogsManagerInitializer {
    override fun sendEvent(event: LogEvent) {
        runCatching {
            // Always send to console logger
            consoleLogger.sendEvent(event)
            // Send to remote logger only if enabled and event is error
            if (isRemoteLoggingEnabled() && event.lvl == LogEvent.Level.ERROR) {
                remoteLogger.sendEvent(event)
            }
        }.onFailure { Timber.e(it) }
    }

    override fun setCurrentScreen(screen: String) {
        runCatching {
            if (logsManagerConfig.isScreenFieldEnabled) {
                remoteLogger.setCurrentScreen(screen)
            }
        }.onFailure { Timber.e(it) }
    }

    override fun setUserId(id: String) {
        runCatching {
            if (logsManagerConfig.isUserIdEnabled) {
                remoteLogger.setUserId(id)
            }
        }.onFailure { Timber.e(it) }
    }

    override fun setAutoTestTag() {
        // Unlike setUserId and setCurrentScreen, this call and clearUserId are not gated by any
        // config flag.
        runCatching { remoteLogger.setAutoTestTag(true) }.onFailure { Timber.e(it) }
    }

    override fun clearUserId() {
        runCatching { remoteLogger.setUserId("") }.onFailure { Timber.e(it) }
    }

    override fun init() {
        runCatching {
            // All steps share one runCatching, so if remote init throws, the user id step and the
            // console and file loggers are skipped.
            remoteLogger.init()
            if (logsManagerConfig.isUserIdEnabled) {
                remoteLogger.setUserId()
            }
            consoleLogger.init()
            fileLogger.init()
        }.onFailure { Timber.e(it) }
    }

    private fun isRemoteLoggingEnabled(): Boolean = logsManagerConfig.isRemoteSenderEnabled
}
