package ru.dortavo.smarthome.core.infra.logger.core

import ru.dortavo.smarthome.core.infra.logger.model.LogEvent

/**
 * Entry point for app logging. The screen, user ID and AutoTest setters only affect remote
 * sending; console and file output ignore them.
 */
interface LogsManager {

    /**
     * Records the event locally and, if the implementation sends logs to a remote server,
     * may also send it there.
     */
    fun sendEvent(event: LogEvent)

    /**
     * Sets the current screen. Only for specific [LogsManager] implementations with remote
     * sending
     * Otherwise, does nothing.
     * @param screen Name or description of the current screen to set.
     */
    fun setCurrentScreen(screen: String)

    /**
     * Sets the user ID. Only for specific [LogsManager] implementations that send logs to a
     * remote server.
     * Otherwise, does nothing.
     * @param id The user's unique identifier to set.
     */
    fun setUserId(id: String)

    /**
     * Sets the AutoTest tag.
     * Only for specific [LogsManager] implementations that send logs to a remote server.
     * Otherwise, does nothing.
     */
    fun setAutoTestTag()

    /**
     * If the implementation sends logs to a remote server, clears the user identifier for the remote service.
     */
    @Deprecated("if device id then no need")
    fun clearUserId()
}
