/*
 * Drives the security dashboard screen by merging three sensor flows, the guard state, a paged
 * security log and the stored acknowledgement time into one State, then turning each State into a
 * list of UI items away from the main thread. Three coroutines started in init form the pipeline:
 * one builds _state from the inputs, one handles user actions and writes back to _state, and one
 * maps _state to uiState. Navigation goes through the router, and one-time events go through the
 * effects channel, with onUnhandledEffect as the fallback for onboarding effects. Arguments read
 * in obtainArguments can queue a toast and request alarm popups, which run after the next state is
 * stored.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.security.SecurityScreens
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis
import ru.dortavo.smarthome.features.security.dashboard.GetSecurityLog
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillis
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardViewModel.UiState.Item.Record.RecordItem.Description
import ru.dortavo.smarthome.features.security.events.usecase.ShowSecurityEvent
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecurityScriptState
import ru.dortavo.smarthome.features.security.model.SecuritySensorState
import ru.dortavo.smarthome.features.security.model.WithChangeDateTime
import ru.dortavo.smarthome.features.security.model.changeMillis
import ru.dortavo.smarthome.features.security.onboarding.ui.SecurityOnboardingWebPage
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetSensorState
import ru.dortavo.smarthome.features.security.usecase.ToggleGuard
import ru.dortavo.smarthome.features.security.utils.formatTime
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The constructor delegates ResourcesProvider to the injected instance, so getString calls in the
 * UI mapping resolve through it. Dispatchers supplies the computation dispatcher used for the
 * State-to-UiState mapping.
 */
class SecurityDashboardViewModel @Inject constructor(
    private val getSensorState: GetSensorState,
    private val getGuardState: GetGuardState,
    private val toggleGuard: ToggleGuard,
    private val showSecurityEvent: ShowSecurityEvent,
    private val getNowMillis: GetNowMillis,
    private val getLastAcknowledgedRecordMillis: GetLastAcknowledgedRecordMillis,
    private val setLastAcknowledgedRecordMillis: SetLastAcknowledgedRecordMillis,
    internal val analyticsEventTracker: AnalyticsEventTracker,
    getSecurityLog: GetSecurityLog,
    resourcesProvider: ResourcesProvider,
    dispatchers: Dispatchers
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    //region Actions and effects

    sealed interface Action {
        /**
         * Every action is routed through _actions and handled only while the state is Idle. The
         * handler drops actions that arrive during Loading.
         */
        object ToggleSmoke : Action
        object ToggleWaterLeak : Action
        object ToggleGasLeak : Action
        object ToggleGuard : Action
        object SettingPressed : Action
        object AcknowledgeRecords : Action
        object LoadMoreLogRecords : Action
    }

    /**
     * Effects are one-time events delivered through a channel. The four onboarding effects have a
     * router fallback in onUnhandledEffect, while the toast effect does not.
     */
    sealed interface Effect {
        object LaunchSmokeOnboarding : Effect
        object LaunchWaterLeakOnboarding : Effect
        object LaunchGasLeakOnboarding : Effect
        object LaunchGuardOnboarding : Effect
        data class ShowDeviceAddedToast(val text: String) : Effect
    }

    //endregion

    //region UI State

    sealed interface UiState {

        object Loading : UiState

        /**
         * items always starts with one SecurityControls entry, followed by the date-grouped log
         * records.
         */
        data class Idle(val items: List<Item>, val showEmptyLogNotification: Boolean) : UiState

        sealed interface Item {

            /**
             * Carries the same sensor and guard values as State.Idle so the controls row can
             * render all four toggles.
             */
            class SecurityControls(
                val smokeState: SecuritySensorState,
                val waterLeakState: SecuritySensorState,
                val gasLeakState: SecuritySensorState,
                val guardUiState: State.GuardUiState
            ) : Item

            sealed interface Record : Item {

                /**
                 * id is the start-of-day epoch millis for the group, so each calendar day yields a
                 * distinct header id.
                 */
                class Header(
                    val id: Long,
                    val title: String
                ) : Record

                /**
                 * id combines the change time with the title hash (see toRecordItem).
                 * showAcknowledgedPin marks records newer than the acknowledged time.
                 */
                class RecordItem(
                    val id: Long,
                    @DrawableRes val iconRes: Int,
                    @ColorRes val iconTint: Int,
                    val title: String,
                    val description: Description,
                    val time: String,
                    val showAcknowledgedPin: Boolean
                ) : Record {

                    /**
                     * WithRoom is used only when a room name is present. Otherwise the text falls
                     * back to Simple.
                     */
                    sealed interface Description {
                        class Simple(val text: String) : Description
                        class WithRoom(val text: String, val roomName: String) : Description
                    }
                }

                /**
                 * Appended after the last record while a log page is still loading.
                 */
                object LoadingMoreRecords : Record
            }
        }
    }

    /**
     * This is declared above the init block because property initializers and init run in source
     * order, and init reads securityLog.records. The log is tied to viewModelScope and pages
     * LOG_RECORDS_PER_PAGE records per request.
     */
    internal val securityLog: SecurityLog = getSecurityLog(
        viewModelScope,
        LOG_RECORDS_PER_PAGE
    )

    //endregion

    //region State

    sealed interface State {

        object Loading : State

        // Each logRecords entry pairs an Int type with a record. The Int picks icons and strings
        // for sensor records. lastAcknowledgedRecordMillis is null until something has been
        // acknowledged.
        data class Idle(
            val smokeState: SecuritySensorState,
            val waterLeakState: SecuritySensorState,
            val gasLeakState: SecuritySensorState,
            val guardUiState: GuardUiState,
            val logRecords: ContentState<List<Pair<Int, SecurityScriptState>>> = ContentState(),
            val lastAcknowledgedRecordMillis: Long?
        ) : State

        // transition is checked by toggle(), which ignores guard toggles while it is non-null.
        data class GuardUiState(
            val guardState: GuardState,
            val transition: Transition? = null
        ) {
            class Transition(val turningOn: Boolean)
        }
    }

    /**
     * Has no replay, so actions emitted before the collector in init subscribes are not kept.
     */
    private val _actions = MutableSharedFlow<Action>()
    /**
     * This is the single source of truth. The init pipeline, AcknowledgeRecords and
     * requestAlarmPopups read it, and uiState is derived from it.
     */
    internal val _state = MutableStateFlow<State>(State.Loading)
    /**
     * Only written by the mapping coroutine in init, after each _state change has been converted
     * on the computation dispatcher.
     */
    internal val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The channel is created with default capacity, so send waits for a collector. launchEffect
     * wraps each send in its own coroutine so that callers do not wait.
     */
    private val _effects = Channel<Effect>()
    val effects: Flow<Effect> = _effects.receiveAsFlow()

    /**
     * Set from screen arguments. It is checked after every stored state and cleared by
     * requestAlarmPopups.
     */
    internal var needAlarmPopupShow: Boolean = false

    init {
        // Builds the screen state from sensors, guard, log records and the acknowledged mark
        viewModelScope.launch {
            // combine emits nothing until all four flows have produced a value. Only the first
            // stored acknowledgement time is taken. After that, the Idle state's own value wins
            // over it, so an acknowledgement made here is not overwritten by the first stored
            // value. Guard emissions that are in progress are skipped, and a guard state without
            // content maps to null and is filtered out, so the state stays Loading until guard
            // content exists.
            combine(
                getSensorsState(),
                getGuardState().filter { !it.isInProgress },
                securityLog.records,
                getLastAcknowledgedRecordMillis().take(1)
            ) { (smokeState, waterLeakState, gasLeakState), guardState, logRecords, lastAcknowledgedRecordMillis ->
                guardState.content?.let { content ->
                    State.Idle(
                        smokeState = smokeState,
                        waterLeakState = waterLeakState,
                        gasLeakState = gasLeakState,
                        guardUiState = State.GuardUiState(resolveStateWithDescription(content)),
                        logRecords = logRecords,
                        lastAcknowledgedRecordMillis = (_state.value as? State.Idle)?.lastAcknowledgedRecordMillis
                            ?: lastAcknowledgedRecordMillis
                    )
                }
            }
                .filterNotNull()
                .collect { state ->
                    _state.value = state
                    // Runs on each stored state while the flag is set. requestAlarmPopups clears
                    // the flag once it has checked the sensors.
                    if (needAlarmPopupShow) requestAlarmPopups()
                }
        }
        // Log page requests are debounced, all other actions are handled immediately
        viewModelScope.launch {
            // Two filtered subscriptions share _actions. Bursts of LoadMoreLogRecords within 100
            // ms collapse into the last one, while other actions pass straight through. Actions
            // are handled one at a time, so a suspending handler such as the guard toggle delays
            // the ones after it.
            merge(
                _actions.filter { it is Action.LoadMoreLogRecords }.debounce(LOG_REQUEST_DEBOUNCE_DURATION_MILLIS),
                _actions.filter { it !is Action.LoadMoreLogRecords }
            ).collect { action ->
                val currentState = _state.value as? State.Idle ?: return@collect
                when (action) {
                    Action.LoadMoreLogRecords -> securityLog.more()
                    // Takes the newest change time among the loaded records. For example, records
                    // at 1000 and 5000 store 5000. If there are no records, nothing is stored.
                    Action.AcknowledgeRecords -> currentState.logRecords.content
                        ?.maxOfOrNull { (it.second as WithChangeDateTime).changeMillis }
                        ?.let { millis ->
                            setLastAcknowledgedRecordMillis(millis)
                            // The state is updated in place so the acknowledgement pins disappear
                            // right away. The combine in init keeps this value on later emissions.
                            _state.value = currentState.copy(lastAcknowledgedRecordMillis = millis)
                        }
                    // router is not declared in this class. It is used here and in toggle and
                    // showOnboarding for navigation.
                    Action.SettingPressed -> router.addScreen(SecurityScreens.Settings)
                    // The sensor toggles pass the sensor's own onboarding effect and configuration
                    // screen. Every branch of toggle returns an empty flow, so collecting it into
                    // _state completes without writing a state.
                    Action.ToggleSmoke -> currentState.smokeState.toggle(
                        Effect.LaunchSmokeOnboarding,
                        SecurityScreens.SensorConfiguration(GetSensorState.Sensor.Smoke)
                    ).collect(_state)
                    Action.ToggleWaterLeak -> currentState.waterLeakState.toggle(
                        Effect.LaunchWaterLeakOnboarding,
                        SecurityScreens.SensorConfiguration(GetSensorState.Sensor.WaterLeak)
                    ).collect(_state)
                    Action.ToggleGasLeak -> currentState.gasLeakState.toggle(
                        Effect.LaunchGasLeakOnboarding,
                        SecurityScreens.SensorConfiguration(GetSensorState.Sensor.GasLeak)
                    ).collect(_state)
                    // Suspends the action collector until toggleGuard returns, because
                    // GuardUiState.toggle is a suspend function.
                    Action.ToggleGuard -> currentState.guardUiState.toggle()
                }
            }
        }
        viewModelScope.launch {
            // Each state is converted on the computation dispatcher and then written to _uiState,
            // which keeps date formatting and grouping off the main thread.
            _state
                .map { state -> withContext(dispatchers.computation) { state.toUiState() } }
                .collect { _uiState.value = it }
        }
    }

    /**
     * Reads the dashboard Args stored under the "data" key. A missing bundle or missing Args
     * leaves the state untouched.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        if (arguments != null) {
            // From TIRAMISU on, the typed getParcelable overload is used. Older versions fall back
            // to the untyped call and cast.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("data", SecurityScreens.Dashboard.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("data")
            }
            (parcelable as SecurityScreens.Dashboard.Args?)?.apply {
                // Device types with no matching string send no toast (see sendDeviceAddedToast).
                addedDeviceType?.let { sendDeviceAddedToast(it) }
                // Only a non-null openAlarmPopup changes the flag, so a null value keeps its
                // current value.
                openAlarmPopup?.let { needAlarmPopupShow = it }
            }
        }
    }

    //endregion

    //region UI logic

    private fun State.toUiState(): UiState = when (this) {

        is State.Idle -> UiState.Idle(
            items = buildList {
                // The controls row always comes first, so record positions start at index 1.
                add(
                    UiState.Item.SecurityControls(
                        smokeState = smokeState,
                        waterLeakState = waterLeakState,
                        gasLeakState = gasLeakState,
                        guardUiState = guardUiState
                    )
                )
                // Date groups follow, newest day first, each led by its header.
                addAll(getRecordsGroupedByDate())
                // The loading row is shown at the end while the next page is in progress.
                if (logRecords.isInProgress) {
                    add(UiState.Item.Record.LoadingMoreRecords)
                }
            },
            showEmptyLogNotification = if (logRecords.isInProgress) {
                false
            } else {
                // Shown when loading has finished and the content is either null or an empty list.
                logRecords.content.isNullOrEmpty()
            }
        )

        State.Loading -> UiState.Loading
    }

    /**
     * Returns an empty list when the log has no content.
     */
    private fun State.Idle.getRecordsGroupedByDate(): List<UiState.Item.Record> {
        // Records are keyed by the local start of their day. groupBy keeps the log order within
        // each day, and the sorted map orders the days by epoch millis in descending order. For
        // example, records from 5 March and 4 March yield the 5 March group first.
        return logRecords.content?.groupBy {
            (it.second as WithChangeDateTime)
                .changeMillis
                .toLocalDate()
                .atStartOfDay()
        }?.toSortedMap(Comparator.comparingLong<LocalDateTime> { it.toMillis() }.reversed())
            ?.flatMap { (date, recordsForDate) ->
                return@flatMap getRecordGroupForDate(date, recordsForDate)
            } ?: emptyList()
    }

    /**
     * Builds one header followed by that day's record items. Records of any other type are dropped
     * by mapNotNull and produce no row.
     */
    private fun State.Idle.getRecordGroupForDate(
        startOfDay: LocalDateTime,
        typesAndEntries: List<Pair<Int, SecurityScriptState>>
    ): List<UiState.Item.Record> {
        // Used as the header id, so ids stay stable for the same day across rebuilds.
        val startOfDayMillis = startOfDay.toMillis()
        return buildList {
            // The header title is Today, Yesterday, or a formatted date, relative to the current
            // time from getNowMillis.
            add(
                UiState.Item.Record.Header(
                    id = startOfDayMillis,
                    title = startOfDay.toLocalDate().getFormattedDateTime(getNowMillis)
                )
            )
            // Guard records use fixed icons with a tint that reflects enabled, disabled or alarm.
            // Sensor records take their icon from the Int type through getIconRes.
            addAll(
                typesAndEntries.mapNotNull { (type, record) ->
                    when (record) {
                        is GuardState.Enabled -> record.toRecordItem(
                            lastAcknowledgedRecordMillis = lastAcknowledgedRecordMillis,
                            iconRes = R.drawable.ic_shield_check_size_24_style_fill,
                            iconTint = R.color.icon_primary,
                            title = getString(R.string.security_dashboard_record_guard),
                            description = Description.Simple(getString(R.string.security_dashboard_record_guard_enabled))
                        )
                        is GuardState.Disabled -> record.toRecordItem(
                            lastAcknowledgedRecordMillis = lastAcknowledgedRecordMillis,
                            iconRes = R.drawable.ic_shield_size_24_style_outline,
                            iconTint = R.color.icon_secondary,
                            title = getString(R.string.security_dashboard_record_guard),
                            description = Description.Simple(getString(R.string.security_dashboard_record_guard_disabled))
                        )
                        is GuardState.Alarm -> record.toRecordItem(
                            lastAcknowledgedRecordMillis = lastAcknowledgedRecordMillis,
                            iconRes = R.drawable.ic_shield_check_size_24_style_fill,
                            iconTint = R.color.accent_negative_inverted,
                            title = getString(R.string.security_dashboard_record_guard_alarm),
                            description = getWithRoomDescription(record.deviceName, record.roomName)
                        )
                        is SecuritySensorState.Disarmed -> record.toRecordItem(
                            lastAcknowledgedRecordMillis = lastAcknowledgedRecordMillis,
                            iconRes = type.getIconRes(),
                            iconTint = R.color.icon_primary,
                            title = getString(R.string.security_dashboard_record_sensor_alarm_disabled),
                            description = Description.Simple(
                                getString(
                                    when (type) {
                                        // Any type other than 10017 and 10047 falls back to the
                                        // smoke description, including unknown types.
                                        10017 -> R.string.security_dashboard_record_water_leak_description
                                        10047 -> R.string.security_dashboard_record_gas_leak_description
                                        else -> R.string.security_dashboard_record_smoke_description
                                    }
                                )
                            )
                        )
                        is SecuritySensorState.Alarm -> record.toRecordItem(
                            lastAcknowledgedRecordMillis = lastAcknowledgedRecordMillis,
                            iconRes = type.getIconRes(),
                            iconTint = R.color.accent_negative_inverted,
                            title = getString(
                                when (type) {
                                    // Like the description mapping, any unmatched type uses the
                                    // smoke alarm header.
                                    10017 -> R.string.security_dashboard_water_leak_sensor_alarm_header
                                    10047 -> R.string.security_dashboard_gas_leak_sensor_alarm_header
                                    else -> R.string.security_dashboard_smoke_sensor_alarm_header
                                }
                            ),
                            description = getWithRoomDescription(record.deviceName, record.roomName)
                        )
                        else -> null
                    }
                }
            )
        }
    }

    /**
     * A null description becomes an empty string. A room name switches the result to WithRoom.
     */
    private fun getWithRoomDescription(description: String?, roomName: String? = null): Description =
        if (roomName == null) Description.Simple(description ?: "")
        else Description.WithRoom(description ?: "", roomName)

    /**
     * Shared by all five record kinds. The id adds the title's hash to the change time, so records
     * at the same millisecond with different titles get different ids, while matching time and
     * title give equal ids.
     */
    private fun WithChangeDateTime.toRecordItem(
        lastAcknowledgedRecordMillis: Long?,
        @DrawableRes iconRes: Int,
        @ColorRes iconTint: Int,
        title: String,
        description: Description
    ) = UiState.Item.Record.RecordItem(
        id = changeMillis + title.hashCode(),
        iconRes = iconRes,
        iconTint = iconTint,
        title = title,
        description = description,
        time = TIME_FORMATTER.format(changeMillis.toLocalDateTime()),
        showAcknowledgedPin = changeMillis.happenedAfter(lastAcknowledgedRecordMillis)
    )

    /**
     * The date is compared with today in the system zone. For example, with today being 5 March, 4
     * March gives Yesterday, 1 January of the same year gives "1 January" without a year, and a
     * date in an earlier year includes the year.
     */
    private fun LocalDate.getFormattedDateTime(now: GetNowMillis): String {
        val today = now().toLocalDate()

        return when {
            today == this -> getString(R.string.security_dashboard_event_date_today)
            today.minusDays(1) == this -> getString(R.string.security_dashboard_event_date_yesterday)
            today.year == this.year -> format(DAY_MONTH_FORMATTER)
            else -> format(DAY_MONTH_YEAR_FORMATTER)
        }
    }
    //endregion

    //region Logic

    private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()

    /**
     * Uses the system default zone, matching toLocalDate and toMillis, so group keys, headers and
     * times agree.
     */
    private fun Long.toLocalDateTime(): LocalDateTime = Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()

    /**
     * Converts back to epoch millis in the system zone. It is used for sorting day groups and as
     * the header id.
     */
    private fun LocalDateTime.toMillis(): Long = atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    // A record is new when nothing was acknowledged yet or it changed after the acknowledged mark
    private fun Long.happenedAfter(millis: Long?) = millis == null || this > millis

    /**
     * Emits from a new coroutine so UI callers do not suspend, since _actions has no buffer.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch { _actions.emit(action) }
    }

    /**
     * Checks water leak, smoke and gas in that order, and calls showSecurityEvent for each sensor
     * in Alarm. The flag is cleared afterwards whether or not the state was Idle.
     */
    internal fun requestAlarmPopups() = viewModelScope.launch {
        (_state.value as? State.Idle)
            ?.also { currentState ->
                if (currentState.waterLeakState is SecuritySensorState.Alarm) {
                    showSecurityEvent(currentState.waterLeakState.eventId)
                }
                if (currentState.smokeState is SecuritySensorState.Alarm) {
                    showSecurityEvent(currentState.smokeState.eventId)
                }
                if (currentState.gasLeakState is SecuritySensorState.Alarm) {
                    showSecurityEvent(currentState.gasLeakState.eventId)
                }
            }
            ?: run {
                // Only reached if the state is not Idle. In init the function is called just after
                // an Idle state is stored.
                needAlarmPopupShow = false
                return@launch
            }
        needAlarmPopupShow = false
    }

    /**
     * Each effect is sent from its own coroutine because the channel send suspends until the
     * effects flow is collected.
     */
    private fun launchEffect(effect: Effect) {
        viewModelScope.launch { _effects.send(effect) }
    }

    /**
     * Types 10014 and 10038 share one toast string, and 10017 and 10044 each have their own. Any
     * other type yields null and sends nothing.
     */
    private fun sendDeviceAddedToast(@Device.CommonType deviceType: Int) {
        when (deviceType) {
            10014, 10038 -> getString(R.string.zigbee_connect_security_device_added)
            10017 -> getString(R.string.zigbee_connect_leak_device_added)
            10044 -> getString(R.string.zigbee_connect_smoke_device_added)
            else -> null
        }?.let { launchEffect(Effect.ShowDeviceAddedToast(text = it)) }
    }

    /**
     * Does nothing while a transition is set. A guard that is not configured opens onboarding, and
     * any other guard state calls toggleGuard.
     */
    private suspend fun State.GuardUiState.toggle() {
        if (transition != null) return
        if (guardState !is GuardState.NotConfigured) toggleGuard() else launchEffect(Effect.LaunchGuardOnboarding)
    }

    /**
     * Handles a tap on a sensor control. With no device, it emits the onboarding effect. When the
     * sensor is not configured, it opens the configuration screen. In Alarm, it shows the alarm's
     * event. Any other state does nothing. Every branch returns an empty flow.
     */
    private fun SecuritySensorState.toggle(
        onboardingEffect: Effect,
        configurationScreen: SupportAppScreen
    ): Flow<State> = when (this) {
        is SecuritySensorState.NoDeviceFound -> launchEffect(onboardingEffect).let { emptyFlow() }
        is SecuritySensorState.NotConfigured -> {
            router.addScreen(configurationScreen)
            emptyFlow()
        }
        else -> {
            // The event is shown in a separate coroutine so this function can return its flow
            // without suspending.
            if (this is SecuritySensorState.Alarm) {
                viewModelScope.launch {
                    showSecurityEvent.invoke(eventId)
                }
            }
            emptyFlow()
        }
    }

    /**
     * The order is smoke, water leak, gas leak. The combine in init destructures the Triple in the
     * same order, so reordering these calls would swap the sensors.
     */
    private fun getSensorsState() = combine(
        getSensorState(GetSensorState.Sensor.Smoke),
        getSensorState(GetSensorState.Sensor.WaterLeak),
        getSensorState(GetSensorState.Sensor.GasLeak),
        ::Triple,
    )

    /**
     * Rewrites the time of Enabled, Alarm and Disabled through formatTime. NotConfigured and
     * NoDeviceFound carry no time and are returned unchanged.
     */
    internal fun resolveStateWithDescription(state: GuardState): GuardState = when (state) {
        is GuardState.Enabled -> state.copy(time = formatTime(state.time, true))
        is GuardState.Alarm -> state.copy(time = formatTime(state.time, true))
        is GuardState.Disabled -> state.copy(time = formatTime(state.time, true))
        is GuardState.NotConfigured, is GuardState.NoDeviceFound -> state
    }

    /**
     * Called for effects the UI did not handle. Each onboarding effect opens its web page, and
     * toast effects are ignored.
     */
    fun onUnhandledEffect(effect: Effect) {
        when (effect) {
            Effect.LaunchSmokeOnboarding -> showOnboarding(SecurityOnboardingWebPage.SMOKE_LANDING)
            Effect.LaunchWaterLeakOnboarding -> showOnboarding(SecurityOnboardingWebPage.WATER_LEAK_LANDNIG)
            Effect.LaunchGasLeakOnboarding -> showOnboarding(SecurityOnboardingWebPage.GAS_LEAK_LANDNIG)
            Effect.LaunchGuardOnboarding -> showOnboarding(SecurityOnboardingWebPage.GUARD_LANDING)
            else -> Unit
        }
    }

    /**
     * Sends a fixed screen path to the analytics tracker.
     */
    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/moi_dom/bezopasnost")
    }

    /**
     * Opens the onboarding screen with the page's url through a slide-up transition.
     */
    private fun showOnboarding(page: SecurityOnboardingWebPage) {
        router.slideUpScreen(SecurityScreens.Onboarding(page.url))
    }

    // 10017: water leak, 10044: smoke, 10047: gas leak
    private fun Int.getIconRes() = when (this) {
        // The same type values pick the water-leak, smoke and gas-leak strings in
        // getRecordGroupForDate. Unknown types fall back to the shield icon.
        10017 -> R.drawable.ic_security_drops_white_padded
        10044 -> R.drawable.ic_security_flame_white_padded
        10047 -> R.drawable.ic_security_gas_white_padded
        else -> R.drawable.ic_shield_check_size_24_style_fill
    }

    /**
     * LOG_RECORDS_PER_PAGE is the page size passed to getSecurityLog.
     */
    companion object {
        private const val LOG_RECORDS_PER_PAGE = 10
        /**
         * Window within which repeated load-more requests collapse into one.
         */
        private const val LOG_REQUEST_DEBOUNCE_DURATION_MILLIS = 100L
        /**
         * The formatters use the default locale, so month names follow the device language.
         */
        private val TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")
        private val DAY_MONTH_FORMATTER = DateTimeFormatter.ofPattern("d MMMM")
        private val DAY_MONTH_YEAR_FORMATTER = DateTimeFormatter.ofPattern("d MMMM yyyy")
    }

    //endregion

    /** The screen's state for [state], for the state-to-UI flow pieces. */
    internal fun toUiState(state: State): UiState = state.toUiState()
}
