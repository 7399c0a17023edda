/*
 * Keeps the set of dates that have archive events for the camera archive's weekly calendar, and
 * loads them from ArchiveRepository around the picked week. Loading happens only while
 * fetchingTimelineProcess is collecting. It reacts to the picked week, the camera zone and a retry
 * counter, and calls syncTimeline when isNeedFetch decides the new week leaves the loaded range.
 * Results live in _timeline; getDayInfo and isNeedCheckForDayEvents read them, and changes signals
 * redraws together with the selected day and zone. cameraType, cameraId and cameraToken should be
 * set before loading, because syncTimeline passes them straight to the repository.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeekDayInfo
import ru.dortavo.smarthome.core.ui.navigation.route.ModalScreenEmitter
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.navigation.route.SimpleModalCardScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.android.getMonday
import ru.dortavo.smarthome.core.utils.android.getSunday
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.core.utils.lang.stateDelegate
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import timber.log.Timber

class TimelineHolder @Inject constructor(
    private val router: Router,
    private val resources: ResourcesProvider,
    private val archiveRepository: ArchiveRepository,
    private val cameraTracker: CameraTracker,
    private val selectedDayHolder: SelectedDayHolder,
) : ModalScreenEmitter {

    /**
     * False at start, after a zone change and after a retry, which makes isNeedFetch load whatever
     * the week; it is set to true after every syncTimeline call, failed or not.
     */
    private var hasInitialTimeline = false
    /**
     * When true, isNeedCheckForDayEvents answers true for every day, because the event set cannot
     * be trusted.
     */
    private var isTimelineFetchingFailed = false

    /**
     * Computed once in the camera zone. Only the zone-change branch of fetchingTimelineProcess
     * shifts it, and it is never advanced to a new day.
     */
    var today: ZonedDateTime = ZonedDateTime.now().withZoneSameInstant(cameraTracker.zoneId)
        private set

    /**
     * Null means not loaded yet or reset by a zone change. An empty set is what a failed sync
     * leaves.
     */
    private val _timeline: MutableStateFlow<Set<LocalDate>?> = MutableStateFlow(null)
    val timeline: Flow<Set<LocalDate>?> = _timeline

    /**
     * Carries no data. Once each source has emitted, it emits Unit whenever any of them changes.
     */
    val changes = combine(
        timeline,
        selectedDayHolder.trackSelected(),
        cameraTracker.cameraZoneIdState
    ) { _, _, _ -> }

    private val pickedWeekState = MutableStateFlow<LocalDate?>(null)

    /**
     * Bumped by the error modal's retry action so the combine in fetchingTimelineProcess emits
     * again with the same week and zone.
     */
    private val retryTrigger = MutableStateFlow(0)

    var pickedWeek: LocalDate?
        get() = pickedWeekState.value
        set(value) {
            // MutableStateFlow skips values equal to the current one, so picking a date that maps
            // to the same stored Monday does not re-trigger loading.
            pickedWeekState.value = value?.let { date ->
                date.getMonday()
            }
        }

    /**
     * Reset to true on each fetchingTimelineProcess start; while false, failures are only logged.
     */
    var shouldShowSyncTimelineError = true

    suspend fun fetchingTimelineProcess() {
        shouldShowSyncTimelineError = true

        // Start from the current values so the first emission neither resets the zone nor treats
        // the week as a change.
        var oldZone = cameraTracker.zoneId
        var oldWeek = pickedWeek
        combine(pickedWeekState, cameraTracker.cameraZoneIdState, retryTrigger) { date, zoneId, _ ->
            date to zoneId
        }.collect { (date, zoneId) ->
            if (oldZone != zoneId) {
                today = today.withZoneSameInstant(zoneId)
                _timeline.value = null
                oldZone = zoneId
                hasInitialTimeline = false
            }

            if (isNeedFetch(oldWeek, date)) {
                syncTimeline(date ?: today.toLocalDate())
                hasInitialTimeline = true
            }
            // Updated even without a fetch, so isNeedFetch compares against the previous emission,
            // not the last fetched week.
            oldWeek = date
        }
    }

    private var daysWithEvents: Set<LocalDate>? by stateDelegate(_timeline)

    fun getDayInfo(day: LocalDate): WeekDayInfo =
        WeekDayInfo(
            isToday = today.toLocalDate() == day,
            isSelected = selectedDayHolder.isSelected(day),
            hasEvents = hasEventsInDay(day),
            isEnabled = today.toLocalDate() >= day,
        )

    /**
     * Waits on IO for the first camera so the zone is known, then for the first non-null selected
     * day.
     */
    suspend fun getInitialDay(): LocalDate = onIO {
        // Сначала узнаём, с какой таймзоной работаем, а потом уже устанавливаем день по этой таймзоне.
        cameraTracker.cameraFlow.first()
        selectedDayHolder.trackSelected().filterNotNull().first()
    }

    // После неудачной синхронизации проверяем события в каждом дне.
    fun isNeedCheckForDayEvents(day: LocalDate) =
        isTimelineFetchingFailed || day == today.toLocalDate() || hasEventsInDay(day)

    /**
     * A null timeline stays null, and removing a null or absent day leaves the set unchanged.
     */
    fun deleteDayInTimeline(day: LocalDate?) {
        val days = daysWithEvents?.toMutableSet()
        days?.remove(day)
        daysWithEvents = days
    }

    private suspend fun syncTimeline(week: LocalDate) {
        runCatching {
            val now = today.toLocalDate()
            // For types accepted by isMtsAiBackendCamera, the range is always the last 30 days up
            // to today, whatever week is picked. Otherwise it runs from the first day of the
            // previous month to the last day of the next month, capped at today.
            val beginDate = if (CameraType.isMtsAiBackendCamera(cameraType)) {
                now.minusDays(30)
            } else {
                week.minusMonths(1).withDayOfMonth(1)
            }
            val endDate = if (CameraType.isMtsAiBackendCamera(cameraType)) {
                now
            } else {
                val endDay = week.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
                // Если конец периода позже сегодняшнего дня, то нет смысла запрашивать таймлайн дальше
                // сегодняшнего дня.
                if (endDay < now) endDay else now
            }
            val datesWithEvents = archiveRepository.getDatesWithEvents(
                cameraType = cameraType,
                cameraToken = cameraToken,
                cameraId = cameraId,
                from = beginDate,
                to = endDate,
                zone = cameraTracker.zoneId
            )
            // A non-empty existing set is united with the new dates, so months fetched while
            // paging accumulate; a null or empty one is replaced.
            daysWithEvents = daysWithEvents?.takeIf { currentDays ->
                currentDays.isNotEmpty()
            }?.plus(datesWithEvents) ?: datesWithEvents.toSet()

            isTimelineFetchingFailed = false
        }.onFailure {
            // Rethrown so cancelling the collecting coroutine is not treated as a sync failure.
            if (it is CancellationException) throw it

            Timber.e(it)

            var needRetry = false
            // Not-found and server errors show no modal and go straight to the empty-set branch.
            val shouldShowSyncError = it !is SmartHomeExceptions.HttpNotFoundException &&
                it !is SmartHomeExceptions.HttpServerErrorException
            if (shouldShowSyncError && shouldShowSyncTimelineError) {
                val errorScreen = SimpleModalScreen.error(resources = resources) {
                    needRetry = true
                    // Clearing the flag lets isNeedFetch return true when retryTrigger re-emits
                    // the same week.
                    hasInitialTimeline = false
                    retryTrigger.value = retryTrigger.value + 1
                }
                router.navigateTo(errorScreen)
            }
            // needRetry is read right after navigateTo; when it is false, the timeline is emptied
            // and days are checked one by one.
            if (needRetry) {
                syncTimeline(week)
            } else {
                this.daysWithEvents = emptySet()

                // После упавшей синхронизации события проверяются в каждом дне отдельно.
                this.isTimelineFetchingFailed = true
            }
        }
    }

    /**
     * Forward moves compare the months of the two weeks' Sundays, and backward moves compare the
     * Mondays' months. For example, going from a week ending on the 31st to the next week ending
     * on the 7th crosses a month and fetches, while stepping between two weeks inside one month
     * does not.
     */
    private fun isNeedFetch(lastDate: LocalDate?, currentDate: LocalDate?): Boolean {
        if (currentDate == null) return false
        if (!hasInitialTimeline) return true
        if (lastDate == null) return true

        return if (currentDate > lastDate) {
            // Запрос вперёд.
            // Если воскресенья обеих недель входят в один месяц, то это просто переключение между неделями.
            lastDate.getSunday().monthValue != currentDate.getSunday().monthValue
        } else {
            lastDate.monthValue != currentDate.monthValue
        }
    }

    /**
     * A null timeline counts as having no events.
     */
    private fun hasEventsInDay(day: LocalDate) = daysWithEvents?.contains(day) == true

    override fun showModal(screen: SimpleModalCardScreen) = router.showModal(screen)

    var cameraType: CameraType = CameraType.MTS_LANDEDEX
        set(value) {
            field = value
        }

    var cameraId: Int? = null
    var cameraToken: String? = null
}
