/*
 * Re-emits the default camera widget list with each camera's preview refreshed when that preview
 * expires. For every list from the wrapped flow, transformLatest cancels the previous per-camera
 * polling and starts new polling, merging the updates into a map keyed by device id that is laid
 * over the list. The result is combined with a preference flag, and while that flag is true,
 * Zentarix camera previews are replaced by a random url.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase

import javax.inject.Inject
import javax.inject.Named
import kotlin.random.Random
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.image.Image
import ru.dortavo.smarthome.features.camera.domain.image.UrlImage
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.GetUpdatedPreview
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.TrackCamerasWidgetUseCase
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis

/**
 * Wraps the default camera widget tracking and refreshes expiring camera previews.
 */
class MtsAiTrackCamerasWidgetUseCase @Inject constructor(
    @Named("default") private val trackCamerasWidgetUseCase: TrackCamerasWidgetUseCase,
    private val getNowMillis: GetNowMillis,
    private val getUpdatedPreview: GetUpdatedPreview,
    private val featurePreferenceStore: FeaturesPreferencesStore
) : TrackCamerasWidgetUseCase {

    override operator fun invoke(): Flow<List<CameraWithSettings>> {
        return trackCamerasWidgetUseCase().transformLatest { cameras ->
            val previewUpdates = cameras.map { settings ->
                settings.trackDynamicPreviews()
            }.merge()

            // Scan first emits the empty starting map, so the list goes out unchanged before any
            // refresh arrives. The same mutable map is then reused, and a later preview for an id
            // overwrites the earlier one.
            previewUpdates.scan(mutableMapOf<String, Image>()) { previews, (cameraId, preview) ->
                previews.put(cameraId, preview)
                previews
            }
                .map { previews ->
                    when {
                        previews.isEmpty() -> cameras
                        else -> cameras.map { settings ->
                            when (val updatedPreview = previews[settings.deviceId]) {
                                // Cameras without a refreshed preview keep their own, including
                                // any camera whose device id is null.
                                null -> settings
                                else -> settings.copy(preview = updatedPreview)
                            }
                        }
                    }
                }
                .combine(featurePreferenceStore.zentarixNeedPreviewUpdateFlow) { cameras, needPreviewUpdate ->
                    when {
                        // Combine emits again whenever either input changes, so toggling the flag
                        // alone produces new random urls.
                        needPreviewUpdate -> cameras.map { settings ->
                            when {
                                !CameraType.isZentarixCamera(settings.type) -> settings
                                // A random url forces the Zentarix preview to be reloaded
                                else -> settings.copy(preview = UrlImage(Random.nextDouble().toString()))
                            }
                        }
                        else -> cameras
                    }
                }
                .let { emitAll(it) }
        }
    }

    private fun CameraWithSettings.trackDynamicPreviews(): Flow<Pair<String, UrlImage>> {
        return flow {
            // Zentarix previews are not polled here; they are replaced when the preference flag is
            // set.
            if (CameraType.isZentarixCamera(type)) return@flow
            // Cameras without a device id emit nothing, so their previews never change here.
            val id = deviceId ?: return@flow
            var lastPreview: UrlImage? = preview as? UrlImage
            while (currentCoroutineContext().isActive) {
                // For example, an expiry of 10000 with now at 9000 waits 1000 ms. A past expiry,
                // or a preview that is not a UrlImage, gives a zero or negative delay, so the
                // fetch runs at once.
                val delayMillis = (lastPreview?.expiresAtMillis ?: 0L) - getNowMillis()
                delay(delayMillis)
                // Any exception from the fetch becomes null.
                val updated = runCatching { getUpdatedPreview(id) }.getOrNull()
                // A failed fetch or an unchanged preview ends polling for this camera.
                if (updated == null || updated == lastPreview) break
                lastPreview = updated
                emit(id to updated)
            }
        }
    }
}
