/*
 * Runs a token migration away from the calling thread. migrate hands the work to the executor, and
 * runMigration sends a TokenMigrationRequest, parses the JSON reply and reports success or error
 * to the callback on the main thread.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.SSOAccount
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import ru.telvolin.sso.account.SSOCallback
import ru.telvolin.sso.network.http.HttpError
import ru.telvolin.sso.network.http.HttpMarker
import ru.telvolin.sso.network.http.JsonResult
import ru.telvolin.sso.network.http.OkHttpExecutor
import ru.telvolin.sso.network.requests.TokenMigrationRequest
import ru.telvolin.sso.utils.runOnMainThread

class ExecutorAccountMigrator(httpClient: OkHttpExecutor, executor: ExecutorService) : AccountMigrator {
    val httpClient: HttpMarker = httpClient
    private val executor: Executor = executor

    override fun migrate(token: String, callback: SSOCallback<SSOAccount>) {
        executor.execute {
            runMigration(token, this, callback)
        }
    }

    companion object {
        private fun runMigration(token: String, migrator: ExecutorAccountMigrator, callback: SSOCallback<SSOAccount>) {
            val request = TokenMigrationRequest(token)
            try {
                // The cast holds because the constructor accepts only an OkHttpExecutor and the
                // field is never reassigned. A result that is neither JsonResult nor HttpError
                // reaches no callback.
                when (val httpResult = (migrator.httpClient as OkHttpExecutor).execute(request).parseJson()) {
                    is JsonResult -> runOnMainThread(OnCompleteCallback(callback, httpResult))
                    is HttpError -> runOnMainThread(OnErrorCallback(callback, httpResult))
                    else -> null
                }
            } catch (e: Exception) {
                runOnMainThread {
                    // Any thrown exception, including a failed request or parse, is wrapped in a
                    // new Exception and reported on the main thread.
                    callback.onError(Exception(e))
                }
            }
        }
    }
}
