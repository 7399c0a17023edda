/*
 * Uploads stored log lines through the facade. A refused send returns retry, so WorkManager runs
 * the work again later; an IllegalStateException or IllegalArgumentException ends the run as
 * failure, with no retry.
 */
package ru.telvolin.profile.core.logger.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.telvolin.profile.ProfileDependencies

/** Hourly: uploads the SDK's log; a refused upload is retried later. */
class UploadLogsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = try {
        if (ProfileDependencies.getLogServiceFacade().upload()) Result.success() else Result.retry()
    } catch (e: IllegalStateException) {
        Result.failure()
    } catch (e: IllegalArgumentException) {
        Result.failure()
    }
}
