/*
 * Each poll fetches the status once and emits it, so collectors see every intermediate step. The
 * flow is cold: each collection starts a fresh loop, which stops when the collecting coroutine is
 * cancelled.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.CreateCameraProgress

/**
 * [CameraConnectUseCase] polls the camera creation progress of a request until it reaches a completed status.
 */
public class CameraConnectUseCase @Inject constructor(
    private val repository: CamerasRepository
) {

    private val completedStatus = listOf(
        CreateCameraProgress.Status.INSTALLED,
        CreateCameraProgress.Status.CAMERA_ALREADY_EXISTS,
        CreateCameraProgress.Status.FAILED,
        CreateCameraProgress.Status.INSTALLED
    )

    public operator fun invoke(requestId: String): Flow<CreateCameraProgress> {
        return flow {
            var isCompleted = false
            while (!isCompleted) {
                val progress = repository.checkCreateCameraProgress(requestId)
                emit(progress)
                // The delay still runs after a terminal status, so the flow completes five seconds
                // after its last emission.
                isCompleted = completedStatus.contains(progress.status)
                delay(DELAY)
            }
        }
    }

    private companion object {
        /**
         * Poll interval in milliseconds, that is 5 seconds.
         */
        const val DELAY = 5_000L
    }
}
