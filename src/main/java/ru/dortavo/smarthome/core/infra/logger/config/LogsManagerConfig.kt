/*
 * Holds three on/off settings for the logs manager, which can be compared and copied as a data
 * class.
 */
package ru.dortavo.smarthome.core.infra.logger.config

data class LogsManagerConfig(
    val isUserIdEnabled: Boolean,
    val isScreenFieldEnabled: Boolean,
    val isRemoteSenderEnabled: Boolean,
)
