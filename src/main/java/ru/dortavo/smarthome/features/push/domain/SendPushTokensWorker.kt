/*
 * Runs as a WorkManager coroutine job that registers the push token in two places: first through
 * SendPushTokenUseCase, then, only when the DOOR_OPENER toggle is on, through the Landedex use
 * case. Both steps always run, each guarded on its own, and the job reports success only if both
 * pass.
 */
package ru.dortavo.smarthome.features.push.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase
import ru.dortavo.smarthome.features.push.PushApiHolder
import ru.dortavo.smarthome.features.push.di.PushComponent
import timber.log.Timber

class SendPushTokensWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    @Inject
    lateinit var featureToggle: FeatureToggle

    @Inject
    lateinit var sendPushTokenUseCase: SendPushTokenUseCase

    @Inject
    lateinit var updatePushTokenAtLandedexUseCase: UpdatePushTokenAtLandedexUseCase

    /**
     * Injection happens during construction, so the fields are set before WorkManager calls
     * doWork; it is skipped if the holder is not a PushComponent.
     */
    init {
        (PushApiHolder.get() as? PushComponent)?.inject(this)
    }

    override suspend fun doWork(): Result {
        // A failed Result is rethrown by getOrThrow and then caught, so any failure becomes false
        // and the IoT step still runs.
        val isSuccessGStream = try {
            sendPushTokenUseCase().getOrThrow()
            true
        } catch (t: Throwable) {
            // Cancellation must propagate instead of being treated as a failure
            if (t is CancellationException) throw t
            Timber.e(t)
            false
        }

        val isSuccessIoT = try {
            when {
                // With the toggle off no branch matches, nothing is called, and this step counts
                // as a success.
                featureToggle.isEnabled(FeatureToggleType.DOOR_OPENER) -> updatePushTokenAtLandedexUseCase().getOrThrow()
            }
            true
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Timber.e(t)
            false
        }
        // Either failure gives failure() rather than retry(), so WorkManager marks the work failed
        // and does not rerun it.
        return when {
            isSuccessGStream && isSuccessIoT -> Result.success()
            else -> Result.failure()
        }

    }
}
