package ru.telvolin.support_chat

import android.content.Context
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource

/**
 * Класс сборщика логов
 * @param context контекст
 * @param userLogDataSource источник логов пользователя
 * @param dateTimeHelper помощник в форматировании дат
 * @param dispatchersProvider оболочка над диспетчерами
 * */
class LogArchiveCollector(
    private val context: Context,
    internal val userLogDataSource: UserLogDataSource,
    private val dateTimeHelper: DateTimeHelper,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Метод сохраняет логи в файл в кэше приложения
     * @return [ExportFiles] из файла логов и zip лога
     * */
    suspend fun createLogArchive(): ExportFiles {
        val cacheDir = context.cacheDir
        // The blocking read of encryption data runs on the IO dispatcher.
        val dbEncryption = withContext(Dispatchers.IO) { userLogDataSource.getDbEncryption() }
        // The millisecond timestamp gives exports made at different milliseconds distinct file
        // names in the cache directory.
        val filesFromZip = "${cacheDir}/logs_${dateTimeHelper.getTime(Calendar.getInstance().timeInMillis, FORMAT)}.txt"
        val decryptedFile = File(filesFromZip)

        // runInterruptible lets coroutine cancellation interrupt the blocking decode.
        runInterruptible(Dispatchers.IO) {
            UserLogDecoder(decryptedFile, dbEncryption).decodeUserCoreLogs()
        }

        return ExportFiles(decryptedFile, dbEncryption.zipLog)
    }

    private companion object {
        const val FORMAT: String = "yyyy-MM-dd HH:mm:ss.SSS"
    }
}
