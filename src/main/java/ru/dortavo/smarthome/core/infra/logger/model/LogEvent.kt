/*
 * One log record: an optional throwable, message and tag, with DEBUG as the default level.
 */
package ru.dortavo.smarthome.core.infra.logger.model

data class LogEvent(
    val e: Throwable? = null,
    val lvl: Level = Level.DEBUG,
    val message: String? = null,
    val tag: String? = null
) {
    enum class Level { WARNING, ERROR, INFO, DEBUG }
}
