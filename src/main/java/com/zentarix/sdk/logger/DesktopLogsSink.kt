/*
 * Prints each entry to the console as a timestamp-and-tag line followed by the formatted message
 * and stack, and sends error priority to standard error.
 */
package com.zentarix.sdk.logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DesktopLogsSink(private val logFormatter: LogFormatter) : LogsSink {

    private val dateFormatter = SimpleDateFormat("dd-MM HH:mm:ss.SSS", Locale.getDefault())

    override fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>) {
        val messageString = logFormatter.format(message, callStack)
        // A null tag leaves the header line as only the timestamp and spacing.
        val globalMsg = "${dateFormatter.format(Date())}" +
            "   " +
            "${tag ?: ""}" +
            "\n" +
            messageString
        if (priority == Log.ERROR) {
            System.err.println(globalMsg)
        } else {
            println(globalMsg)
        }
    }
}
