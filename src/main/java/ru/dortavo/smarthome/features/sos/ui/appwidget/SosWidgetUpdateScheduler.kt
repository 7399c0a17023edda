/*
 * Schedules SosWidgetUpdateWorker as periodic work that runs only while a network is connected,
 * and cancels it. One unique name links scheduling and cancelling to the same work.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

data class SosWidgetUpdateScheduler(
    private val workManager: WorkManager,
    private val resourcesProvider: ResourcesProvider,
) {
    fun scheduleWidgetUpdate() {
        // The interval comes from a resource in milliseconds, and WorkManager raises any value
        // under its 15-minute minimum, so a value of 60000 still runs about every 15 minutes.
        val worker = PeriodicWorkRequestBuilder<SosWidgetUpdateWorker>(
            repeatInterval = resourcesProvider.getInt(R.integer.sos_widget_update_interval_millis).toLong(),
            repeatIntervalTimeUnit = TimeUnit.MILLISECONDS
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // KEEP leaves a pending schedule untouched, so a changed interval applies only after
        // cancelWork.
        workManager.enqueueUniquePeriodicWork(
            SOS_WIDGET_UPDATE_WORKER,
            ExistingPeriodicWorkPolicy.KEEP,
            worker
        )
    }

    fun cancelWork() {
        workManager.cancelUniqueWork(SOS_WIDGET_UPDATE_WORKER)
    }

    private companion object {
        private const val SOS_WIDGET_UPDATE_WORKER = "SosWidgetUpdateWorker"
    }
}
