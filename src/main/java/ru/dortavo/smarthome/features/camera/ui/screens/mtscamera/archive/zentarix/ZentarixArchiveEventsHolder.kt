/*
 * Loads the archive events of one camera for one day from the repository, turns them into list
 * items headed by a title that shows the event count and an info button, and publishes them
 * through a state flow. init has to run before a sync so the camera id, clip id and cloud mode are
 * set, and changeDay switches the day and forces a new load. Clicking an event, unless cloud mode
 * is OFF, marks it selected for a short time. That selection drives item highlighting and the
 * flows that report the chosen event and its position, and getInitialItemIndex waits for a
 * selection matching the clip id to find its place in the list.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix

import com.xwray.groupie.Group
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.groupie.SecondaryTitleUI
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.android.toStartOfDay
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventUi
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline.TimelineLoadingError

class ZentarixArchiveEventsHolder @Inject constructor(
    private val repository: ZentarixRepository,
    private val mapper: ZentarixMapper,
    private val router: Router,
    resourcesProvider: ResourcesProvider,
) :
    BaseContentHolder<List<Group>>(),
    ResourcesProvider by resourcesProvider {

    private var clipPublicId: String? = null

    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override val content: Flow<List<Group>>
        get() = _content

    /**
     * Starts at the current date passed through toStartOfDay, while changeDay later stores
     * whatever date it is given.
     */
    private var selectedDay: Date = Date().toStartOfDay()
    private var cameraId: String = ""
    private var cloudMode: Camera.Mode = Camera.Mode.UNKNOWN
    private var selectionJob: Job? = null

    /**
     * Holds the clicked event with its position and stays null until the first click; after the
     * selection period the event half becomes null while the position stays, so selectedEventFlow
     * drops that value but selectedPositionFlow still emits the position.
     */
    private val _selectedEventFlow = MutableStateFlow<Pair<ArchiveEvent?, Int>?>(null)
    val selectedEventFlow get() = _selectedEventFlow.mapNotNull { it?.first }
    val selectedPositionFlow get() = _selectedEventFlow.mapNotNull { it?.second }

    override suspend fun syncContent(force: Boolean) {
        val events = repository.getArchiveEvents(
            cameraId = cameraId,
            time = selectedDay.time
        )
        // The mapper gets function references so each item can ask this holder whether it is
        // selected and report its own clicks.
        val archiveEventsUi = mapper.toUi(
            events = events,
            onClick = ::onClick,
            isSelected = ::isSelected,
        )
        // The title item comes first, so each event sits one index later in the content list than
        // in events.
        val content = buildList {
            add(
                SecondaryTitleUI(
                    title = getString(R.string.camera_archive_key_events),
                    counterText = events.size.toString(),
                    rightIcon = ru.dortavo.smarthome.R.drawable.ic_info_circle_size_24_style_outline,
                    onIconClick = {
                        router.navigateTo(
                            SimpleModalScreen(
                                title = getString(R.string.camera_archive_key_events),
                                message = getString(R.string.camera_archive_key_events_description),
                                cancelAction = ActionUi(title = getString(R.string.understood)),
                            )
                        )
                    },
                ),
            )
            addAll(archiveEventsUi)
        }
        _content.emit(content)
    }

    fun init(cameraId: String, clipId: String?, cloudMode: Camera.Mode?) {
        this.cameraId = cameraId
        this.clipPublicId = clipId
        this.cloudMode = cloudMode ?: Camera.Mode.UNKNOWN
    }

    suspend fun getInitialItemIndex(): Int? {
        // firstOrNull on the state flow suspends until a pair arrives whose event has the clip id
        // passed to init; only the event half of the pair is kept.
        val (event) = _selectedEventFlow.filterNotNull().firstOrNull {
            clipPublicId != null && it.first?.clipPublicId == clipPublicId
        } ?: return null
        // The safe cast skips the title item, and items are matched by event equality.
        val archivePosition = _content.value.indexOfFirst {
            (it as? ArchiveEventUi)?.event == event

        }
        return if (archivePosition != -1) archivePosition else null
    }

    fun changeDay(date: Date) {
        selectedDay = date
        sync(force = true)
    }

    fun notifyTimelineError() {
        // A running sync is stopped before the error state is set.
        cancelSync()
        contentState.value = ContentState(false, TimelineLoadingError)
    }

    private fun isSelected(event: ArchiveEvent): Boolean {
        return _selectedEventFlow.value?.first == event
    }

    private fun onClick(event: ArchiveEvent, position: Int) {
        // When cloud mode is OFF, clicks change nothing.
        if (cloudMode != Camera.Mode.OFF) {
            // Keep the clicked event highlighted for SELECTION_PERIOD, then clear the selection
            selectionJob?.cancel()
            // Cancelling the previous job restarts the window, so a click at 0 ms followed by
            // another at 2000 ms keeps the second event selected until 5000 ms.
            selectionJob = scope.launch {
                _selectedEventFlow.emit(event to position)
                delay(SELECTION_PERIOD)
                _selectedEventFlow.emit(null to position)
            }
        }
    }

    private companion object {
        /**
         * In milliseconds, as passed to delay.
         */
        const val SELECTION_PERIOD = 3000L
    }
}
