/*
 * Loads and holds a camera's archive events for one picked day, page by page, and exposes them as
 * list groups for the UI along with single and multiple selection state. Paging runs through
 * syncContent, called by BaseContentHolder's sync. Each page is merged into a state flow, and
 * content maps that flow through ArchiveEventsMapper, restarting whenever the day or the camera
 * time zone changes. Up to five previously viewed days are cached so switching back can show them
 * at once while the day reloads. Deletions and mark-as-viewed updates change the list first and
 * are rolled back with an error modal if the repository call fails; mark-as-viewed jobs run one
 * after another, and page loads wait for the latest one.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import android.util.LruCache
import com.xwray.groupie.Group
import java.lang.ref.SoftReference
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.mapContentAndProgress
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.selection.ChangesInfo
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onDefault
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.CameraTracker
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.SelectedDayHolder
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.TimelineHolder
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import timber.log.Timber

/**
 * ResourcesProvider is delegated to the injected resources, which is why getString can be called
 * directly in onDeleteEvents.
 */
class ArchiveEventsHolderImpl @Inject constructor(
    private val archiveRepository: ArchiveRepository,
    private val camerasRepository: CamerasRepository,
    internal val mapper: ArchiveEventsMapper,
    internal val multiSelector: ArchiveEventsMultiSelector,
    private val singleSelector: SelectedEventHolder,
    private val facesHolder: FacesHolder,
    private val router: Router,
    private val resources: ResourcesProvider,
    private val cameraTracker: CameraTracker,
    private val dayHolder: SelectedDayHolder,
    override val timelineHolder: TimelineHolder,
    internal val preferencesStore: FeaturesPreferencesStore,
) : BaseContentHolder<List<Group>>(false),
    ArchiveEventsHolder,
    ResourcesProvider by resources {

    override var cameraId: Int? = null

    override var cameraType: CameraType = CameraType.MTS_LANDEDEX
    override var cameraToken: String? = null
    /**
     * Reads and writes go straight to the mapper's cameraPublicId, so the id resolved in
     * syncContent is the one the mapper uses when it builds items.
     */
    private var cameraPublicId: String? by mapper::cameraPublicId
    /**
     * Next page number to request. invalidate and reloadFirstPage reset it to FIRST_PAGE, and
     * syncContent advances it after each response.
     */
    private var page: Int = 1
    /**
     * Once a response sets this, syncContent does nothing until invalidate or reloadFirstPage
     * clears it.
     */
    private var isLastPage: Boolean = false
    override val swipedItemsIndexes = mutableSetOf<Int>()
    /**
     * Only multiSelector changes keep their own position and payload; selection and face changes
     * are mapped to a ChangesInfo with both null.
     */
    override val changes: Flow<ChangesInfo> = merge(
        singleSelector.changes.map { ChangesInfo(position = null, payload = null) },
        multiSelector.changes,
        facesHolder.getFacesChangedEventFlow().map { ChangesInfo(position = null, payload = null) },
    )
    /**
     * Keyed by day and holding at most five days. The SoftReference lets the runtime reclaim a
     * list under memory pressure, in which case get() returns null and pickDay falls back to an
     * empty list.
     */
    private val eventsOnDateCache = LruCache<LocalDate, SoftReference<List<ArchiveEvent>>>(5)
    /**
     * Null means the current day's events are not known yet; eventsState and multiselectState skip
     * null, so collectors wait instead of seeing an empty day.
     */
    internal val _eventsState = MutableStateFlow<List<ArchiveEvent>?>(null)
    private var events: List<ArchiveEvent>?
        get() = _eventsState.value
        set(value) {
            _eventsState.value = value
        }

    /**
     * Delegates to multiSelector, so assigning false here is the same as setting
     * multiSelector.isInSelectMode to false.
     */
    override var isInMultiSelectMode by multiSelector::isInSelectMode

    /**
     * Recomputed on each multiselect change once events are non-null, starting from the current
     * selector state, and kept active only while collected.
     */
    override val multiselectState: StateFlow<MultiselectState> = combine(
        multiSelector.changes,
        _eventsState.filterNotNull(),
    ) { _, events -> multiselectState(events) }
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.WhileSubscribed(), multiselectState())
    override val facesContainerStateHolder: FacesContainerStateHolder by mapper::facesContainerStateHolder
    private val _archiveVideoAction = MutableSharedFlow<ArchiveClickVideoAction>()
    val archiveVideoAction: Flow<ArchiveClickVideoAction>
        get() = _archiveVideoAction
    private var updateEventsJob: Job? = null

    val eventsState: Flow<List<ArchiveEvent>>
        get() = _eventsState.filterNotNull()

    /**
     * A new flow on each access. runningFold starts from null and then gets the zone on every day
     * or zone change. Only a switch between two known, different zones drops the cache and reloads
     * from the first page, because day boundaries depend on the zone. Each emission restarts the
     * mapping of the current events, so picking another day in the same zone only re-maps here.
     */
    override val content: Flow<List<Group>>
        get() = combine(
            dayHolder.trackSelected(),
            cameraTracker.cameraZoneIdState,
        ) { _, zoneId -> zoneId }
            .runningFold(null as ZoneId?) { prev, current ->
                if (prev != null && prev != current) {
                    // Cached days were split by the previous time zone, drop them
                    eventsOnDateCache.evictAll()
                    invalidate()
                }
                current
            }
            .flatMapLatest {
                eventsState.map { events -> mapper.map(cameraType, events, rightIconClickReference, isRightIconEnabled = true) } // the save icon, when shown, is always tappable
            }
    /**
     * Keeps only the content of the base state; emissions less than 100 ms apart collapse into the
     * latest one.
     */
    override val state: Flow<ContentState<List<Group>>>
        get() = super.state
            .mapContentAndProgress { content, _ -> content }
            .debounce(100L)

    /**
     * Setting null clears the day in dayHolder; unlike pickDay, this neither resets paging nor
     * touches the cache.
     */
    override var pickedDay: LocalDate?
        get() = dayHolder.selected
        set(value) {
            if (value != null) {
                dayHolder.select(value)
            } else {
                dayHolder.unselect()
            }
        }

    /**
     * Waits for the first loaded list. Returns null if nothing is selected, otherwise the index of
     * the selected clip, or -1 when that clip is not in the list.
     */
    override suspend fun getInitialItemIndex(): Int? {
        val events = _eventsState.filterNotNull().firstOrNull() ?: return null
        val selected = singleSelector.selected ?: return null
        val clipId = selected.clipId
        return onDefault {
            events.indexOfFirst { it.clipId == clipId }
        }
    }

    /**
     * Loads the next page for the picked day; returns at once when no day is picked or the last
     * page was already reached.
     */
    override suspend fun syncContent(force: Boolean) {
        val pickedDay = this.pickedDay ?: return
        if (isLastPage) {
            return
        }
        // The public id comes from the stored camera if there is one, otherwise from a fresh
        // camera sync; it becomes null when neither knows the id.
        cameraId?.let { id ->
            cameraPublicId = camerasRepository.getCamera(id)?.publicId
                ?: camerasRepository.syncCameras().find { it.id == id }?.publicId
        }
        // Waits for the latest mark-as-viewed job to finish before requesting, so the request is
        // made after that update.
        updateEventsJob?.join()
        val response = archiveRepository.getEventsForDate(
            cameraType = cameraType,
            cameraToken = cameraToken,
            cameraId = cameraId,
            pageNumber = page,
            pageSize = EVENTS_PER_PAGE,
            date = pickedDay,
            zoneId = cameraTracker.zoneId,
            clipPublicId = getSelectedId(pickedDay),
        )
        isLastPage = response.isLastPage
        // Example: numOfPages 3 with isLastPage false moves page from 1 to 4; with isLastPage true
        // it moves to 5, though no further request follows the last page.
        val pages = response.numOfPages + if (isLastPage) 1 else 0
        addPage(response.eventsList, pickedDay)
        // Checked before page is advanced, so faces are refreshed only when a day's first page was
        // just loaded.
        if (page == FIRST_PAGE) {
            facesHolder.invalidate()
        }
        page += pages
    }

    override fun deleteChosen() {
        val chosenEvents = multiSelector.selected

        onDeleteEvents(chosenEvents, fromChooser = true)
    }

    override fun deleteEvent(event: ArchiveEventUi) {
        onDeleteEvents(setOf(event.clipId), fromChooser = false)
    }

    /**
     * Always leaves multiselect afterwards, even for one chosen event, whereas markEventAsViewed
     * uses the default, which does so only for more than one.
     */
    override fun markChosenAsViewed() {
        val chosen = multiSelector.selected
        markEventsAsViewed(chosen, shouldCancelMultiselect = true)
    }

    override fun markEventAsViewed(id: Long) {
        markEventsAsViewed(setOf(id))
    }

    override fun pickDay(
        day: LocalDate,
        hasEvents: Boolean,
        selectedPublicId: String?,
    ) {
        val previousDay = pickedDay
        // Picking the day that is already picked does nothing; otherwise multiselect is left
        // first.
        if (previousDay != day) {
            multiSelector.isInSelectMode = false

            // The previous day's list is cached before switching, and the single selection
            // survives only if it is the event requested for the new day.
            previousDay?.let { currentlySelectedDay ->
                // Keep the selection only if it is the event requested for the new day
                if (selectedPublicId != singleSelector.selected?.clipPublicId) {
                    singleSelector.unselect()
                }
                cacheEvents(currentlySelectedDay)
            }

            dayHolder.select(day)
            // With a requested event, the list is set to null so collectors wait for a load;
            // otherwise the cached list, or an empty one, is shown while the day reloads.
            events = if (selectedPublicId != null) null else eventsOnDateCache[day]?.get().orEmpty()
            // A day known to have no events is not requested; any running sync is cancelled
            // instead.
            if (hasEvents) {
                invalidate()
            } else {
                cancelSync()
            }
        }
    }

    /**
     * Emits the current mode first, then the mode after each selector change, skipping repeats.
     */
    override fun trackMultiselectMode(): Flow<Boolean> {
        return multiSelector.changes
            .map { multiSelector.isInSelectMode }
            .onStart { emit(multiSelector.isInSelectMode) }
            .distinctUntilChanged()
    }

    override fun trackPickedDate(): Flow<LocalDate?> {
        return dayHolder.trackSelected()
    }

    override fun toggleMultiselectMode() {
        multiSelector.toggleMode()
    }

    /**
     * When everything is already selected, this clears the selection; otherwise it selects every
     * loaded clip id. It does nothing for an empty or unloaded list.
     */
    override fun toggleMultiselect() {
        if (multiSelector.isSelectedAllState) {
            multiSelector.unselectAll()
        } else {
            events?.takeIf { it.isNotEmpty() }
                ?.let { multiSelector.selectAll(it.map { event -> event.clipId }) }
        }
    }

    /**
     * Returns the selected clip's public id only when the clip was created on the picked day in
     * the camera's zone. For example, a clip created at 23:30 UTC belongs to the next day in a
     * UTC+3 zone.
     */
    private fun getSelectedId(pickedDay: LocalDate): String? {
        return singleSelector.selected
            ?.takeIf { clip ->
                val timeZone = cameraTracker.zoneId
                val eventDate = clip.created.withZoneSameInstant(timeZone).toLocalDate()
                eventDate == pickedDay
            }
            ?.clipPublicId
    }

    /**
     * Restarts paging from the first page with a forced sync.
     */
    private fun invalidate() {
        page = FIRST_PAGE
        isLastPage = false
        sync(force = true)
    }

    /**
     * By default this caches the list currently shown.
     */
    private fun cacheEvents(day: LocalDate, events: List<ArchiveEvent>? = this.events) {
        // Empty lists are not cached
        if (!events.isNullOrEmpty()) {
            eventsOnDateCache.put(day, SoftReference(events))
        }
    }

    private fun multiselectState(events: List<*>? = this.events): MultiselectState {
        return MultiselectState(
            isEnabled = multiSelector.isInSelectMode,
            selectButtonCheckAllState = multiSelector.isSelectedAllState,
            selectCount = multiSelector.selectedCount,
            markAsViewedEnabled = cameraType.isLandedexType(),
        )
    }

    /**
     * Replaces the events whose clipId is in the collection with transform's result and keeps
     * order and all other events; an empty collection or an unloaded list leaves events unchanged.
     */
    private fun updateEvents(clipId: Collection<Long>, transform: (ArchiveEvent) -> ArchiveEvent) {
        if (clipId.isEmpty()) {
            return
        }
        events = events?.map { event ->
            if (clipId.contains(event.clipId)) {
                transform(event)
            } else {
                event
            }
        }
    }

    /**
     * Removes the ids from the shown list and writes the result back to the cache under the picked
     * day.
     */
    private fun removeEventsFromCache(clipId: Collection<Long>) {
        if (clipId.isEmpty()) {
            return
        }
        events = events?.filterNot { clipId.contains(it.clipId) }
        events?.let { day -> eventsOnDateCache.put(pickedDay, SoftReference(day)) }
        // Once no event remains, the day is removed from the timeline.
        if (events.isNullOrEmpty()) {
            timelineHolder.deleteDayInTimeline(pickedDay)
        }
        // Tops the list up: with 100 events loaded and 3 deleted, 97 is below EVENTS_PER_PAGE, so
        // a forced sync runs unless the last page was reached.
        events?.size
            ?.takeIf { !isLastPage && it < EVENTS_PER_PAGE }
            ?.let { sync(force = true) }
    }

    private fun onDeleteEvents(eventsToDelete: Set<Long>, fromChooser: Boolean) {
        // One event is deleted at once; several are deleted only after the primary action of a
        // confirmation modal is tapped.
        when (eventsToDelete.size) {
            0 -> return
            1 -> deleteEvents(eventsToDelete, fromChooser = fromChooser)
            else -> router.showModal(
                SimpleModalScreen(
                    title = getString(R.string.camera_archive_delete_event_title),
                    message = getString(R.string.camera_archive_delete_event_message),
                    primaryAction = ActionUi(
                        title = getString(R.string.delete),
                        onClick = {
                            deleteEvents(eventsToDelete, fromChooser = fromChooser)
                        },
                    ),
                    secondaryAction = ActionUi(title = getString(R.string.cancel)),
                ),
            )
        }
    }

    /**
     * By default, multiselect is cancelled only when more than one id is marked.
     */
    private fun markEventsAsViewed(
        clipId: Set<Long>,
        shouldCancelMultiselect: Boolean = clipId.size > 1,
    ) {
        if (clipId.isEmpty()) return
        // Each new job waits for the previous one, so updates apply in call order and each
        // snapshot includes earlier updates.
        val lastUpdateJob = updateEventsJob
        updateEventsJob = scope.launch {
            lastUpdateJob?.join()
            // Snapshot taken after waiting on the previous job; on failure the list is restored
            // to exactly this state.
            val originalEventsState = events

            // runCatching would also catch cancellation; it is rethrown so a cancelled job ends
            // without an error modal or rollback.
            runCatching {
                updateEvents(clipId) { event -> event.copy(isWatched = true) }
                archiveRepository.markEventsAsViewed(
                    cameraType = cameraType,
                    cameraToken = cameraToken,
                    cameraId = cameraId,
                    clipIds = clipId,
                )
            }.onFailure { e ->
                if (e is CancellationException) throw e
                showError()
                events = originalEventsState
            }

            // Runs whether or not the repository call failed.
            if (shouldCancelMultiselect) {
                isInMultiSelectMode = false
            }
        }
    }

    private fun deleteEvents(
        eventIds: Set<Long>,
        fromChooser: Boolean,
    ) {
        // The single selection is dropped if it points to one of the deleted clips.
        if (singleSelector.selected?.clipId?.let { it in eventIds } == true) {
            singleSelector.unselect()
        }

        // Snapshot for rollback, taken before the optimistic removal below.
        val originalEvents = events

        if (fromChooser) {
            isInMultiSelectMode = false
        }

        removeEventsFromCache(eventIds)
        scope.launchSuspendCatching(
            {
                // If deletion left the list empty, paging restarts from the first page.
                if (events?.size == 0) {
                    reloadFirstPage()
                }
            },
            { e ->
                Timber.w(e)
                // Puts back the list as it was before removal, then shows the error modal.
                events = originalEvents
                showError()
            },
        ) {
            archiveRepository.deleteArchiveClips(
                cameraType = cameraType,
                cameraToken = cameraToken,
                cameraId = cameraId,
                clipIds = eventIds,
            )
        }
    }

    /**
     * Same reset as invalidate, but the sync is not forced.
     */
    private fun reloadFirstPage() {
        page = FIRST_PAGE
        isLastPage = false
        sync(force = false)
    }

    /**
     * A downloaded video leads to the share modal; otherwise the save modal gets the event and its
     * position.
     */
    fun onRightIconClick(
        event: ArchiveEvent,
        isVideoDownloaded: Boolean,
        position: Int,
    ) {
        // emit suspends, so it runs in scope; a MutableSharedFlow without replay drops the action
        // if nothing is collecting at that moment.
        scope.launch {
            val clickVideoAction = if (isVideoDownloaded) {
                ArchiveClickVideoAction.ShowShareVideoModal
            } else {
                ArchiveClickVideoAction.ShowSaveVideoModal(event, position)
            }
            _archiveVideoAction.emit(clickVideoAction)
        }
    }

    private fun showError() {
        router.navigateTo(SimpleModalScreen.error(resources))
    }

    /**
     * Actions emitted on archiveVideoAction after the right icon of an event is tapped.
     */
    sealed class ArchiveClickVideoAction {
        data object ShowShareVideoModal : ArchiveClickVideoAction()

        data class ShowSaveVideoModal(
            val archiveEvent: ArchiveEvent,
            val position: Int,
        ) : ArchiveClickVideoAction()
    }

    /**
     * The first page replaces the list; later pages are appended after the events already loaded.
     */
    private fun addPage(newPage: List<ArchiveEvent>, pickedDay: LocalDate) {
        var sortedEvents = newPage
        if (page != FIRST_PAGE) {
            events?.let { prevEvents ->
                val seenIds = mutableSetOf<Long>()
                // Duplicates by clipId are dropped and the first occurrence is kept, e.g. ids [1,
                // 2] plus [2, 3] give [1, 2, 3].
                sortedEvents = (prevEvents + newPage).filter { seenIds.add(it.clipId) }
            }
        }
        // Cached under the day the request was made for.
        cacheEvents(pickedDay, sortedEvents)
        events = sortedEvents
    }

    private companion object {
        const val FIRST_PAGE = 1
        /**
         * Requested page size, and also the size below which removeEventsFromCache loads more.
         */
        const val EVENTS_PER_PAGE = 100
    }
}
