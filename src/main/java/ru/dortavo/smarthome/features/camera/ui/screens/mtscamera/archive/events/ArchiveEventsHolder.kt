/*
 * Declares the contract for the camera archive events list, which supplies groupie groups as its
 * content and a sync that yields no result. Callers set the camera id, token and type and pick a
 * day. They then delete or mark single events, or switch multiselect on to act on the chosen
 * events in bulk. The picked date, multiselect mode and selection changes are observed as flows.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import com.xwray.groupie.Group
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.selection.ChangesInfo
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.TimelineHolder

interface ArchiveEventsHolder : ContentHolder<List<Group>>, Sync<Unit> {
    val timelineHolder: TimelineHolder
    val facesContainerStateHolder: FacesContainerStateHolder
    val multiselectState: StateFlow<MultiselectState>

    var isInMultiSelectMode: Boolean
    /**
     * Nullable, unlike cameraType, so implementations must handle an unset id.
     */
    var cameraId: Int?
    var cameraToken: String?
    var cameraType: CameraType

    val pickedDay: LocalDate?
    val swipedItemsIndexes: MutableSet<Int>

    suspend fun getInitialItemIndex(): Int?
    fun pickDay(day: LocalDate, hasEvents: Boolean, selectedPublicId: String? = null)
    fun trackPickedDate(): Flow<LocalDate?>
    fun trackMultiselectMode(): Flow<Boolean>
    fun deleteEvent(event: ArchiveEventUi)
    fun markEventAsViewed(id: Long)
    fun toggleMultiselect()
    fun toggleMultiselectMode()
    fun deleteChosen()
    fun markChosenAsViewed()
    val changes: Flow<ChangesInfo>
}

private const val CONTENT_STATE_CHANGE_DEBOUNCE = 100L

private const val PAGE_SIZE = 100
private const val EVENTS_CACHE_SIZE = 5
