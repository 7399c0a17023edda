/*
 * Background WorkManager job that uploads stored logs and reports success only when the upload
 * service finishes without a send error.
 */
package ru.telvolin.sso.logger.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.services.LogUploadService

internal class UploadLogsWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    private val uploader by lazy {
        AccountGlobals.logService
    }

    companion object {
      const val STATUS_DEFAULT = 0
    }

    override fun doWork(): Result {
        // Assigned before the lazy uploader is first read on the next line.
        AccountGlobals.appContext = applicationContext

        return if ((uploader as LogUploadService).uploadUnsentLogs()) Result.success() else Result.failure()
    }


}
