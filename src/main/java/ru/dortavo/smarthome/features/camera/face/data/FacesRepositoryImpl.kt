/*
 * Implements the face-recognition repository on top of a video-analytics REST client and keeps an
 * in-memory cache of feature availability for each agreement. An availability check first passes a
 * camera-type and feature-toggle gate. The value then comes from the cache or from the agreement
 * toggles, and a fetched value is cached for five minutes. Most REST calls run inside
 * invalidateCacheOnException, which drops the whole cache when an HTTP error surfaces, so the next
 * availability check fetches again. Coroutine cancellation passes through without touching the
 * cache.
 */
package ru.dortavo.smarthome.features.camera.face.data

import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.HttpException
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.features.camera.data.LandedexCameraFeatureToggles
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest.EnableRequest
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest.FaceIdRequest
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest.GroupIdRequest
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest.NameRequest
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository
import ru.dortavo.smarthome.features.camera.face.domain.GroupWithFaces

private const val CACHE_DURATION_MS = 5 * 60 * 1000 // 5 minutes
private const val FEATURE_NAME = "videoanalytics"

class FacesRepositoryImpl @Inject constructor(
    private val videoAnalyticsRest: VideoAnalyticsRest,
    private val landedexCameraFeatureToggles: LandedexCameraFeatureToggles,
    private val featureToggle: FeatureToggle,
) : FacesRepository {
    // agreement id -> (expiry timestamp, availability)
    private var isAvailableCache = mutableMapOf<String, Pair<Long, Boolean>>()

    /**
     * Returns false without any lookup for camera types that are not enabled. A cached entry is
     * used only when invalidate is false and its expiry has not passed. For example, an entry
     * expiring at 301000 is returned at 300999 and fetched again at 301001.
     */
    override suspend fun isFeatureAvailable(cameraType: CameraType, agreementPublicId: String, invalidate: Boolean): Boolean {
        if (!isFaceRecognitionEnabledForCameraType(cameraType)) return false

        return isAvailableCache[agreementPublicId]
            ?.let { (expiredTimestamp, isAvailable) ->
                if (invalidate || expiredTimestamp < System.currentTimeMillis()) {
                    // Removing the stale entry and yielding null sends control to the elvis
                    // branch, which fetches a fresh value and caches it; a missing entry takes the
                    // same path.
                    isAvailableCache.remove(agreementPublicId)
                    null
                } else {
                    isAvailable
                }
            }
            ?: landedexCameraFeatureToggles.isFeatureAvailable(VIDEO_ANALYTICS, agreementPublicId)
                .also { cacheAvailability(agreementPublicId, it) }
    }

    /**
     * Not wrapped, so an HTTP error here propagates without clearing the availability cache.
     */
    override suspend fun isEnabledInCamera(cameraPublicId: String): Boolean =
        videoAnalyticsRest.getCameraAnalyticsInfo(cameraPublicId).analyticsEnabled

    override suspend fun switchAnalyticsInCamera(cameraPublicId: String, isEnabled: Boolean) = invalidateCacheOnException {
        videoAnalyticsRest.enableAnalytics(cameraPublicId, EnableRequest(isEnabled))
    }

    override suspend fun getGroups(cameraPublicId: String) = invalidateCacheOnException {
        videoAnalyticsRest.getGroups(cameraPublicId)
            .map { it.toDomain() }
    }

    override suspend fun createGroup(cameraPublicId: String, name: String) = invalidateCacheOnException {
        videoAnalyticsRest.createGroup(cameraPublicId, NameRequest(name))
    }

    override suspend fun deleteFace(cameraPublicId: String, faceId: String) = invalidateCacheOnException {
        videoAnalyticsRest.deleteFace(cameraPublicId, faceId)
    }

    /**
     * first() throws NoSuchElementException on an empty response. That is not an HTTP error, so
     * the cache is kept.
     */
    override suspend fun getGroup(cameraPublicId: String, groupId: String) = invalidateCacheOnException {
        videoAnalyticsRest.getGroup(cameraPublicId, groupId)
            .first()
            .toDomain()
    }

    override suspend fun isGroupNotificationEnabled(cameraPublicId: String, groupId: String) = invalidateCacheOnException {
        videoAnalyticsRest.getGroupNotificationSettings(cameraPublicId, groupId)
            .isEnabled
    }

    override suspend fun updateGroupNotificationEnabled(cameraPublicId: String, groupId: String, isEnabled: Boolean) = invalidateCacheOnException {
        videoAnalyticsRest.updateNotificationSettings(cameraPublicId, groupId, EnableRequest(isEnabled))
    }

    /**
     * Pure string derivation with no network call: camera "cam1" gives "cam1_unidentified".
     * moveFaceToUnidentified builds the same id inline.
     */
    override fun getUnidentifiedGroupId(cameraPublicId: String): String = "${cameraPublicId}_unidentified"

    override suspend fun moveToGroup(cameraPublicId: String, groupId: String, faceId: String) = invalidateCacheOnException {
        videoAnalyticsRest.moveFace(cameraPublicId, faceId, GroupIdRequest(groupId))
    }

    /**
     * Sends the whole set in one request instead of one move per face.
     */
    override suspend fun moveToGroup(cameraPublicId: String, groupId: String, faceIds: Set<String>) = invalidateCacheOnException {
        videoAnalyticsRest.moveFaces(cameraPublicId, groupId, faceIds)
    }

    /**
     * Unlike its neighbours, this call is not wrapped, so its failures never clear the cache.
     */
    override suspend fun associate(cameraPublicId: String, unknownFaceId: String, faceId: String) {
        videoAnalyticsRest.associate(cameraPublicId, unknownFaceId, FaceIdRequest(faceId))
    }

    override suspend fun moveFaceToUnidentified(cameraPublicId: String, faceId: String) = invalidateCacheOnException {
        videoAnalyticsRest.moveFace(cameraPublicId, faceId, GroupIdRequest("${cameraPublicId}_unidentified"))
    }

    /**
     * Only the two Landedex camera types can pass, each gated by its own toggle; every other type
     * is rejected.
     */
    private fun isFaceRecognitionEnabledForCameraType(cameraType: CameraType): Boolean = when (cameraType) {
        CameraType.MTS_LANDEDEX ->
            featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_LANDEDEX_FACE_RECOGNITION)
        CameraType.BATTERY_LANDEDEX ->
            featureToggle.isEnabled(FeatureToggleType.CAMERA_BATTERY_LANDEDEX_FACE_RECOGNITION)
        else -> false
    }

    /**
     * Inline so the block can call suspend functions inside the caller's suspend body. Every
     * throwable is rethrown after the check, and cancellation is rethrown first so that cancelling
     * a coroutine never clears the cache.
     */
    private inline fun <T> invalidateCacheOnException(block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        invalidateOnException(e)
        throw e
    }

    private fun invalidateOnException(e: Throwable) {
        // Matches an HTTP error thrown directly or wrapped one level deep; deeper nesting is not
        // inspected.
        if (e is HttpException || e.cause is HttpException) {
            // Swaps in a new empty map, which drops the entries for every agreement, not only the
            // failing one.
            isAvailableCache = mutableMapOf()
        }
    }

    private companion object {
        /**
         * Feature key passed to the agreement toggles when availability is fetched.
         */
        const val VIDEO_ANALYTICS = "videoanalytics"
        /**
         * 300000 ms is five minutes, the lifetime of each availability entry.
         */
        const val CACHE_ENTRY_TIMEOUT_MILLIS = 300_000L
    }

    private fun cacheAvailability(agreementId: String, isAvailable: Boolean) {
        // Stores an absolute expiry, the current time plus the timeout, paired with the value. For
        // example, a value stored at time 1000 expires at 301000.
        isAvailableCache[agreementId] = System.currentTimeMillis() + CACHE_ENTRY_TIMEOUT_MILLIS to isAvailable
    }
}
