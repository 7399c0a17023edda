/*
 * Uploads stored log events through a batch sender, then purges them from the events table. Each
 * pass reads up to 100 unsent rows oldest first, decodes their JSON, sends the batch and marks
 * those rows sent. Passes repeat until a read returns no rows or a send throws.
 */
package ru.telvolin.sso.logger.services

import android.content.ContentValues
import ru.telvolin.sso.data.local.EventLogger
import ru.telvolin.sso.logger.LogMessage
import ru.telvolin.sso.logger.api.LogBatchSender
import ru.telvolin.sso.logger.api.LogSender
import ru.telvolin.sso.logger.data.LogJsonCodec
import ru.telvolin.sso.logger.data.StoredLogEvent

internal class LogUploadService(
    private val dataSource: EventLogger,
    private val logsApi: LogSender,
) : LogService {

    /**
     * Sends unsent log events in batches of 100 until none are left or sending fails,
     * then removes the events already marked as sent.
     */
    fun uploadUnsentLogs(): Boolean {
        var hasError = false
        var selectedEvents: ArrayList<StoredLogEvent> = ArrayList<StoredLogEvent>()
        do {
            // Assumed failed until the pass completes, so a send exception leaves it true and the
            // loop condition stops the loop.
            hasError = true
            val cursor = dataSource.dbHelper.readableDatabase.query(
                "events",
                arrayOf("_id", "created_at", "json", "is_sent"),
                "is_sent = ?",
                arrayOf("0"),
                null,
                null,
                "created_at ASC LIMIT 100"
            )
            selectedEvents = cursor.use { c ->
                val events = ArrayList<StoredLogEvent>()
                while (c.moveToNext()) {
                    val id = c.getLong(c.getColumnIndexOrThrow("_id"))
                    val createdAt = c.getLong(c.getColumnIndexOrThrow("created_at"))
                    val isSent = c.getInt(c.getColumnIndexOrThrow("is_sent"))
                    val json = c.getString(c.getColumnIndexOrThrow("json"))
                    events += StoredLogEvent(
                        id = id,
                        createdAt = createdAt,
                        sent = isSent == 1,
                        json = json!!
                    )
                }
                events
            }
            // Events whose JSON cannot be parsed are skipped
            val messages = selectedEvents.mapNotNull { event ->
                try {
                    LogJsonCodec.gson.fromJson<LogMessage>(event.json, LogJsonCodec.logMessageType)
                } catch (e: Exception) {
                    null
                }
            }

            // Any throwable, including a failed cast of logsApi, jumps to the loop condition with
            // hasError still true, so the loop ends and this batch stays unsent.
            try {
                (logsApi as LogBatchSender).send(ArrayList(messages))
            } catch (e: Throwable) {
                continue
            }

            // Ids come from every selected row, so rows whose JSON failed to parse are marked sent
            // too and later deleted.
            val ids = selectedEvents.map { it.id }
            val values = ContentValues()
            values.put("is_sent", 1)
            dataSource.dbHelper.writableDatabase.update(
                "events",
                values,
                "_id IN (" + ids.joinToString(",") { "?" } + ")",
                ids.map { it.toString() }.toTypedArray()
            )
            hasError = false

        } while (selectedEvents.isNotEmpty() && !hasError)
        // Runs even after a failure, so rows marked in earlier passes are still removed. Example:
        // 250 unsent rows take passes of 100, 100 and 50, then a fourth pass that reads no rows
        // ends the loop.
        dataSource.dbHelper.writableDatabase.delete("events", "is_sent = ?", arrayOf("1"))
        return !hasError
    }
}
