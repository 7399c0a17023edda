/*
 * Screen state for a camera's video archive: it reads navigation arguments, tracks the camera or
 * device to keep its name, room, cloud mode and access token current, and picks the first day,
 * clip or record to show. Two paths exist. Landedex and other event-list cameras go through the
 * delegated events holder and the base timeline. Zentarix cameras go through the date, events and
 * record holders plus a calendar sync. obtainArguments must run before the tracking, selection and
 * Zentarix collectors start, because almost every later step reads args. Results reach the UI
 * through the toolbar, selected event and selected record flows and through one-shot shared flows.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import android.icu.util.TimeZone
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.zentarix.sdk.network.service.v5.Api5Service
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeekDayInfo
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder
import ru.dortavo.smarthome.core.ui.toast.ToastUi
import ru.dortavo.smarthome.core.utils.android.archiveTimeToDateTime
import ru.dortavo.smarthome.core.utils.android.millisFromTime
import ru.dortavo.smarthome.core.utils.android.toEndOfDay
import ru.dortavo.smarthome.core.utils.android.toTimestamp
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolder
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesHolder
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ArchiveRecordHolder
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixArchiveEventsHolder
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.RecordSelectedState
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.SelectedDateHolder
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline.TimelineDayState
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.EventSelectedState
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase
import ru.dortavo.smarthome.features.camera.ui.widgets.video_player.VideoPlayerView
import ru.dortavo.smarthome.features.camera.utils.TimeZoneLocationFormatter
import ru.dortavo.smarthome.features.camera.utils.formatCameraAndRoomName
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.security.utils.formatTime
import timber.log.Timber

/**
 * Event-list calls are delegated to the injected ArchiveEventsHolderImpl and resource lookups to
 * the ResourcesProvider, so getString and the events holder members are used here without a
 * qualifier.
 */
class ArchiveViewModel @Inject constructor(
    private val archiveRepository: ArchiveRepository,
    private val camerasRepository: CamerasRepository,
    internal val devicesRepository: DevicesRepository,
    private val zentarixRepository: ZentarixRepository,
    private val eventsHolder: ArchiveEventsHolderImpl,
    val zentarixEventsHolder: ZentarixArchiveEventsHolder,
    private val selectedHolder: SelectedEventHolder,
    val selectedDateHolder: SelectedDateHolder,
    private val archiveRecordHolder: ArchiveRecordHolder,
    private val facesHolder: FacesHolder,
    private val timezoneFormatter: TimeZoneLocationFormatter,
    private val cameraTracker: CameraTracker,
    private val resources: ResourcesProvider,
    private val getStoragePermissionUseCase: GetStoragePermissionUseCase,
    private val networkStatusProvider: NetworkStatusProvider,
    private val toastEventsHolder: ToastEventsHolder,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val externalScreens: CameraDependencies.ExternalScreens,
) : BaseViewModel(), ArchiveEventsHolder by eventsHolder, ResourcesProvider by resources {

    /**
     * Filled from the tracked device on each emission; goToSubscription does nothing while it is
     * null.
     */
    internal var serialNumber: String? = null
    /**
     * Guards trackCameraDevice so the token sync and events list setup happen once, not on every
     * device emission.
     */
    internal var isDeviceSynced: Boolean = false

    /**
     * Null until obtainArguments runs, so isZentarix() and every args-based default read false or
     * null before then.
     */
    private var args: CameraScreens.MtsCameraArchive.Data? = null
    /**
     * Raw archive time of the clip, formatted only for the NotFound state of a clip that is still
     * processing.
     */
    private var clipEventDate: String? = null
    private var isClipProcessing: Boolean? = null
    private var isNavigatedFromLive: Boolean = false
    /**
     * Set when the user confirms saving a video, so the screen can find which list item is
     * downloading.
     */
    internal var downloadingItemPosition: Int? = null
    /**
     * Day of the last records load, compared in onRecordsLoaded so a record is auto-selected only
     * when the day changes.
     */
    private var currentSelectedEventDay: LocalDate? = null
    /**
     * Set once the last record of today has been auto-selected, so later loads of today pick the
     * first record.
     */
    private var isLastRecordSelected: Boolean = false

    /**
     * Holds the pending wait for a non-empty events list, so pickInitialTime never starts a second
     * wait while one is active.
     */
    private var eventsStateJob: Job? = null

    internal val _cameraName = MutableStateFlow("")
    internal val _cameraRoomName = MutableStateFlow("")

    private var _openAppSettings = MutableStateFlow(false)
    private val _isZentarixCalendarVisible = MutableStateFlow(false)
    /**
     * Emits one Unit each time the calendar record sync reports progress, telling the screen to
     * refresh day markers.
     */
    internal val _calendarSyncFlow = MutableSharedFlow<Unit>()
    /**
     * No replay: an emit with no collector is dropped, and with a collector it waits until the
     * clip request is received.
     */
    internal var _createVideoClip = MutableSharedFlow<ArchiveEvent>()

    /**
     * Reads the parcelable "data" argument, copies its ids and flags into the base and timeline
     * state, and then starts tracking.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        args = arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", CameraScreens.MtsCameraArchive.Data::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("data")
            }
        }

        args?.let {
            cameraId = it.cameraId
            cameraType = it.cameraType
            timelineHolder.cameraId = cameraId
            clipEventDate = it.eventDate
            // The tracker keeps its previous camera id when the arguments carry none.
            it.cameraId?.run { cameraTracker.cameraId = this }
            isClipProcessing = it.isClipProcessing
            isNavigatedFromLive = it.isNavigatedFromLive
            // Initial cloud mode from the arguments; Landedex tracking overwrites it when the
            // camera emits.
            _cloudMode.value = it.cloudMode

            trackCamera(it.cameraType)
        }

        // Starts watching selections before any clip is loaded, so an initially selected clip is
        // also marked as viewed.
        markEventAsViewedOnSelect()

        if (isZentarix()) {
            adjustZentarixEvents()
            // A failed calendar sync shows an error toast instead of failing the screen.
            launchSuspendCatching(onFailure = {
                toastEventsHolder.emitToast(
                    ToastUi(
                        message = getString(R.string.camera_archive_calendar_error),
                        type = ToastUi.Type.ERROR,
                    ),
                )
            }) {
                // Without an external camera id the sync is skipped entirely; each callback from
                // the sync emits on a new coroutine.
                archiveRecordHolder.syncCalendarRecords(args?.externalCameraId ?: return@launchSuspendCatching) {
                    launch {
                        _calendarSyncFlow.emit(Unit)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the toolbar when the name, the room, whether the event list has content, or the
     * multiselect state changes.
     */
    internal val toolbar: Flow<ToolbarUi> = combine(
        _cameraName,
        _cameraRoomName,
        state.map { (_, _, content) -> !content.isNullOrEmpty() }.distinctUntilChanged(),
        multiselectState,
    ) { cameraName, cameraRoomName, isRightLabelEnabled, selection ->
        val (isInMultiselectMode, _, selectedCount) = selection
        getToolbarUi(
            isInMultiselectMode = isInMultiselectMode,
            isRightLabelEnabled = isRightLabelEnabled,
            selectedCount = selectedCount,
            cameraName = cameraName,
            cameraRoomName = cameraRoomName,
        )
    }
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(500),
            initialValue = getToolbarUi(),
        )

    /**
     * Maps the selected-event holder state into one UI state, checked in a fixed priority order.
     */
    internal val selectedEvent: Flow<EventSelectedState> = combine(
        _cameraName,
        selectedHolder.state,
    ) { cameraName, content ->
        val (isInProgress, error, data) = content
        val isNotFoundError = error is SmartHomeExceptions.HttpNotFoundException
        // The holder flag counts both 404 and server errors as not found, while the local flag
        // used below counts only 404.
        selectedHolder.isNotFoundError = (
            isNotFoundError ||
                error is SmartHomeExceptions.HttpServerErrorException
            )
        // Order matters: expired data beats loaded data, data beats loading, and the error cases
        // apply only when there is no data. For example, non-expired data that has an error yields
        // Data carrying that error rather than Failed.
        when {
            data != null && data.isExpired -> EventSelectedState.Expired()

            data != null -> {
                data.toVideoData(cameraName = cameraName, error = error)
            }

            isInProgress -> {
                EventSelectedState.InProgress()
            }

            // A 404 on a clip still being processed shows the clip time and, only when the camera
            // zone differs from the device default zone, a formatted zone label.
            isNotFoundError && isClipProcessing == true -> {
                EventSelectedState.NotFound(
                    archiveTimeToDateTime(clipEventDate)
                        ?.let { resources.formatTime(it, true, false, true) },
                    cameraTracker.zoneId
                        .takeIf { it.id != TimeZone.getDefault().id }
                        ?.let { timezoneFormatter.format(it.id) },
                )
            }

            // MethodNotAllowed is reported as Failed with the last argument false; other errors
            // pass true.
            error is SmartHomeExceptions.MethodNotAllowed -> {
                EventSelectedState.Failed(
                    error,
                    selectedHolder.clipPublicId,
                    false,
                )
            }

            error != null -> {
                EventSelectedState.Failed(
                    error,
                    selectedHolder.clipPublicId,
                    true,
                )
            }

            else -> EventSelectedState.Unselected()
        }
    }
        .distinctUntilChanged()

    /**
     * The combiner may return null for a holder state, and filterNotNull keeps those from reaching
     * the screen.
     */
    internal val selectedRecord: Flow<RecordSelectedState> = combine(
        _cameraName,
        _cameraRoomName,
        archiveRecordHolder.state,
    ) { cameraName, roomName, content ->
        RecordSelectedCombiner()(cameraName, roomName, content)
    }.filterNotNull()

    /**
     * Declared before the init block and the getters that read it; written from the arguments and
     * from Landedex camera tracking.
     */
    internal val _cloudMode: MutableStateFlow<Camera.Mode> = MutableStateFlow(Camera.Mode.UNKNOWN)

    init {
        launch {
            // collectLatest drops the handling of an earlier action if a new one arrives before it
            // finishes.
            eventsHolder.archiveVideoAction.collectLatest(::handleArchiveVideoAction)
        }
    }

    val hasSelected: Boolean
        get() = selectedHolder.hasSelected

    // The getter is renamed on the JVM: it would clash with fun isZentarixCalendarVisible().
    @get:JvmName("getZentarixCalendarVisibleFlow")
    val isZentarixCalendarVisible: Flow<Boolean>
        get() = _isZentarixCalendarVisible

    fun getCalendarSyncFlow(): Flow<Unit> = _calendarSyncFlow
    fun getDownloadingItemPosition(): Int? = downloadingItemPosition
    fun getOpenAppSettings(): Flow<Boolean> = _openAppSettings
    fun getCreateVideoClip(): Flow<ArchiveEvent> = _createVideoClip
    fun isNotFoundError() = selectedHolder.isNotFoundError
    fun getToolbar(): Flow<ToolbarUi> = toolbar
    fun getSelectedEvent(): Flow<EventSelectedState> = selectedEvent
    fun getSelectedRecord(): Flow<RecordSelectedState> = selectedRecord
    /**
     * Reads the type from args, so it is false until obtainArguments has run.
     */
    fun isZentarix() = CameraType.isZentarixCamera(args?.cameraType)
    fun getZentarixApi5Service(): Api5Service = zentarixRepository.api5Service
    fun getCloudMode(): Flow<Camera.Mode> = _cloudMode
    fun getExternalId() = args?.externalCameraId

    // Zentarix Calendar
    fun onTimelineRecordSelected(time: Long) {
        // Moves the Zentarix record player to the given time in milliseconds, using "" when there
        // is no external camera id.
        launchSuspendCatching {
            archiveRecordHolder.changeTime(
                args?.externalCameraId ?: "",
                time,
                formatCameraAndRoomName(_cameraName.value, _cameraRoomName.value),
            )
        }
    }

    /**
     * Auto-selects a record when a loaded timeline day differs from the last one seen. The day is
     * taken from the first record's start, converted with the device's current UTC offset.
     */
    fun onRecordsLoaded(day: TimelineDayState.Ready?) {
        val firstRecord = day?.firstRecord
        val startDate = firstRecord?.startInstant
        val startDay =
            if (day != null && firstRecord != null && startDate != null) {
                LocalDateTime
                    .ofEpochSecond(startDate.epochSecond, 0, OffsetDateTime.now().offset)
                    .toLocalDate()
            } else {
                null
            }

        // A null day makes startDay null, so a change to null only updates currentSelectedEventDay
        // and selects nothing.
        if (startDay != currentSelectedEventDay) {
            if (day != null) {
                // For today the newest record is chosen the first time only; other days, and later
                // loads of today, start at the first record. The seconds are scaled to
                // milliseconds, so an epochSecond of 90 becomes 90000.
                if (startDay == LocalDate.now() && !isLastRecordSelected) {
                    // A missing last record returns before currentSelectedEventDay is updated, so
                    // the next load of the same day tries again.
                    onTimelineRecordSelected(
                        (day.lastRecord?.startInstant ?: return).epochSecond * MILLIS_PER_SECOND,
                    )
                    isLastRecordSelected = true
                } else {
                    onTimelineRecordSelected(
                        (day.firstRecord?.startInstant ?: return).epochSecond * MILLIS_PER_SECOND,
                    )
                }
            }
        }
        // Stored after any selection, so a repeat call for the same day is a no-op.
        currentSelectedEventDay = startDay
    }

    fun onCalendarClicked() {
        // Toggles, so a second click hides a calendar the first one showed.
        _isZentarixCalendarVisible.update { !it }
    }

    fun hideCalendar() {
        _isZentarixCalendarVisible.update { false }
    }

    // Zentarix Calendar

    fun pickDay(date: LocalDate) {
        // Zentarix days are selected by the end of that day and skip the timeline day-events check.
        if (isZentarix()) {
            // Zentarix days are selected by the end of that day; the date holder's collector in
            // adjustZentarixEvents then changes the events day.
            launchSuspendCatching {
                selectedDateHolder.changeDate(date.toEndOfDay())
            }
            return
        }
        // Other cameras go through the base day picker with the timeline's decision on whether to
        // check for that day's events.
        pickDay(date, timelineHolder.isNeedCheckForDayEvents(date))
    }

    internal fun loadSelectedClip(id: String): Job = launch {
        // Only a found event moves the timeline to its day, and only when no week has been picked
        // yet.
        val event = selectedHolder.select(id)

        event?.run {
            pickInitialDay(event)
        }
    }

    /**
     * Without a device id the player starts muted.
     */
    fun getSavedMuteState() = args?.deviceId?.let {
        featuresPreferencesStore.isCameraMuted(it)
    } ?: true

    fun saveCameraMuteState(isMuted: Boolean) {
        // Without a device id the mute choice is not stored.
        featuresPreferencesStore.setCameraMuteState(
            args?.deviceId ?: return,
            isMuted,
        )
    }

    /**
     * Retries loading the clip; with no clip id nothing is started and null is returned.
     */
    fun onVideoDataLoadError(clipId: String?): Job? = clipId?.let { loadSelectedClip(it) }

    fun goToLive() {
        // Replaces the archive screen with the live screen instead of stacking it.
        router.replaceScreen(
            CameraScreens.MtsCameraLive(
                CameraScreens.MtsCameraLive.Args(
                    cameraId,
                    _cameraName.value,
                    false,
                    cameraType = cameraType,
                ),
            ),
        )
    }

    /** The generic error modal (the screen's own calls, e.g. a Zentarix camera without an external id). */
    fun showError() = showError(resources)

    /**
     * Shows any message in a modal with a single acknowledge button.
     */
    fun showError(text: String) {
        router.navigateTo(
            SimpleModalScreen(
                message = text,
                primaryAction = ActionUi(title = getString(R.string.understood)),
            ),
        )
    }

    fun isCloudModeOff() = _cloudMode.value == Camera.Mode.OFF

    fun getDayInfo(day: LocalDate): WeekDayInfo = archiveRecordHolder.getDayInfo(day)

    fun isZentarixCalendarVisible(): Boolean = _isZentarixCalendarVisible.value

    fun goToSubscription() {
        // Nothing opens until a device emission has supplied a serial number.
        router.navigateTo(externalScreens.manageSubscriptions(serialNumber ?: return, args?.deviceId))
    }

    /**
     * Defaults read the current state, so the no-argument call works as the initial toolbar value.
     * The right label is blank for Zentarix and is otherwise enabled only when cached content is
     * non-empty.
     */
    private fun getToolbarUi(
        isInMultiselectMode: Boolean = isInMultiSelectMode,
        isRightLabelEnabled: Boolean = if (!isZentarix()) !eventsHolder.contentCache.isNullOrEmpty() else false,
        selectedCount: Int = multiselectState.value.selectCount,
        cameraName: String = _cameraName.value,
        cameraRoomName: String = "",
    ) = ToolbarUi(
        title = if (isInMultiselectMode) {
            // In multiselect mode the title shows the selected count, the subtitle is empty and
            // back is disabled.
            getString(R.string.camera_archive_select_count, selectedCount)
        } else {
            getString(R.string.camera_archive)
        },
        subtitle = if (isInMultiselectMode) "" else formatCameraAndRoomName(cameraName, cameraRoomName),
        rightLabel = if (!isZentarix()) {
            getString(
                if (isInMultiselectMode) {
                    // The right label cancels multiselect while it is active; otherwise it is the
                    // short events-change label.
                    R.string.camera_archive_multiselect_cancel
                } else {
                    R.string.camera_archive_events_change_short
                },
            )
        } else {
            ""
        },
        isRightLabelEnabled = isRightLabelEnabled,
        isBackEnabled = !isInMultiselectMode,
    )

    /**
     * Builds player data from the event; the duration goes through millisFromTime into
     * milliseconds.
     */
    private fun ArchiveEvent.toVideoData(cameraName: String, error: Throwable?) = EventSelectedState.Data(
        VideoPlayerView.VideoData(
            if (cameraType.isLandedexType()) {
                // A clip URI is built only for Landedex camera types; other types pass null.
                archiveRepository.getClipUri(clipId.toString())
            } else {
                null
            },
            cameraName,
            thumbnail,
            millisFromTime(duration),
            created,
            cameraToken,
            videoStart,
            videoEnd,
        ),
        error,
    )

    private fun markEventAsViewedOnSelect() {
        // Each selected event that is not yet watched is marked as viewed by its clip id; null
        // selections are skipped.
        selectedHolder.trackSelected()
            .filterNotNull()
            .filter { !it.isWatched }
            .safeCollect {
                markEventAsViewed(it.clipId)
            }
    }

    private fun adjustZentarixEvents() {
        // Uses "" when there is no external camera id and passes the clip id and cloud mode
        // straight from the arguments.
        zentarixEventsHolder.init(args?.externalCameraId ?: "", args?.clipId, args?.cloudMode)

        // Each new selected date moves the Zentarix events list to that day.
        selectedDateHolder.selectedDate.safeCollect {
            zentarixEventsHolder.changeDay(it)
        }

        // Selecting a Zentarix event moves the record player to the event start; events without a
        // videoStart are ignored.
        zentarixEventsHolder.selectedEventFlow.safeCollect {
            archiveRecordHolder.changeTime(
                args?.externalCameraId ?: "",
                it.videoStart ?: return@safeCollect,
                formatCameraAndRoomName(_cameraName.value, _cameraRoomName.value),
            )
        }
    }

    /**
     * A device id takes precedence over a camera id; with neither, nothing is tracked.
     */
    private fun trackCamera(cameraType: CameraType) {
        args?.deviceId?.let {
            trackCameraDevice(it)
        } ?: run {
            args?.cameraId?.let {
                trackLandedexCamera(it, cameraType)
            }
        }
    }

    /**
     * On each non-null camera emission this updates the name and cloud mode, relaunches the
     * settings sync and sets up the events list again. Null emissions are skipped.
     */
    internal fun trackLandedexCamera(cameraId: Int, cameraType: CameraType) {
        launchSuspendCatching {
            camerasRepository.trackCamera(cameraId)
                .map { cameraWithSettings ->
                    val camera = cameraWithSettings ?: return@map
                    _cameraName.value = camera.name.orEmpty()
                    _cloudMode.value = camera.cloudMode
                    syncLandedexCameraSettings(cameraId, cameraType)
                    initEventsList(cameraType, cameraToken)
                }
                .collect()
        }
    }

    /**
     * Name and room follow every device emission; a null device clears both and the serial number.
     */
    internal fun trackCameraDevice(deviceId: String) {
        launchSuspendCatching {
            devicesRepository.trackDevice(deviceId)
                .map { device ->
                    serialNumber = device?.serialNumber
                    _cameraName.value = device?.name.orEmpty()
                    _cameraRoomName.value = device?.roomName.orEmpty()
                    // The token and the events list are set up only for the first emission
                    if (!isDeviceSynced) {
                        isDeviceSynced = true
                        syncCameraToken(device)
                    }
                }
                .collect()
        }
    }

    /**
     * Loads the camera settings and checks face feature availability from the motion-on-arming
     * flag.
     */
    internal fun syncLandedexCameraSettings(
        cameraId: Int,
        cameraType: CameraType,
    ): Job = launch {
        runCatching {
            val cameraSettings = camerasRepository.getCameraSettings(cameraId)
            facesHolder.checkFeatureAvailability(
                cameraId,
                cameraType,
                cameraSettings.enableMotionDetectionOnArming,
            )
        }.onFailure {
            // Rethrowing cancellation skips the logging block below and lets cancellation reach
            // the coroutine.
            if (it is CancellationException) throw it
        }.onFailure {
            Timber.w(it)
            // Turns off the timeline sync error for this failure; when opened from live, the
            // screen result is set to the error code.
            timelineHolder.shouldShowSyncTimelineError = false
            if (isNavigatedFromLive) {
                setResult(ArchiveStatusCode.ERROR.code)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and does nothing when a week is already picked. Without an event
     * it starts from the current time.
     */
    private suspend fun pickInitialDay(event: ArchiveEvent? = null) {
        onIO {
            if (timelineHolder.pickedWeek != null) return@onIO
            pickInitialDate(
                eventDate = event?.created ?: ZonedDateTime.now(),
                clipPublicId = event?.clipPublicId,
            )
        }
    }

    private suspend fun pickInitialDate(
        eventDate: ZonedDateTime,
        clipPublicId: String?,
    ) {
        // The zone decides which local day an instant falls on. For example, 23:30 at offset Z is
        // 02:30 on the next day at +03:00.
        val zoneId: ZoneId = if (!cameraType.isLandedexType()) {
            // Non-Landedex cameras use the device timezone
            ZoneId.systemDefault()
        } else {
            // Landedex cameras use the camera timezone once the camera flow has emitted
            cameraTracker.cameraFlow.first()
            // Waits for the first camera emission so the tracker's zone is the camera's zone
            // rather than a default.
            cameraTracker.zoneId
        }

        val convertedEventDate = eventDate.withZoneSameInstant(zoneId).toLocalDate()

        // The week is set before waiting, so a concurrent pickInitialDay sees it and returns
        // early.
        timelineHolder.pickedWeek = convertedEventDate
        // Suspends until the timeline has a non-null value, and continues if the flow ends without
        // one.
        timelineHolder.timeline.filterNotNull().firstOrNull()
        pickDay(
            convertedEventDate,
            timelineHolder.isNeedCheckForDayEvents(convertedEventDate),
            clipPublicId,
        )
    }

    /**
     * Reads the all-access token from the device properties and sets up the events list with it.
     * Any failure clears both token copies, shows the error modal and is returned as a failed
     * Result.
     */
    internal fun syncCameraToken(device: DeviceWithRelations?): Result<Unit> = runCatching {
        cameraToken = device?.properties?.getString(PropertyNames.ALL_ACCESS_TOKEN.key)
        initEventsList(cameraType, cameraToken)
    }.onFailure {
        Timber.w(it)
        cameraToken = null
        timelineHolder.cameraToken = null
        showError(resources)
    }

    internal fun initEventsList(cameraType: CameraType, allAccessToken: String?) {
        // The timeline gets the type and token before any clip or day is picked, because picking
        // reads them.
        timelineHolder.cameraType = cameraType
        timelineHolder.cameraToken = allAccessToken

        // A clip id in the arguments takes precedence: loading it ends setup here, and the AI
        // event date and default day are not used.
        args?.clipId?.let { if (loadSelectedClip((it)) != null) return }

        // For Zentarix cameras the AI event day is stored as currentSelectedEventDay before picking
        // it, so the later onRecordsLoaded call for that same day sees no change and leaves the
        // chosen timestamp alone instead of jumping to the first or last record.
        args?.aiEventDate?.run {
            if (CameraType.isZentarixCamera(args?.cameraType)) {
                val localDate = toLocalDate()
                currentSelectedEventDay = localDate
                // A date that cannot be converted stops setup without picking a day or a record.
                if (localDate == null) return

                pickDay(localDate)
                onTimelineRecordSelected(toTimestamp())
            } else {
                // Other cameras pick the AI event's day asynchronously and, in parallel, wait for
                // the events list to select the clip covering that time.
                launch {
                    pickInitialDate(this@run, null)
                }
                pickInitialTime(this@run)
            }

            // Setup ends after the AI event path, so the default day below is not picked as well.
            return
        }

        launch {
            // With neither a clip nor an AI event, the day of the current time is picked.
            pickInitialDay()
        }
    }

    private fun pickInitialTime(eventDate: ZonedDateTime) {
        if (eventsStateJob != null && eventsStateJob?.isActive == true) return
        eventsStateJob = launch {
            // Takes the first non-empty events list only; if no event covers the time, nothing is
            // selected.
            eventsHolder.eventsState.filter { it.isNotEmpty() }.firstOrNull()?.run {
                pickTime(this, eventDate.toTimestamp())?.run { selectedHolder.select(this) }
            }
        }
    }

    /**
     * Returns the first event whose range includes the timestamp, with inclusive bounds. With
     * videoStart 100 and videoEnd 200, timestamps 100 and 200 both match; events missing either
     * bound never match.
     */
    private fun pickTime(events: List<ArchiveEvent>, timestamp: Long): ArchiveEvent? =
        events.find {
            val videoStart = it.videoStart
            val videoEnd = it.videoEnd
            videoStart != null && videoEnd != null && (videoStart <= timestamp && timestamp <= videoEnd)
        }

    /**
     * Shows a save confirmation or a share-not-ready notice for an action from the events holder.
     */
    internal fun handleArchiveVideoAction(action: ArchiveEventsHolderImpl.ArchiveClickVideoAction) {
        val modal = when (action) {
            is ArchiveEventsHolderImpl.ArchiveClickVideoAction.ShowSaveVideoModal -> SimpleModalScreen(
                getString(R.string.camera_archive_dialog_save_video_title),
                getString(R.string.camera_archive_dialog_save_video_text),
                null,
                ActionUi(
                    title = getString(R.string.save),
                    onClick = {
                        downloadingItemPosition = action.position
                        router.back()
                        if (networkStatusProvider.isConnected()) {
                            // Saving continues only when a network is present; otherwise a
                            // no-internet modal replaces it.
                            onSaveVideoClick(action.archiveEvent)
                        } else {
                            showNoInternetModal()
                        }
                    },
                ),
                ActionUi(title = getString(R.string.cancel)),
            )

            is ArchiveEventsHolderImpl.ArchiveClickVideoAction.ShowShareVideoModal -> SimpleModalScreen(
                title = getString(R.string.camera_archive_share_not_ready),
                primaryAction = ActionUi(title = getString(R.string.understood)),
            )
        }

        router.showModal(modal)
    }

    private fun showNoInternetModal() {
        router.showModal(
            SimpleModalScreen(
                title = getString(R.string.camera_archive_share_no_internet),
                primaryAction = ActionUi(title = getString(R.string.understood)),
            ),
        )
    }

    private fun onSaveVideoClick(archiveEvent: ArchiveEvent) {
        launch {
            // Asks for storage permission before any clip is requested.
            when (getStoragePermissionUseCase()) {
                is GetStoragePermissionUseCase.StoragePermissionResult.Denied -> {
                    // On denial, "go to settings" sets the open-settings flag to true, and
                    // dismissing the modal sets it back to false.
                    router.navigateTo(
                        SimpleModalScreen(
                            title = getString(R.string.mts_camera_live_no_permissions_storage_title),
                            message = getString(R.string.mts_camera_live_no_permissions_storage_msg),
                            primaryAction = ActionUi(
                                title = getString(R.string.camera_connection_go_to_settings),
                                onClick = { _openAppSettings.value = true },
                            ),
                            secondaryAction = ActionUi(
                                title = getString(R.string.common_later),
                                onClick = { },
                            ),
                            onDismiss = { _openAppSettings.value = false },
                        ),
                    )
                }

                is GetStoragePermissionUseCase.StoragePermissionResult.Granted -> {
                    // Off Wi-Fi the user must confirm first; the confirm click is not in a
                    // coroutine, so the emit is launched on viewModelScope.
                    if (!networkStatusProvider.isConnectedByWifi()) {
                        router.showModal(
                            SimpleModalScreen(
                                getString(R.string.camera_archive_dialog_cellular_connect_title),
                                getString(R.string.camera_archive_dialog_cellular_connect_text),
                                null,
                                ActionUi(
                                    title = getString(R.string.proceed),
                                    onClick = { viewModelScope.launch { _createVideoClip.emit(archiveEvent) } },
                                ),
                                ActionUi(title = getString(R.string.later)),
                            ),
                        )
                    } else {
                        // On Wi-Fi the clip request is emitted straight away.
                        _createVideoClip.emit(archiveEvent)
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Converts epoch seconds to the milliseconds used for timeline record selection.
         */
        private const val MILLIS_PER_SECOND = 1000
    }
}
