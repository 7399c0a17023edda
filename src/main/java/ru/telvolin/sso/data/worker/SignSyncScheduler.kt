/*
 * Enqueues SSOSignSyncWorker as unique periodic work that runs every four hours while a network
 * connection is available.
 */
package ru.telvolin.sso.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object SignSyncScheduler {

    fun scheduleSignSync(context: Context) {
        val signUpdatePeriodHours = 4L
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = PeriodicWorkRequest.Builder(
            SSOSignSyncWorker::class.java,
            signUpdatePeriodHours,
            TimeUnit.HOURS
        )
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "SSO_SIGN_SYNC_WORK",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }
}
