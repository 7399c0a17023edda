package ru.telvolin.profile.core.logger.services

import java.util.concurrent.ExecutorService
import ru.telvolin.profile.core.logger.data.LogStoreImpl
import ru.telvolin.profile.core.logger.writer.LogReader
import ru.telvolin.profile.core.logger.writer.LogWriter
import ru.telvolin.profile.core.net.NetworkChecker

/** Writes log lines and uploads them in the background when there is a network. */
class LogService(
    private val logReader: LogReader,
    private val logWriter: LogWriter,
    private val networkChecker: NetworkChecker,
    private val executorService: ExecutorService,
) {
    fun append(line: String) = logReader.store.append(line)

    fun uploadAsync() {
        if (!networkChecker.isConnected()) return
        executorService.execute {
            val lines = logReader.read()
            if (lines.isNotEmpty() && logWriter.send(lines)) logReader.store.clear()
        }
    }
}

/** The upload the periodic worker runs: stored lines go out and are deleted once taken. */
class LogServiceFacade(private val logStore: LogStoreImpl, private val logWriter: LogWriter) {
    fun upload(): Boolean {
        val lines = logStore.readAll()
        if (lines.isEmpty()) return true
        return logWriter.send(lines).also { if (it) logStore.clear() }
    }
}
