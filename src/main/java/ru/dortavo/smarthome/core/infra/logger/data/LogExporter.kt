package ru.dortavo.smarthome.core.infra.logger.data

import android.content.Context

/**
 * User-facing actions on the files written by FileLogger. Results are shown through toasts or a
 * chooser.
 */
interface LogExporter {
    /**
     * Deletes all logs.
     */
    fun clearLogs()

    /**
     * Sends the logs to the user via sharing intent using the specified [context].
     */
    fun shareLogs(context: Context)

    /**
     * Opens the most recent log file using the specified [context].
     */
    fun openLatestLogFile(context: Context)
}
