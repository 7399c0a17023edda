/*
 * Writes app logs to rotating text files in an internal logs directory by planting a Timber file
 * tree, and lets the user clear, share or open those files. Events are not handled in sendEvent;
 * they reach the files because Timber dispatches every log call, such as those made by
 * ConsoleLogger, to each planted tree. init must run before anything is written; clearLogs uproots
 * the tree, deletes the directory and calls init again so logging resumes. Sharing and opening
 * build FileProvider URIs and start chooser activities.
 */
package ru.dortavo.smarthome.core.infra.logger.data.file

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider

import fr.bipi.treessence.file.FileLoggerTree

import java.io.File
import java.io.IOException

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.R
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.logger.data.LogExporter
import ru.dortavo.smarthome.core.infra.logger.data.Logger
import ru.dortavo.smarthome.core.infra.logger.model.LogEvent

import timber.log.Timber

class FileLogger @Inject constructor(
    private val appConfig: AppConfig,
    private val context: Context
) : Logger, LogExporter {

    /**
     * Plants a rotating file tree: up to [FILE_LIMIT] files of at most [SIZE_LIMIT] bytes each.
     */
    override fun init() {
        // The null check keeps repeated init calls from planting a second tree.
        if (appConfig.isLoggingEnabled && fileLoggerTree == null) {
            val logsDir = File(context.filesDir, LOGS_DIR).apply {
                if (!exists()) mkdirs()
            }
            try {
                fileLoggerTree = FileLoggerTree.Builder()
                    .withFileName(LOGS_FILENAME)
                    .withDir(logsDir)
                    .appendToFile(true)
                    .withMinPriority(Log.DEBUG)
                    .withSizeLimit(SIZE_LIMIT)
                    .withFileLimit(FILE_LIMIT)
                    .build()
                    .also { fileTree -> Timber.plant(fileTree) }
            } catch (e: IOException) {
                // After a failed build fileLoggerTree stays null, so a later init can try again.
                Timber.e(e, context.getString(R.string.logger_init_error))
            }
        }
    }

    override fun clearLogs() {
        // Uprooting first stops the tree from writing into files being deleted; nulling the field
        // lets the init below plant a fresh tree.
        fileLoggerTree?.let { Timber.uproot(it) }
        fileLoggerTree = null
        val logsDir = File(context.filesDir, LOGS_DIR)
        if (logsDir.exists()) {
            if (logsDir.deleteRecursively()) {
                showToast(R.string.logger_folder_deleted)
            } else {
                showToast(R.string.logger_folder_deletion_failed, logsDir.absolutePath)
            }
        } else {
            showToast(R.string.logger_folder_missing)
        }
        // Re-creates the directory and tree so logging continues, even when deletion failed.
        init()
    }

    /**
     * The context parameter shadows the field: it supplies filesDir, the URIs and startActivity,
     * while showToast uses the injected context.
     */
    override fun shareLogs(context: Context) {
        val logsDir = File(context.filesDir, LOGS_DIR)
        // listFiles returns null when the directory is missing, which is treated as having no
        // logs.
        val allFiles =
            logsDir.listFiles()?.filter { it.isFile } ?: emptyList()
        if (allFiles.isEmpty()) {
            showToast(R.string.logger_no_logs)
        } else {
            // putParcelableArrayListExtra requires an ArrayList, hence the copy of the mapped
            // list.
            val fileUris = ArrayList(
                allFiles.map { file ->
                    FileProvider.getUriForFile(
                        context,
                        "${context.packageName}$PROVIDER",
                        file
                    )
                }
            )
            Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = INTENT_TYPE
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
                putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.logger_app_logs))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Lets the receiving app read the content URIs without holding storage permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
                .let { Intent.createChooser(it, context.getString(R.string.logger_send_logs)) }
                .also { context.startActivity(it) }
        }
    }

    override fun openLatestLogFile(context: Context) {
        val logsDir = File(context.filesDir, LOGS_DIR)
        val latestFile = logsDir.listFiles()
            ?.filter { it.isFile }
            ?.maxByOrNull { it.lastModified() }
        // When no file exists, maxByOrNull gives null and the no-logs toast is shown.
        if (latestFile != null && latestFile.exists()) {
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}$PROVIDER",
                latestFile
            )
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, INTENT_TYPE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
                .let { Intent.createChooser(it, context.getString(R.string.logger_open_last_log_file)) }
                .also { context.startActivity(it) }
        } else {
            showToast(R.string.logger_no_logs)
        }
    }

    /**
     * File output comes from the planted Timber tree, so events need no handling here.
     */
    override fun sendEvent(event: LogEvent) {
        // Do nothing
    }

    private fun showToast(messageResId: Int, vararg formatArgs: Any) {
        val message = context.getString(messageResId, *formatArgs)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Null before init, after a failed build, and between the uproot and re-init in clearLogs.
     */
    private var fileLoggerTree: FileLoggerTree? = null

    companion object {
        private const val LOGS_DIR = "logs"
        /**
         * With FILE_LIMIT 3, the %g generation index yields app_logs0.txt through app_logs2.txt.
         */
        private const val LOGS_FILENAME = "app_logs%g.txt"
        /**
         * 2 * 1024 * 1024 = 2,097,152 bytes per file, so about 6 MiB at most across three files.
         */
        private const val SIZE_LIMIT = 2 * 1024 * 1024
        private const val FILE_LIMIT = 3
        /**
         * Appended to the package name to form the authority, which must match the app's declared
         * FileProvider or getUriForFile throws.
         */
        private const val PROVIDER = ".provider"
        private const val INTENT_TYPE = "text/plain"
    }
}
