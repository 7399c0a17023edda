/*
 * Loads notification events page by page from the repository, applies the selected period and type
 * filters, and publishes the result as a list of Groupie groups through content. syncContent and
 * setDefaultState reset the shared paging state (pageNumber, totalPages, currentEvents, _content)
 * and then call loadNextPage, which requests the current page. For each loaded page, loadNextPage
 * rewrites matching device events with a looked-up camera id and appends the mapped items to the
 * list. On the first page the list starts with a header and an optional closable banner. Changing
 * the filters triggers a new sync, and clicks on online camera-device events either open the
 * archive or show an explanatory modal.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root

import com.xwray.groupie.Group
import java.util.Calendar
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.telvolin.design.enums.BannerInfoIcon
import ru.telvolin.design.enums.BannerType
import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.models.BannerBackgroundState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.groupie.BannerUi
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.notifications.domain.IsBannerNeededUseCase
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository
import ru.dortavo.smarthome.features.notifications.domain.model.Notifications
import ru.dortavo.smarthome.features.notifications.domain.model.NotificationsEvent
import ru.dortavo.smarthome.features.notifications.ui.screens.root.content.NotificationsHeaderUi
import ru.dortavo.smarthome.features.notifications.ui.screens.root.content.NotificationsUiMapper
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilter
import timber.log.Timber

/**
 * Also acts as a ResourcesProvider by delegation, so getString and getDrawable below go to the
 * injected resourcesProvider.
 */
class NotificationsContentHolder @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val devicesRepository: DevicesRepository,
    private val mapper: NotificationsUiMapper,
    private val router: Router,
    private val resourcesProvider: ResourcesProvider,
    private val isBannerNeededUseCase: IsBannerNeededUseCase,
    private val cameraScreenManager: CameraScreenManager
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resourcesProvider {

    companion object {
        private const val FIRST_PAGE = 1
        private const val DEFAULT_DATE = 0L
        /**
         * Starting at Int.MAX_VALUE lets the first loadNextPage pass its pageNumber > totalPages
         * guard before the response has reported the real page count.
         */
        private const val UNKNOWN_PAGES = Int.MAX_VALUE
    }

    /**
     * syncContent does not reset this flag, so once the user closes the banner it stays hidden for
     * the lifetime of this holder, across syncs and filter changes.
     */
    private var isBannerClosed: Boolean = false
    private var periodFilter: CalendarResult? = null
    /**
     * Null means no page has been shown since the last reset; filterNotNull keeps that reset value
     * from reaching observers, who see only the next real list.
     */
    private val _content = MutableStateFlow<List<Group>?>(null)
    override val content: Flow<List<Group>> = _content.filterNotNull()

    private var totalPages: Int = UNKNOWN_PAGES
    private var pageNumber: Int = FIRST_PAGE
    private val typeFilters = mutableListOf<TypeFilter>()

    fun isFilterSet(): Boolean = periodFilter != null || typeFilters.isNotEmpty()

    fun isPaginationLoading(): Flow<Boolean> = _isPaginationLoading

    private val _isPaginationLoading = MutableStateFlow(false)
    /**
     * Holds the raw events in the same order as they are shown; removeBannerFromList reads the
     * first one to decide whether the header still fits.
     */
    private val currentEvents = mutableListOf<NotificationsEvent>()
    private var pageJob: Job? = null

    /**
     * Cancels the running page request before resetting, so a late response cannot append to the
     * fresh list. The loading flag is cleared as well, because loadNextPage returns null while it
     * is true.
     */
    override suspend fun syncContent(force: Boolean) {
        pageJob?.cancel()
        _isPaginationLoading.value = false
        currentEvents.clear()
        _content.value = null
        pageNumber = FIRST_PAGE
        totalPages = UNKNOWN_PAGES

        // Waits for the first page to finish; it is null when the guard in loadNextPage refused to
        // start a load.
        loadNextPage()?.join()
    }

    fun loadNextPage(): Job? {
        // Example: with totalPages 3, the success of page 3 raises pageNumber to 4, and every
        // later call returns null here until a reset.
        if (_isPaginationLoading.value || pageNumber > totalPages) return null
        // Only later pages raise the pagination flag; the first page is signalled through content
        // appearing instead.
        if (pageNumber != FIRST_PAGE) _isPaginationLoading.value = true
        return scope.launchSuspendCatching(
            { endpointNotifications ->
                pageNumber++
                val notifications = endpointNotifications.mapEvents()
                _isPaginationLoading.value = false
                totalPages = notifications.totalPages
                // An empty current list means this is the first page after a reset, so the header
                // and banner are built first, dated from the first event of this page.
                val baseList = _content.value.orEmpty()
                val list = baseList.ifEmpty {
                    val firstDate = notifications.events.firstOrNull()?.let { mapper.convertDate(it.date) }
                    getListWithBannerIfNeeded(firstDate)
                }
                // The existing items, the new events and a click callback go to the mapper, and
                // its result replaces the whole content list.
                _content.emit(
                    mapper.mapNewEvents(
                        list,
                        notifications.events
                    ) { onNotificationsEventClicked(it) }
                )
                currentEvents.addAll(notifications.events)
            },
            {
                // The loading flag is cleared after the error is emitted, so a later loadNextPage
                // can run again.
                emitError(it)
                _isPaginationLoading.value = false
                // On failure of a later page, paging restarts from the first page with the same filters.
                if (pageNumber != FIRST_PAGE) setDefaultState()
            }
        ) {
            // The page is requested before the counter is advanced in the success handler
            notificationsRepository.getEvents(
                pageNumber,
                getDateFrom(),
                getDateTo(),
                typeFilters.mapNotNull { if (it.isChecked) it.type else null }
            )
        }.also { pageJob = it }
    }

    /**
     * A null response maps to no events and totalPages 0. Example: after a null first page
     * pageNumber is 2, which is greater than 0, so paging stops.
     */
    private suspend fun Notifications?.mapEvents(): Notifications {
        val mappedEvents = this?.events?.map { event ->
            if (event.source != "device") return@map event
            // The type id is turned into a string, so a null id becomes "null" and fails both
            // checks.
            val isCameraEvent = "${event.data.deviceTypeId}".contains("15051") ||
                "${event.data.deviceTypeId}".contains("15050")
            if (isCameraEvent) {
                // CancellationException is rethrown so cancelling pageJob still stops the
                // coroutine. Any other failure is logged, leaves cameraId null, and is stored as 0
                // below.
                val cameraId = runCatching {
                    devicesRepository.getDevice(event.sourceId)?.properties?.getInt(PropertyNames.CAMERA_ID.key)
                }.onFailure { if (it is CancellationException) throw it }
                    .onFailure { Timber.e(it) }
                    .getOrNull()
                // Rebuilds the event field by field with the looked-up camera id as the final
                // argument; 0 stands in for a missing id.
                NotificationsEvent(
                    event.date,
                    event.eventId,
                    event.eventType,
                    event.sourceName,
                    event.categories,
                    event.source,
                    event.sourceId,
                    event.userId,
                    event.locationId,
                    event.locationName,
                    event.roomId,
                    event.roomName,
                    event.data,
                    event.base64PreviewHolder,
                    cameraId ?: 0
                )
            } else {
                event
            }
        }.orEmpty()
        return Notifications(mappedEvents, this?.totalPages ?: 0)
    }

    private suspend fun getListWithBannerIfNeeded(header: String?): List<Group> {
        // When the banner is not needed or was closed, the first page begins directly with the
        // mapped events and no header is added here.
        return if (isBannerNeededUseCase() && !isBannerClosed) {
            // If the first page is empty, the header falls back to the "today" string.
            val title = header ?: getString(R.string.notifications_date_today)
            buildList {
                add(
                    NotificationsHeaderUi(
                        date = title
                    )
                )
                val bannerSubtitle = getString(R.string.notifications_temporary_inconvenience)
                val bannerText = getString(R.string.notifications_temporary_inconvenience_text)
                add(
                    BannerUi(
                        bannerSubtitle,
                        bannerText,
                        BannerType.SECONDARY,
                        BannerBackgroundState.WHITE,
                        BannerInfoIcon.WARNING,
                        {
                            // The close action removes the banner and passes in this header text
                            // so the header can be checked against the loaded events.
                            removeBannerFromList(title)
                        },
                        {
                            router.navigateTo(
                                SimpleModalScreen(
                                    title = bannerSubtitle,
                                    message = bannerText,
                                    primaryAction = ActionUi(getString(R.string.understood))
                                )
                            )
                        }
                    )
                )
            }
        } else {
            emptyList()
        }
    }

    /**
     * Sets the closed flag first, so even with no content loaded the banner stays out of later
     * first pages.
     */
    private fun removeBannerFromList(header: String) {
        isBannerClosed = true
        val list = _content.value?.toMutableList() ?: return
        list.firstOrNull { it is BannerUi }?.let { list.remove(it) }
        val firstEvent = currentEvents.firstOrNull()
        // Treats index 0 as the banner's header and removes it when the first loaded event's
        // converted date differs from the header text.
        if (firstEvent != null && list.isNotEmpty() && mapper.convertDate(firstEvent.date) != header) {
            list.removeAt(0)
        }
        _content.value = list
    }

    /**
     * The error is delivered on the main dispatcher through the base class's contentState as a
     * non-loading state with no data.
     */
    private suspend fun emitError(error: Throwable) {
        onMain { contentState.emit(ContentState(false, error, null)) }
    }

    /**
     * With needSync false, only the next sync or type-filter change applies the new period.
     */
    fun setPeriodFilter(period: CalendarResult?, needSync: Boolean = false) {
        periodFilter = period
        if (needSync) sync()
    }

    /**
     * Replaces all type filters and always resyncs; only checked filters are later sent to the
     * repository.
     */
    fun setTypeFilter(filters: List<TypeFilter>) {
        typeFilters.clear()
        if (filters.isNotEmpty()) typeFilters.addAll(filters)
        sync()
    }

    /**
     * Same reset as syncContent, but it neither cancels pageJob nor waits for the new load; it
     * runs from the failure handler of a later page.
     */
    private fun setDefaultState() {
        currentEvents.clear()
        _content.value = null
        pageNumber = FIRST_PAGE
        totalPages = UNKNOWN_PAGES
        loadNextPage()
    }

    fun convertDateForPeriodChip(date: Long?): String {
        return mapper.convertDateForPeriodChip(date)
    }

    private fun onNotificationsEventClicked(event: NotificationsEvent) {
        // Events that are not from camera devices or are offline do nothing when clicked.
        if (event.isFromCameraDevice && event.isOnline) {
            scope.launch {
                // The device is looked up in the current location; a missing device or a failed
                // mapping leads to the "not available" modal below.
                val deviceWithRelations = devicesRepository.getDeviceFromCurrentLocation(event.sourceId)
                val room = deviceWithRelations?.let { with(SmartHomeCameraMappers) { it.toLocalCamera() } }
                if (room != null) {
                    // Navigation to the archive runs on the main dispatcher, while the device
                    // lookup stays on the scope's default context.
                    scope.launch(Dispatchers.Main) {
                        cameraScreenManager.openArchive(room, clipId = event.data.properties?.clipId, eventDate = event.date)
                    }
                } else {
                    // A non-numeric or missing type id gives a null type and uses the non-Zentarix
                    // texts.
                    val type = event.data.deviceTypeId?.toIntOrNull()?.let { id ->
                        CameraType.getCameraTypeByDevice(id)
                    }

                    scope.launch(Dispatchers.Main) {
                        // The error icon and the "device was removed" subtitle are shown only for
                        // non-Zentarix types, including a null type.
                        val icon = getDrawable(R.drawable.ic_camera_update_error).takeIf { !CameraType.isZentarixCamera(type) }
                        val title = if (CameraType.isZentarixCamera(type)) {
                            getString(R.string.camera_archive_video_not_available_new)
                        } else {
                            getString(R.string.camera_archive_video_not_available)
                        }
                        val subtitle = if (CameraType.isZentarixCamera(type)) {
                            null
                        } else {
                            getString(R.string.camera_archive_device_was_removed)
                        }
                        // The primary action has an empty click handler, and isCancelable is set
                        // to true.
                        router.navigateTo(
                            SimpleModalScreen(
                                title = title,
                                message = subtitle,
                                drawable = icon,
                                primaryAction = ActionUi(
                                    title = getString(R.string.camera_archive_video_not_available_button_understood),
                                    onClick = {}
                                ),
                                isCancelable = true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A period without a start uses DEFAULT_DATE, 0 ms. With no period at all, the fixed epoch
     * string is sent, so the range is open at the start.
     */
    private fun getDateFrom(): String {
        val from = periodFilter?.let { mapper.convertDateForFilter(it.from ?: DEFAULT_DATE) }
        return from ?: "1970-01-01T00:00:00Z"
    }

    private fun getDateTo(): String {
        val calendar = Calendar.getInstance().timeInMillis
        val to = periodFilter?.let { filter ->
            // A "to" of -1 marks a single-day period
            val dateTo = if (filter.to == -1L) {
                filter.from
            } else {
                filter.to
            }
            // Example: a period with from X and to -1 becomes X converted as end of day, which
            // covers the whole of that single day.
            mapper.convertDateForFilter(dateTo ?: DEFAULT_DATE, isEndOfDay = true)
        }
        // With no period filter, the range ends at the end of the current day.
        return to ?: mapper.convertDateForFilter(calendar, isEndOfDay = true)
    }
}
