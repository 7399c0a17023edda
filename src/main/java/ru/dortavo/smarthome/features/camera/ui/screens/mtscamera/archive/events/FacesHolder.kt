/*
 * Supplies the faces of the selected archive event and keeps face lists edited after face updates
 * in a small LRU cache. checkFeatureAvailability must run to enable the feature; until then
 * getFaces returns empty and facesFlow emits an empty list. getFacesChangedEventFlow turns face
 * list emissions and update-driven cache edits into one Unit signal, after which callers read
 * getFaces.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import android.util.LruCache
import java.lang.ref.SoftReference
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.face.domain.Face
import ru.dortavo.smarthome.features.camera.face.domain.FaceWithGroup
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.OnFaceClickListener.FaceUpdateEvent
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder
import ru.dortavo.smarthome.features.contract.inject.PerScreen

private const val FACES_CACHE_SIZE = 10

@PerScreen
class FacesHolder @Inject constructor(
    private val isFaceRecognitionAvailable: IsFaceRecognitionAvailableUseCase,
    private val selectedEventHolder: SelectedEventHolder,
    private val onFaceClickListener: OnFaceClickListener,
) {
    /**
     * The cache is keyed by clipPublicId and holds at most 10 entries. Soft references let the
     * garbage collector drop a list, and readers then fall back to event.faces.
     */
    private val facesCache = LruCache<String, SoftReference<List<FaceWithGroup>>>(FACES_CACHE_SIZE)
    private var isFacesEnabled = MutableStateFlow(false)

    /**
     * The update branch runs updateFaces as a side effect, so cache edits happen only while this
     * flow is collected.
     */
    fun getFacesChangedEventFlow(): Flow<Unit> = merge(
        facesFlow().map { Unit },
        onFaceClickListener.faceUpdatedFlow.map { updateFaces(it) }
    )

    suspend fun checkFeatureAvailability(cameraId: Int, cameraType: CameraType, isMotionDetectionEnabled: Boolean) {
        // With motion detection off, the feature is disabled without calling the use case.
        if (isMotionDetectionEnabled.not()) {
            isFacesEnabled.value = false
            return
        }

        // Any failure other than cancellation counts as unavailable. Cancellation is rethrown so
        // the coroutine still stops.
        val isAvailable = runCatching {
            isFaceRecognitionAvailable(cameraType, cameraId)
        }.onFailure {
            if (it is CancellationException) throw it
        }.getOrDefault(false)

        isFacesEnabled.value = isAvailable
    }

    fun getFaces(event: ArchiveEvent): List<FaceWithGroup> {
        // If the feature is enabled and the event is not expired, a cached list wins over
        // event.faces. Otherwise the result is empty.
        val publicId = event.clipPublicId.takeIf { isFacesEnabled.value && event.isExpired.not() }
        return publicId?.let { facesCache.get(it)?.get() ?: event.faces }.orEmpty()
    }

    /**
     * Drops all local edits, so later reads use the event's own faces again.
     */
    fun invalidate() = facesCache.evictAll()

    /**
     * transformLatest cancels the inner collection when availability flips, so disabling switches
     * to a single empty list at once.
     */
    private fun facesFlow(): Flow<List<Face>> = isFacesEnabled.transformLatest { isAvailable ->
        if (isAvailable) {
            // The selection is processed again only when the clip id or its expiry changes.
            val isExpiredChanged: (ArchiveEvent) -> Pair<String, Boolean> = {
                it.clipPublicId to it.isExpired
            }

            emitAll(
                selectedEventHolder.trackSelected().filterNotNull().distinctUntilChangedBy(isExpiredChanged)
                    .combine(onFaceClickListener.faceUpdatedFlow.map { Unit }.onStart { emit(Unit) }) { event, _ ->
                        event
                    }
                    .map { event ->
                        if (event.isExpired) emptyList() else {
                            val cached = facesCache.get(event.clipPublicId)?.get()
                            // The first time a clip is seen, its own faces seed the cache, so
                            // later edits start from them.
                            if (cached == null) putFaces(event.clipPublicId, event.faces)
                            cached ?: event.faces
                        }
                    }
            )
        } else {
            emitAll(flowOf(emptyList()))
        }
    }

    private fun updateFaces(updateEvent: FaceUpdateEvent) {
        // Updates that arrive with no selected event are dropped.
        val selectedEvent = selectedEventHolder.selected ?: return
        when (updateEvent) {
            is FaceUpdateEvent.GroupUpdated -> onFaceGroupUpdated(selectedEvent, updateEvent)
            is FaceUpdateEvent.FaceDeleted -> onFaceDeleted(selectedEvent, updateEvent)
            is FaceUpdateEvent.FaceAssociated -> onFaceAssociated(selectedEvent, updateEvent)
        }
    }

    private fun onFaceGroupUpdated(
        archiveEvent: ArchiveEvent,
        updateEvent: FaceUpdateEvent.GroupUpdated
    ) {
        val faces = getFaces(archiveEvent)

        // Swaps in the face whose id matches, which now has its new group.
        val newList = faces.map { face ->
            if (face.id == updateEvent.faceWithNewGroup.id) {
                return@map updateEvent.faceWithNewGroup
            }
            return@map face
        }

        putFaces(archiveEvent.clipPublicId, newList)
    }

    private fun onFaceDeleted(
        archiveEvent: ArchiveEvent,
        updateEvent: FaceUpdateEvent.FaceDeleted
    ) {
        val faces = getFaces(archiveEvent)
        val newList = faces.filterNot { it.id == updateEvent.deletedFace.id }

        // Unlike putFaces, an empty result is stored as an empty list, so getFaces returns empty
        // instead of falling back to event.faces.
        facesCache.put(archiveEvent.clipPublicId, SoftReference(newList))
    }

    private fun onFaceAssociated(
        archiveEvent: ArchiveEvent,
        updateEvent: FaceUpdateEvent.FaceAssociated
    ) {
        val faces = getFaces(archiveEvent)
        val (oldFace, newFace) = updateEvent
        val existingFacesNew = mutableListOf<FaceWithGroup>()
        var isUpdated = false

        // For example, with faces [A, B], oldFace A and newFace B' sharing B's id, the result is
        // [B']. With newFace C as a new id, the result is [B, C].
        faces.forEach { face ->
            if (face.id == oldFace.id) return@forEach
            existingFacesNew.add(
                if (face.id == newFace.id) {
                    isUpdated = true
                    newFace
                } else {
                    face
                }
            )
        }

        if (isUpdated.not()) {
            existingFacesNew.add(newFace)
        }

        putFaces(archiveEvent.clipPublicId, existingFacesNew)
    }

    private fun putFaces(clipPublicId: String, faces: List<FaceWithGroup>) {
        // An empty list removes the entry, so getFaces falls back to event.faces for that clip.
        if (faces.isNotEmpty()) {
            facesCache.put(clipPublicId, SoftReference(faces))
        } else {
            facesCache.remove(clipPublicId)
        }
    }
}
