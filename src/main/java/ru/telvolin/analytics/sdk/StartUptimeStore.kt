/*
 * Persists two start-up uptime values to a file as one delimited key-value record and reads them
 * back as longs. dumpStartUptime writes through FileStorage; readStartUptime reads the same
 * storage and parses it with parseKeyValues. performanceFileExists checks for the report file in
 * the app's files directory.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import java.io.File
import ru.telvolin.analytics.sdk.logger.Logger

object StartUptimeStore {

    /**
     * Метод для записи в файл значений appStartTimeStamp и cpStartTimeStamp.
     * Пример:
     * '@ma_start_uptime_ts=4752;ma_cp_start_uptime_ts=503#'
     */
    @JvmStatic
    fun dumpStartUptime(
        context: Context,
        appStartTimeStamp: Long,
        cpStartTimeStamp: Long
    ) {
        Logger.v(
            "MTSA_PERFORMANCE",
            "Dump start uptime to file:mtsa-performance-reports begin"
        )
        // The '@' and '#' markers and the ';' separator form the layout that readStartUptime later
        // hands to parseKeyValues.
        FileStorage.write(
            context,
            "@ma_start_uptime_ts=$appStartTimeStamp;ma_cp_start_uptime_ts=$cpStartTimeStamp#"
        )
        Logger.v("MTSA_PERFORMANCE", "Dump start uptime to file complete")
    }

    /**
     * Метод для чтения из файла сохраненных значений appStartTimeStamp и cpStartTimeStamp
     */
    @JvmStatic
    fun readStartUptime(
        context: Context
    ): Map<String, Long?> {
        // No stored data gives an empty map and a missing key maps to null; a non-numeric value
        // makes toLong throw, so the catch returns an empty map and skips the completion log.
        val result: Map<String, Long?> = try {
            val data = FileStorage.read(context)
            val parsed = data?.let { parseKeyValues(it) }
            Logger.v(
                "MTSA_PERFORMANCE",
                "Data from file:$data, key-val:$parsed"
            )
            if (parsed != null) {
                mapOf(
                    "ma_start_uptime_ts" to parsed["ma_start_uptime_ts"]?.toLong(),
                    "ma_cp_start_uptime_ts" to parsed["ma_cp_start_uptime_ts"]?.toLong()
                )
            } else emptyMap()
        } catch (ex: Throwable) {
            Logger.v("MTSA_PERFORMANCE", "Parse data failed", ex)

            return emptyMap()
        }

        Logger.v("MTSA_PERFORMANCE", "Parse data complete:$result")

        return result
    }

    @JvmStatic
    fun performanceFileExists(context: Context): Boolean =
        FileStorage.exists(File(context.filesDir, "mtsa-performance-reports"), "MTSA_FILES")
}
