/*
 * Keeps the security widget state for the user's current location and publishes it through
 * content. Subscribing to content starts two watchers: one on the current location id, and one on
 * security check requests, which triggers re-syncs. syncContent syncs the scripts tracker and then
 * restarts a combine of devices, scripts, rooms, guard-toggle progress and the cache-refresh flag,
 * which rebuilds SecurityScriptsState. Each rebuilt state restarts a per-minute counter on the
 * published value. The tracking jobs are cancelled when the last subscriber leaves or on close.
 */
package ru.dortavo.smarthome.features.security.security_holder

import java.io.Closeable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecurityCategory
import ru.dortavo.smarthome.features.security.model.SecuritySensorState
import ru.dortavo.smarthome.features.security.usecase.GetSecurityCheckRequestsUseCase

/**
 * Derives the guard and the leak, smoke and gas sensor states from the first script of each
 * category, and forwards guard toggles to ToggleGuardManager.
 */
@PerFeature
@Suppress("LongParameterList")
class SecurityStateHolder @Inject constructor(
    private val securityScriptsTracker: SecurityScriptsTracker,
    private val locationRepository: LocationsRepository,
    private val deviceTracker: TempDevicesTracker,
    private val getSecurityEventHints: GetSecurityCheckRequestsUseCase,
    private val roomsRepository: RoomsRepository,
    private val toggleGuardManager: ToggleGuardManager,
    val featureToggle: FeatureToggle,
    private val analyticsEventTracker: AnalyticsEventTracker
) : BaseContentHolder<SecurityScriptsState>(false), Closeable {

    /**
     * Starts as null, so subscribers receive nothing until the first state is built or close
     * publishes the placeholder.
     */
    private val _content: MutableStateFlow<SecurityScriptsState?> = MutableStateFlow(null)
    /**
     * Each read of this property builds a new flow with its own subscription and completion hooks
     * over the shared _content.
     */
    override val content: Flow<SecurityScriptsState>
        get() {
            return _content
                .onSubscription {
                    // A check of "!= true" covers both a job that was never started (null) and one
                    // that has finished or been cancelled, so a new subscriber restarts a stopped
                    // watcher without launching a duplicate.
                    if (trackManualRefreshEventsJob?.isActive != true) {
                        trackManualRefreshEvents()
                    }
                    if (trackLocationJob?.isActive != true) {
                        trackLocation()
                    }
                }
                .onCompletion {
                    // Jobs are cancelled only when contentState reports zero subscribers, so one
                    // collector leaving does not stop updates for the others.
                    if (contentState.subscriptionCount.value == 0) {
                        trackStateJob?.cancel()
                        trackLocationJob?.cancel()
                        trackManualRefreshEventsJob?.cancel()
                        refreshTimeJob?.cancel()
                    }
                }
                .filterNotNull()
        }

    private var internalSyncJob: Job? = null
    private var trackStateJob: Job? = null
    private var trackLocationJob: Job? = null
    private var refreshTimeJob: Job? = null
    private var trackManualRefreshEventsJob: Job? = null

    /**
     * With no current location this does nothing. Otherwise the scripts are synced before state
     * tracking is bound to that location id.
     */
    override suspend fun syncContent(force: Boolean) {
        val locationId = locationRepository.currentLocationId
        if (locationId != null) {
            securityScriptsTracker.sync(locationId)
            trackStateByLocation(locationId)
        }
    }

    override fun sync(force: Boolean): Flow<ContentState<Unit>> {
        // Drops any check-request re-sync still running before the base sync starts.
        internalSyncJob?.cancel()
        return super.sync(force)
    }

    override fun close() {
        trackStateJob?.cancel()
        trackLocationJob?.cancel()
        trackManualRefreshEventsJob?.cancel()
        refreshTimeJob?.cancel()

        // Subscribers see the not-available placeholder instead of the last real state.
        _content.value = SecurityScriptsState.createSecurityNotAvailablePlaceholder()
    }

    fun toggleGuard() {
        // Does nothing until a state has been published.
        val guardState = _content.value?.guardState ?: return

        // The event describes the action being taken: an Enabled guard logs the switch-off event.
        if (guardState is GuardState.Enabled) {
            analyticsEventTracker.trackEvent(
                eventCategory = "vidzhety",
                eventLabel = "vykluchit_bezopasnost",
                eventAction = "element_tap",
                buttonLocation = null,
                eventName = "vidzhety-tap-vykluchit_bezopasnost",
                screenName = "/moi_dom"
            )
        } else {
            analyticsEventTracker.trackEvent(
                eventCategory = "vidzhety",
                eventLabel = "vkluchit_bezopasnost",
                eventAction = "element_tap",
                buttonLocation = null,
                eventName = "vidzhety-tap-vkluchit_bezopasnost",
                screenName = "/moi_dom"
            )
        }

        // turnOn is true only for a Disabled guard, so an Enabled guard is switched off.
        toggleGuardManager.toggleGuard(
            scriptId = guardState.scriptId!!,
            turnOn = guardState is GuardState.Disabled
        )
    }

    /**
     * Part of the combine in trackStateByLocation, so each change re-emits the state with the new
     * flag.
     */
    private val isCacheRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun changeCacheRefreshingState(isRefreshing: Boolean) {
        // Setting the same value again does not re-emit, because MutableStateFlow ignores equal
        // values.
        isCacheRefreshing.value = isRefreshing
    }

    private suspend fun internalSync(force: Boolean = true) {
        // With the default force = true, every call cancels the previous job and launches a new
        // one, so only the latest request's sync keeps running.
        if (internalSyncJob?.isActive == false || force) {
            internalSyncJob?.cancel()

            internalSyncJob = scope.launch {
                // Sync failures are swallowed, cancellation is propagated
                val result = runCatching { syncContent(force) }
                // Any other failure is dropped, so one failed sync does not end the check-request
                // collector that called this.
                val error = result.exceptionOrNull()
                // Rethrowing lets the job finish as cancelled when internalSync or close cancels
                // it.
                if (error is CancellationException) throw error
            }
        }
    }

    /**
     * Re-syncs the content on every security check request event
     */
    private fun trackManualRefreshEvents() {
        trackManualRefreshEventsJob = scope.launch {
            // Each emitted request triggers internalSync, which only launches a job and returns,
            // so the collector is not held up by the sync itself.
            getSecurityEventHints()
                .collect {
                    internalSync()
                }
        }
    }

    private fun trackLocation() {
        trackLocationJob = scope.launch {
            // distinctUntilChanged skips repeats of the same id, and filterNotNull ignores periods
            // with no location. collectLatest drops the previous handler when a new id arrives.
            locationRepository.trackCurrentLocationId()
                .distinctUntilChanged()
                .filterNotNull()
                .collectLatest { sync(true) }
        }
    }

    private fun trackStateByLocation(locationId: String) {
        // Only one location's combine may write _content, so the previous one is stopped first.
        trackStateJob?.cancel()

        trackStateJob = scope.launch {
            // combine emits only after all five flows have emitted at least once. Null device and
            // script lists are filtered out, so state waits for real data. After that, any single
            // change rebuilds the whole state.
            combine(
                deviceTracker.trackDevices(locationId).filterNotNull(),
                securityScriptsTracker.scripts.filterNotNull(),
                roomsRepository.trackRooms(locationId = locationId),
                toggleGuardManager.toggleState,
                isCacheRefreshing
            ) { devices, scripts, rooms, toggleState, isCacheRefreshing ->
                val securityScript = scripts.firstOrNull { script ->
                    script.category == SecurityCategory.SECURITY.value
                }
                // If several scripts share a category, the first one wins. A missing category
                // yields null.
                val leakScript = scripts.firstOrNull { script ->
                    script.category == SecurityCategory.LEAK.value
                }
                val smokeScript = scripts.firstOrNull { script ->
                    script.category == SecurityCategory.SMOKE.value
                }
                val gasScript = scripts.firstOrNull { script ->
                    script.category == SecurityCategory.GAS.value
                }

                // The placeholder is used only when all four categories are absent. For example,
                // with only a leak script present, a full state is built and the guard state is
                // mapped from a null script.
                if (listOf(securityScript, leakScript, smokeScript, gasScript).all { it == null }) {
                    SecurityScriptsState.createSecurityNotAvailablePlaceholder()
                } else {
                    SecurityScriptsState(
                        isSecurityAvailable = true,
                        guardState = GuardState.mapFrom(
                            script = securityScript,
                            devices = devices,
                            rooms = rooms
                        ),
                        leakState = SecuritySensorState.mapFrom(
                            category = SecurityCategory.LEAK,
                            devices = devices,
                            script = leakScript,
                            rooms = rooms,
                            showProperty = true
                        ),
                        smokeState = SecuritySensorState.mapFrom(
                            category = SecurityCategory.SMOKE,
                            devices = devices,
                            script = smokeScript,
                            rooms = rooms,
                            showProperty = true
                        ),
                        gasState = SecuritySensorState.mapFrom(
                            category = SecurityCategory.GAS,
                            devices = devices,
                            script = gasScript,
                            rooms = rooms,
                            showProperty = featureToggle.isEnabled(FeatureToggleType.SENSOR_GAS) &&
                                gasScript != null &&
                                gasScript.showProperty == true
                        ),
                        lastEvent = SecurityStateEvent.mapFrom(
                            securityScript,
                            leakScript,
                            smokeScript
                        ),
                        guardToggleInProgress = toggleState,
                        isCacheRefreshing = isCacheRefreshing
                    )
                }
            }.collectLatest { securityState ->
                startRefreshTimeJob()
                // The timer is restarted before the new state is published. It is started on every
                // emission, even when the state equals the previous one.
                _content.value = securityState
            }
        }
    }

    /**
     * Counts whole minutes since the last rebuilt state. For example, a state at 0:00 gets counter
     * 1 at 1:00 and 2 at 2:00. A new state at 2:30 restarts the count, so 1 follows at 3:30.
     */
    private fun startRefreshTimeJob() {
        refreshTimeJob?.cancel()

        refreshTimeJob = scope.launch {
            onIO {
                var refreshCount = 0

                // Exits early if the job was cancelled before the body started. delay also throws
                // on cancellation.
                if (!isActive) return@onIO
                delay(TimeUnit.MINUTES.toMillis(1))

                while (true) {
                    // The prefix increment makes the first tick 1. When _content is null, copy is
                    // skipped and null stays.
                    _content.value = _content.value?.copy(refreshTimeCounter = ++refreshCount)
                    if (!isActive) return@onIO
                    delay(TimeUnit.MINUTES.toMillis(1))
                }
            }
        }
    }
}
