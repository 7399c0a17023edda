/*
 * Loads device event notifications page by page for one device type and device ID, and merges each
 * page into a Groupie item list. syncContent resets paging and waits for the first page.
 * loadNextPage then appends later pages, and its guard lets only one load run at a time. Paging
 * counters, the content flow and the loading flag are shared mutable state. They are touched from
 * the IO scope and from callers. The setters should run before syncContent, because each request
 * reads the current filter values.
 */
package ru.dortavo.smarthome.features.notifications.ui

import com.xwray.groupie.Group
import java.util.Calendar
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository
import ru.dortavo.smarthome.features.notifications.ui.screens.root.content.NotificationsUiMapper

class DeviceNotificationsContentHolderImpl @Inject constructor(
    private val repository: NotificationsRepository,
    private val mapper: NotificationsUiMapper,
    ioDispatcher: CoroutineDispatcher
) : DeviceNotificationsContentHolder() {

    private companion object {
        private const val FIRST_PAGE = 1
        /**
         * Treating the page count as unbounded lets the first request pass the guard before the
         * server reports a real total.
         */
        private const val UNKNOWN_PAGES = Int.MAX_VALUE
        private const val UNKNOWN_ID = -1
    }

    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    private val _content: MutableStateFlow<List<Group>?> = MutableStateFlow(null)
    override val content: Flow<List<Group>?>
        get() = _content
    private val _isPaginationLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var totalPages = UNKNOWN_PAGES
    private var pageNumber = FIRST_PAGE
    private var loadJob: Job? = null

    private var deviceTypeId: Int = UNKNOWN_ID
    private var deviceId: String? = null

    override fun isPaginationLoading(): Flow<Boolean> = _isPaginationLoading

    /**
     * The force flag is ignored, so each sync starts again from page one.
     */
    override suspend fun syncContent(force: Boolean) {
        pageNumber = FIRST_PAGE
        totalPages = UNKNOWN_PAGES

        // An empty list, not null, is published, so observers see cleared content while the first
        // page loads.
        _content.value = listOf()

        // If the guard refuses because a load is already active, this returns at once without
        // waiting.
        loadNextPage()?.join()
    }

    override fun loadNextPage(): Job? {
        // The total is known only after a page arrives. For example, with totalPages 3, page 3
        // leaves pageNumber at 4, and further calls return null.
        if (_isPaginationLoading.value || loadJob?.isActive == true || pageNumber > totalPages) return null

        // Only later pages raise the pagination spinner. The first load shows no spinner.
        _isPaginationLoading.value = pageNumber != FIRST_PAGE

        return scope.launch {
            // A failed page is reported through the content state; pagination loading is reset either way.
            val notificationsData =
                kotlin.runCatching {
                    repository.getDeviceEvents(
                        deviceTypeId,
                        pageNumber,
                        "1970-01-01T00:00:00Z",
                        defaultDateTo,
                        deviceId
                    )
                }.onFailure {
                    // Cancellation is rethrown so that the coroutine stops instead of reporting an
                    // error state.
                    if (it is CancellationException) {
                        throw it
                    }
                }.onFailure {
                    onMain { contentState.emit(ContentState(false, it, null)) }
                }.getOrNull()
                    .also {
                        _isPaginationLoading.value = false
                    } ?: return@launch

            // Counters change only after a successful response, so a failed page is requested
            // again on the next call.
            pageNumber++
            totalPages = notificationsData.totalPages
            // The mapper receives the current list and merges the new events into it.
            _content.emit(mapper.mapNewEvents(_content.value, notificationsData.events))
        }.also { loadJob = it }
    }

    override fun setDeviceTypeId(deviceTypeId: Int) {
        this.deviceTypeId = deviceTypeId
    }

    override fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    /**
     * The end date is computed on each access from the current time, so each page request uses a
     * fresh upper bound.
     */
    private val defaultDateTo: String
        get() = mapper.convertDateForFilter(
            Calendar.getInstance().timeInMillis
        )

}
