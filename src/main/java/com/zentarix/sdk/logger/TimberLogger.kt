/*
 * Routes the SDK's log calls into Timber and controls which trees and sinks receive them. init
 * first shuts down the LogFileWriter sinks of earlier trees and uproots them. For DryRun it plants
 * nothing, so later calls are dropped. For DebugRun it plants one TreeImpl whose sinks are the
 * listeners plus an optional LogFileWriter that writes through LogsFolderManagerImpl on a
 * single-thread executor. Each level method turns the object into a string and passes offset and
 * depth as extra arguments, falling back to the defaults from the last options. getArchivedLogs
 * drains pending writes before it asks the folder manager for an archive.
 */
package com.zentarix.sdk.logger

import android.util.Log
import com.zentarix.sdk.logger.abstraction.Logger
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * The SDK logger which uses Timber library logic to process and format log messages.
 *
 * To start logging, initialize Timber with init function.
 *
 **/
object TimberLogger : Logger {

    /**
     * Custom priority one above Android's Log.ASSERT (7), so critical messages sit outside the
     * standard levels.
     */
    internal const val LOG_CRITICAL: Int = 8
    /**
     * Read by getOffset and getLogDepth for defaults; only a DebugRun supplies them.
     */
    private var lastSetOptions: LoggerOptions? = null

    /**
     * Volatile because getArchivedLogs is not synchronized and must see the executor that init
     * set.
     */
    @Volatile
    private var fileWriterExecutor: ExecutorService? = null

    /**
     * @param initOptions determines where logs while go and with which offset and depth
     */
    @Synchronized
    fun init(initOptions: LoggerOptions) {
        // Stored before the DryRun early return, so after a dry run the offset and depth defaults
        // fall back to 0.
        lastSetOptions = initOptions

        // Stops the file writers of an earlier init before their trees are removed.
        Timber.forest().map { it as? TreeImpl }.flatMap { it?.sinks ?: emptyList() }
            .map { it as? LogFileWriter }.forEach { it?.shutDown() }
        Timber.uprootAll()

        when (initOptions) {
            is DryRun -> {
                // The forest stays empty, so every later log call reaches no tree.
                return
            }
            is DebugRun -> {
                // Null when no file option is given; then only the listeners receive logs.
                val logFileWriter: LogFileWriter? = initOptions.logFileWriterOption?.let {

                    val minLogLevelToWrite = it.minLogLevelToWrite
                    val logsFolderManager = LogsFolderManagerImpl(
                        it.logsFolder,
                        maxLogFilesMaxCount = it.logFilesMaxCount,
                        maxLogsSizeInBytes = it.maxLogsSizeBytes,
                        archiveOldLogs = it.archiveOldLogs
                    )


                    val singleThreadedExecutor =
                        Executors.newSingleThreadExecutor()
                    // Kept so getArchivedLogs can wait on queued writes.
                    fileWriterExecutor = singleThreadedExecutor

                    LogFileWriter(minLogLevelToWrite, logsFolderManager, singleThreadedExecutor)
                }

                // Copies the listeners so that adding the file writer leaves the options' list
                // unchanged.
                val sinks: MutableList<LogsSink> = ArrayList(initOptions.logListeners)
                if (logFileWriter != null) sinks.add(logFileWriter)

                // offset and depth positions among the log call arguments
                val debugTree = TreeImpl(
                    0,
                    1,
                    currentPlatform,
                    initOptions.maxMessageLength,
                    sinks,
                    initOptions.logFormatter
                )

                Timber.plant(debugTree)
            }
        }

    }

    /**
     * A null obj produces no log call; any other object is logged through toString().
     */
    override fun debug(obj: Any?, offset: Int?, depth: Int?) {
        obj?.toString()?.let {
            Timber.d(
                it,
                offset.getOffset(),
                depth.getLogDepth()
            )
        }
    }

    override fun error(obj: Any?, offset: Int?, depth: Int?) {
        obj?.toString()?.let {
            Timber.e(
                it,
                offset.getOffset(),
                depth.getLogDepth()
            )
        }
    }

    override fun info(obj: Any?, offset: Int?, depth: Int?) {
        obj?.toString()?.let {
            Timber.i(
                it,
                offset.getOffset(),
                depth.getLogDepth()
            )
        }
    }

    override fun warn(obj: Any?, offset: Int?, depth: Int?) {
        obj?.toString()?.let {
            Timber.w(
                it,
                offset.getOffset(),
                depth.getLogDepth()
            )
        }
    }


    override fun verbose(obj: Any?, offset: Int?, depth: Int?) {
        obj?.toString()?.let {
            Timber.v(
                it,
                offset.getOffset(),
                depth.getLogDepth()
            )
        }
    }

    override fun assert(obj: Any?, offset: Int?, depth: Int?) {
        obj?.toString()?.let {
            Timber.log(
                Log.ASSERT,
                it,
                offset.getOffset(),
                depth.getLogDepth()
            )
        }
    }

    /**
     * Timber.tag applies only to the next log call on this thread; the tag is also passed as a
     * trailing argument.
     */
    override fun critical(tag: String, obj: Any?, offset: Int?, depth: Int?) {
        Timber.tag(tag)
        obj?.toString()?.let {
            Timber.log(
                LOG_CRITICAL,
                it,
                offset.getOffset(),
                depth.getLogDepth(),
                tag
            )
        }
    }

    /**
     * An explicit 2 stays 2; null under DebugRun takes defaultLogStackTraceOffset; null otherwise
     * gives 0.
     */
    private fun Int?.getOffset(): Int {
        return this ?: (lastSetOptions as? DebugRun)?.defaultLogStackTraceOffset ?: 0
    }

    private fun Int?.getLogDepth(): Int {
        return this ?: (lastSetOptions as? DebugRun)?.defaultLogStackTraceDepth ?: 0
    }

    /**
     * Flushes the log file writer, zips the logs into one archive and returns it.
     * @param folder where logs archive will be saved
     * @return an archive with logs
     */
    fun getArchivedLogs(folder: File): File? {
        // Only the first LogFileWriter found among planted TreeImpl trees is used; without one
        // there is no archive.
        val writer: LogFileWriter = Timber.forest().filterIsInstance<TreeImpl>().map { it.sinks }
            .flatten().filterIsInstance<LogFileWriter>().firstOrNull()
            ?: return null
        writer.flush()
        // An empty task is submitted and get() blocks on it, so this waits until every task queued
        // before it on the single thread has run.
        fileWriterExecutor?.submit {}?.get()
        // Returns null when the writer has no folder manager.
        return writer.logFilesManager?.getArchivedLogs(folder)
    }

    /**
     * Flushes every LogFileWriter, but unlike getArchivedLogs it does not wait for the executor.
     */
    fun flush() {
        Timber.forest()
            .map { it as? TreeImpl }
            .flatMap { it?.sinks ?: emptyList() }
            .map { it as? LogFileWriter }
            .forEach { it?.flush() }
    }

}
