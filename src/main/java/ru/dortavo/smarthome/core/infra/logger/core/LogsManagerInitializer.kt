/*
 * Single startup hook; LogsManagerImpl uses it to initialize its remote, console and file loggers.
 */
package ru.dortavo.smarthome.core.infra.logger.core

interface LogsManagerInitializer {
    fun init()
}
