package com.zentarix.sdk.logger

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 *
 * Manages log files in the specified logs folder.
 *
 * getLogsFile() method returns a File, but does not create it. Please create in manually if needed.
 *
 * archiveOldLogs parameter specifies if logs need to be zipped when getLogsFile() method is called and new file is requested.
 * By default it's true, set to false to avoid compression
 *
 * @param logsFolder Files in this directory will be managed
 * @param logFileResolver manages logs files names
 * @param maxLogFilesMaxCount - get logs file method will delete old logs files if there is more than maxLogFilesMaxCount files (default 10)
 * @param maxLogsSizeInBytes - get logs file method will delete old logs files if there is more than maxLogsSizeInBytes space allocated (default 32 Mb)
 * @param archiveOldLogs if true: get logs files method will compress plain text logs in the folder upon request (default true)
 */
internal class LogsFolderManagerImpl(
    private val logsFolder: File,
    private val logFileResolver: LogFileResolver = LogFileResolverImpl(),
    private val maxLogFilesMaxCount: Int = 10,
    private val maxLogsSizeInBytes: Long = 32 * 1024 * 1024,
    private val archiveOldLogs: Boolean = true
) : LogsFolderManager {

    /**
     * The file returned by the latest getLogsFile call. Zipping and cleanup both skip it, so the
     * file being written is never compressed or deleted.
     */
    private var lastCreateLogsFile: File? = null

    /**
     * retrieves an filter for compressed text logs
     */
    private val zippedLogsFilter = FileFilter {
        logFileResolver.resolveFileType(it) == ResolvedFileType.ARCHIVED_LOG
    }
    /**
     * retrieves an filter for non-compressed text logs
     */
    private val txtLogsFilter = FileFilter {
        logFileResolver.resolveFileType(it) == ResolvedFileType.PLAIN_TEXT_LOG
    }
    /**
     * retrieves an filter for both compressed and non-compressed logs
     */
    private val allLogsFilter = FileFilter {
        logFileResolver.resolveFileType(it) != ResolvedFileType.NOT_LOG
    }

    override fun getLogsFile(): File? {
        return if (logsFolder.isFile) {
            logInternalError(IllegalArgumentException("folder argument cant be a file"))
            null
        } else if (!logsFolder.exists() && !logsFolder.mkdir()) {
            logInternalError(IllegalArgumentException("logs folder cannot be created"))
            null
        } else try {
            File(
                logsFolder,
                logFileResolver.getNameForNewLogsFile() + ".txt"
            ).apply {
                // This is assigned before zipOldLogs and deleteOldLogsIfNeeded run, because both
                // compare against it.
                lastCreateLogsFile = this
            }.also {
                // Zipping runs before cleanup, so the count and size limits apply to the new
                // archives and not to the removed text files.
                if (archiveOldLogs) zipOldLogs()
                deleteOldLogsIfNeeded()
            }
        } catch (e: Exception) {
            /*
                Exception can be IO or other with the current implementation
             */
            logInternalError(e)
            null
        }
    }

    private fun deleteOldLogsIfNeeded() {
        // Newest first, so removing from the end drops the oldest. If the folder cannot be listed,
        // nothing is deleted.
        val mutableLogs = (logsFolder.listFiles(allLogsFilter)
            ?: return).filterNotNull().sortedBy { it.lastModified() }.reversed().toMutableList()
        lastCreateLogsFile?.let {
            mutableLogs.remove(it)
        }
        // The current file is left out of both the count and the size. For example, with a limit
        // of 10 and 12 older logs, the two oldest are removed. With non-negative limits, the loop
        // ends at the latest when the list is empty.
        while (mutableLogs.size > maxLogFilesMaxCount || (mutableLogs.getFilesSize() >
                    maxLogsSizeInBytes)
        ) {
            mutableLogs.last().delete()
            // The entry is dropped even if delete failed, so every pass shrinks the list.
            mutableLogs.removeAt(mutableLogs.lastIndex)
        }
    }

    private fun Collection<File>.getFilesSize(): Long = fold(0) { acc, file ->
        acc + file.length()
    }

    /**
     * Each plain text log except the current one is replaced by an archive. If zipping throws, the
     * exception reaches getLogsFile and that text file stays.
     */
    private fun zipOldLogs() {
        (logsFolder.listFiles(txtLogsFilter) ?: return).filterNotNull().forEach { file ->
            if (file == lastCreateLogsFile) return@forEach
            zipLogsFile(file)
            file.delete()
        }
    }

    /**
     * "a.txt" becomes "a.zip" in the logs folder, overwriting any archive with that name. The
     * entry keeps the original name.
     */
    private fun zipLogsFile(file: File) {
        ZipOutputStream(
            BufferedOutputStream(FileOutputStream(File(logsFolder, file.nameWithoutExtension + ".zip")))
        ).use { zipOutputStream ->
            zipOutputStream.putNextEntry(ZipEntry(file.name))
            BufferedInputStream(FileInputStream(file)).use { it.copyTo(zipOutputStream) }
            zipOutputStream.closeEntry()
        }
    }

    override fun getArchivedLogs(folder: File, level: Int): File? {
        if (!folder.exists()) {
            folder.mkdir()
        }
        val outputFile = File(folder, "logs.zip")
        // if there are old unzipped logs that are not handled properly
        logsFolder.listFiles(txtLogsFilter)?.forEach { file ->
            zipLogsFile(file)
        }
        ZipOutputStream(BufferedOutputStream(FileOutputStream(outputFile))).use { output ->
            // Only affects the outer archive, whose entries are already zip files.
            output.setLevel(level)
            // Null only when the folder cannot be listed. An empty folder gives an archive with no
            // entries.
            logsFolder.listFiles(zippedLogsFilter)?.filterNotNull()?.forEach { file ->
                val entry = ZipEntry(file.name)
                output.putNextEntry(entry)
                BufferedInputStream(FileInputStream(file)).use { it.copyTo(output) }
                output.closeEntry()
            } ?: return null
        }
        return outputFile
    }

}
