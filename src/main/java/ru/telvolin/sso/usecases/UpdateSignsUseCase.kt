/*
 * Refreshes the locally stored list of signature strings from a remote JSON array, on a background
 * executor. updateSigns only schedules the work. The download, the parsing and the replacement of
 * the signs table all run on the executor thread. Results and errors are reported only through the
 * logger.
 */
package ru.telvolin.sso.usecases

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ExecutorService
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.api.ApiContract
import ru.telvolin.sso.data.api.SignApiClient
import ru.telvolin.sso.data.local.SignWriter
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.http.HttpRequest

internal class UpdateSignsUseCase(
    private val sha256SignApi: ApiContract,
    private val dataSource: SignWriter,
    private val executor: ExecutorService,
) : SignsUpdateContract {

    override fun updateSigns() {
        executor.execute { downloadAndStoreSigns(this) }
    }

    companion object {
        /**
         * Transport errors and parsing errors are both folded into one Result, so both end up in
         * the single error log below.
         */
        private fun downloadAndStoreSigns(updater: UpdateSignsUseCase) {
            val signApi = updater.sha256SignApi as SignApiClient
            val request = HttpRequest(
                "GET",
                signApi.baseUrl,
                LinkedHashMap(),
                null
            )
            val result: Result<List<String>> = try {
                val response = signApi.httpClient.execute(request)
                val json = response.body
                val type = object : TypeToken<List<String?>>() {}.type
                // Example: the array ["ab", null, ""] parses to three entries. Dropping nulls
                // leaves two, and that is the count logged.
                val records: List<String?> = Gson().fromJson(json, type)
                Result.success(records.filterNotNull())
            } catch (e: Exception) {
                Result.failure(e)
            }
            val exception = result.exceptionOrNull()
            if (exception == null) {
                val signs = result.getOrThrow()
                AccountGlobals.logger?.log(
                    SSOLog.Debug(
                        "[UpdateSignsUseCase] received ${signs.size} records",
                        SSOLogCategory.WORKER
                    )
                )
                // An empty array leaves the existing signs untouched. Otherwise all rows are
                // deleted before saving, so the table matches the download. Empty strings are
                // removed only at save time, so ["ab", ""] stores one sign.
                if (signs.isNotEmpty()) {
                    updater.dataSource.dbHelper.writableDatabase.delete("signs", null, null)
                    updater.dataSource.saveSigns(ArrayList(signs.filter { it.isNotEmpty() }))
                    AccountGlobals.logger?.log(
                        SSOLog.Debug(
                            "[UpdateSignsUseCase] updated",
                            SSOLogCategory.WORKER
                        )
                    )
                }
            } else {
                // On failure the stored signs are left as they were.
                AccountGlobals.logger?.log(
                    SSOLog.Error(
                        "[UpdateSignsUseCase] Error on download sign file: ${exception.message}",
                        SSOLogCategory.WORKER,
                        exception
                    )
                )
            }
        }
    }
}
