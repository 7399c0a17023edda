/*
 * Puts this worker's context into AccountGlobals.appContext, then runs the shared sign sync use
 * case. Any exception turns into a failure result.
 */
package ru.telvolin.sso.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.telvolin.sso.account.AccountGlobals

class SSOSignSyncWorker(val appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        appContext.let {
            // Assigned before signSyncUseCase.value is read, so the lazy use case is created only
            // after the context is set.
            AccountGlobals.appContext = it
        }

        return try {
            AccountGlobals.signSyncUseCase.value.updateSigns()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
