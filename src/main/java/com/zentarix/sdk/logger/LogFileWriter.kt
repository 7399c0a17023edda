/*
 * Appends formatted log entries to a file from the folder manager, running the open, each write
 * and each flush as tasks on the executor, which is single-threaded by default. Construction
 * queues the open. Sink waits for that open, retries it if no writer resulted, and queues a write
 * only for entries at or above the minimum level. shutDown drains the executor, then closes the
 * writer.
 */
package com.zentarix.sdk.logger

import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

internal class LogFileWriter(
    private val minLogLevelToPrint: Int,
    val logFilesManager: LogsFolderManager,
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(),
) : LogsSink {

    /**
     * Volatile so the unsynchronized null checks in sink see a writer that was set on the executor
     * thread.
     */
    @Volatile
    private var fileWriter: FileWriter? = null
    private val logMessageDateFormatter = SimpleDateFormat("dd-MM HH:mm:ss.SSS", Locale.getDefault())
    private val logFormatter: LogFormatter = LogFormatterImpl

    /**
     * Reused by every write task, which relies on tasks not running at the same time, as with the
     * default single-thread executor.
     */
    private val stringBuilder = StringBuilder()
    @Volatile
    private var lastInitFuture: Future<*>

    init {
        lastInitFuture = executor.submit(initLogFile())
    }

    private fun initLogFile() = FutureTask<Void>(
        {
            try {
                val file = logFilesManager.getLogsFile()
                if (file != null) {
                    fileWriter = FileWriter(file, true)
                }
            } catch (e: InterruptedException) {
            }
        },
        null
    )

    override fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>) {
        // While no writer exists, the pending open is awaited and, if still no writer, retried on the
        // calling thread, so this call can block on file access.
        if (fileWriter == null) {
            synchronized(this) {
                if (fileWriter == null) {
                    try {
                        // Failures or interruption of the pending open are swallowed; the null
                        // check below decides whether to retry.
                        lastInitFuture.get()
                    } catch (e: Exception) {
                    }
                    if (fileWriter == null) {
                        val task = initLogFile()
                        task.run()
                        lastInitFuture = task
                    }
                }
            }
        }

        // Entries below the minimum level are dropped without being queued, and so is every entry
        // when no file could be opened.
        if (fileWriter != null && minLogLevelToPrint <= priority) {
            executor.execute {
                stringBuilder.clear()
                try {
                    stringBuilder
                        .append(logMessageDateFormatter.format(Date()))
                        .append("   ")
                        .append(asPriorityString(priority))
                        .append("   ")
                        .append("${tag ?: ""}\n")
                        .append(logFormatter.format(message, callStack))
                    fileWriter?.append(stringBuilder.toString())
                } catch (e: Exception) {
                    logInternalError(e)
                }
            }
        }
    }

    fun flush() {
        executor.execute {
            try {
                fileWriter?.flush()
            } catch (e: Exception) {
                logInternalError(e)
            }
        }
    }


    @Throws(IOException::class)
    fun shutDown() {
        executor.shutdown()
        // Blocks until every queued write and flush has run, so the close below sees all of them.
        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)
        fileWriter?.close()
    }
}

/**
 * Maps a priority to the one-letter code written in each file line; unknown values get a fallback
 * text.
 */
private fun asPriorityString(priority: Int): String {
    return when (priority) {
        Log.INFO -> "I"
        Log.ASSERT -> "A"
        Log.DEBUG -> "D"
        Log.ERROR -> "E"
        Log.VERBOSE -> "V"
        Log.WARN -> "W"
        8 -> "C"
        else -> "WTF"
    }
}
