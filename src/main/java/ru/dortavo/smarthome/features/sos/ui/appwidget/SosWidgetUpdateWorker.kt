/*
 * Runs one widget refresh in the background through the use case and reports the outcome to
 * WorkManager.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import java.util.concurrent.CancellationException

import javax.inject.Inject

import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.sos.di.SosComponent
import ru.dortavo.smarthome.features.sos.domain.UpdateSosWidgetUseCase

import timber.log.Timber

class SosWidgetUpdateWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    @Inject
    lateinit var updateSosWidgetUseCase: UpdateSosWidgetUseCase

    /**
     * If no SosComponent is available, the field stays uninitialised. doWork then throws on first
     * use, runCatching catches that, and the result is failure.
     */
    init {
        (SosComponentHolder.get() as? SosComponent)?.inject(this)
    }

    override suspend fun doWork(): Result {
        return runCatching {
            updateSosWidgetUseCase(applicationContext)
        }.fold(
            onSuccess = { Result.success() },
            onFailure = {
                if (it is CancellationException) {
                    // Cancellation is rethrown so the stopped work is not reported as a failure.
                    throw it
                }
                Timber.e(it)
                Result.failure()
            }
        )
    }
}
