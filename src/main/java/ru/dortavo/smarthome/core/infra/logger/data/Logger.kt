/*
 * Common contract for log sinks: one-time setup through init, then per-event delivery through
 * sendEvent.
 */
package ru.dortavo.smarthome.core.infra.logger.data

import ru.dortavo.smarthome.core.infra.logger.model.LogEvent

interface Logger {

    fun init()

    fun sendEvent(event: LogEvent)
}
