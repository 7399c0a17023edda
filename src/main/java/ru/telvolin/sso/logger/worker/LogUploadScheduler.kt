/*
 * Queues a periodic WorkManager job that runs UploadLogsWorker every 4 hours, only while a network
 * is connected.
 */
package ru.telvolin.sso.logger.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/** Uploads the stored log entries every few hours while a network is available. */
object LogUploadScheduler {

    fun scheduleLogUpload(context: Context) {
        val request = PeriodicWorkRequest.Builder(UploadLogsWorker::class.java, 4L, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // KEEP leaves an already queued job of this name untouched, so calling this again does not
        // restart the period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "SSO_LOG_UPLOAD_WORK",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }
}
