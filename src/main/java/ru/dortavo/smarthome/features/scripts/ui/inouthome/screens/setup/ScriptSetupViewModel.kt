/*
 * Runs the setup screen of an at-home or away-from-home script as a loop: handleAction feeds the
 * action stream, produceState merges load, save and cancel flows into State, produceUiState maps
 * State to the UiState the screen draws, and produceEffects turns states and clicks into one-shot
 * effects. Loading starts only from the Load that obtainArguments sends. A save that changes no
 * device first shows a warning and waits for a HandleWarning answer. After a Close or
 * LaunchScriptSaved effect, consumeEffects returns State to Idle.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptActionSwitches
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.SetScriptActionSwitches
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence
import ru.dortavo.smarthome.features.scripts.ui.ScriptsScreens
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoContentHolder
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoControllerGroup
import unnamed.getScriptTitleRes

/**
 * ResourcesProvider is delegated to the injected provider, so every getString call here resolves
 * through it. The members marked internal can be reached from helpers in the same module, such as
 * LoadFlowTransform and SaveFlowCatch, which are handed this instance.
 */
class ScriptSetupViewModel @Inject constructor(
    internal val getScriptActionSwitches: GetScriptActionSwitches,
    private val setScriptActionSwitches: SetScriptActionSwitches,
    private val addGeofence: AddGeofence,
    private val removeGeofence: RemoveGeofence,
    internal val outHomeGeoContentHolder: OutHomeGeoContentHolder,
    private val resourcesProvider: ResourcesProvider,
    internal val featureToggle: FeatureToggle,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Load orders the groups by this list. Device types outside it sort first and get no row in
     * the UI, and missing ones are skipped.
     */
    internal companion object {
        // Display order of the device groups
        internal val GROUP_ORDER = listOf(
            10038,
            15046,
            15050,
            10036,
            10035,
        )
    }

    /**
     * Read-only views for the screen: uiState is what it renders, effects are the one-shot
     * navigation events.
     */
    val uiState get() = uiStateFlow
    val effects get() = effectsFlow

    /**
     * Every screen event passes through this stream. With no replay, an action reaches only
     * collectors subscribed when it is emitted, so each filterIsInstance branch below sees only
     * actions sent after it started collecting. One extra buffer slot with DROP_OLDEST means emit
     * never suspends; if a subscriber has not yet taken the buffered action, the older one is
     * dropped.
     */
    internal val _actions = MutableSharedFlow<Action>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * As a StateFlow it skips a value equal to the current one, which is why consumeEffects passes
     * through Idle after Done or Cancelled.
     */
    internal val _state = MutableStateFlow<State>(State.Idle)
    /**
     * Starts at Loading and keeps its last value while State is Idle or Cancelled, because
     * produceUiState maps those two to nothing.
     */
    internal val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    private val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * No replay and no buffer: emit suspends until every current subscriber, consumeEffects
     * included, has received the effect, and an effect emitted while the screen is not collecting
     * reaches only consumeEffects.
     */
    private val _effects = MutableSharedFlow<Effect>()
    private val effectsFlow: SharedFlow<Effect> = _effects.asSharedFlow()

    /**
     * All four collectors run in viewModelScope for the life of the view model; produceState has
     * to be subscribed to the actions before Load is sent, or the Load is missed since the stream
     * has no replay.
     */
    init {
        produceState()
        produceUiState()
        produceEffects()
        consumeEffects()
    }

    /**
     * Reads the Args parcelable stored under the key "data" and starts loading for its script
     * type. A null bundle fails requireNotNull, a missing entry fails the non-null assertion and
     * an entry of another type fails the cast, so the screen has to pass Args.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        requireNotNull(arguments)
        // From API 33 the class-checked overload is used; earlier versions only offer the untyped,
        // deprecated one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", ScriptsScreens.InOutHome.ScriptSetup.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("data")
        }
        // Load carries only the script type; nothing else from Args is read here.
        val argumentsData = parcelable!! as ScriptsScreens.InOutHome.ScriptSetup.Args
        handleAction(
            Action.Load(
                scriptType = argumentsData.scriptType,
            ),
        )
    }

    /**
     * Emission is launched in viewModelScope so callers need no coroutine of their own.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch {
            _actions.emit(action)
        }
    }

    /**
     * Loading, saving and cancelling all write into _state here; whichever of the three merged
     * flows emits last sets the current state.
     */
    private fun produceState() {
        viewModelScope.launch {
            merge(
                loadFlow(),
                actionSaveFlow(),
                _actions
                    .filterIsInstance<Action.Cancel>()
                    .map { State.Cancelled },
            )
                .collect { newState ->
                    _state.value = newState
                }
        }
    }

    /**
     * Each Load restarts the pipeline: flatMapLatest cancels the previous load together with its
     * edit stream and subscribes anew. The initial states come from LoadFlowTransform, which
     * writes into this flow's collector for the given Load.
     */
    private fun loadFlow(): Flow<State> {
        return _actions
            .filterIsInstance<Action.Load>()
            .flatMapLatest { action ->
                merge(
                    flow<State> { LoadFlowTransform(this@ScriptSetupViewModel).transform(this, action) },
                    // Beside the load, group edits are applied. An edit is dropped unless the
                    // current state is Ready, so edits made during a save are lost. A device type
                    // already present keeps its position in the map. A new type is appended but
                    // gets no row in the UI. The warning field is carried over unchanged.
                        _actions
                            .filterIsInstance<Action.UpdateDeviceGroupSwitches>()
                            .mapNotNull { update ->
                                (_state.value as? State.Loaded.Ready)?.let { ready ->
                                    ready.copy(
                                        script = ready.script.copy(
                                            switchGroups = ready.script.switchGroups + (
                                                update.deviceType to State.Loaded.Script.SwitchGroup(
                                                    type = update.deviceType,
                                                    scriptActionSwitches = update.switches,
                                                )
                                                ),
                                        ),
                                    )
                                }
                            },
                )
            }
    }

    /**
     * Turns each Save into a sequence of states. flatMapConcat handles one Save at a time, so a
     * later Save is taken only after the previous save, including any wait for a warning answer,
     * has finished. The state is read when the Save is taken, and any state other than Ready, a
     * save in progress among them, ignores it. proceedDespiteWarning skips the behaviour check;
     * produceState uses the default false.
     */
    internal fun actionSaveFlow(proceedDespiteWarning: Boolean = false): Flow<State> {
        return _actions.filterIsInstance<Action.Save>().flatMapConcat {
            val state = _state.value
            when (state) {
                is State.Loaded.Ready -> {
                    // Example: groups holding only Toggle.NoChange and Camera.NoChange switches
                    // fail the check and go to the warning branch, while a single TurnOn in any
                    // group saves at once.
                    if (proceedDespiteWarning || state.script.changesDeviceBehaviour()) {
                        // InProgress comes first so the screen shows loading while save()
                        // suspends; Done follows only if save() returns without throwing, and a
                        // failure goes to SaveFlowCatch with the Ready state captured here.
                        flow<State> {
                            emit(State.Loaded.Saving.InProgress(script = state.script))
                            state.script.save()
                            emit(State.Done(scriptType = state.script.scriptType))
                        }.catch(SaveFlowCatch(this@ScriptSetupViewModel, state))
                    } else {
                        // Emits the captured Ready state with the warning set; the copy differs
                        // from the current state, so the StateFlow passes it on and the dialog
                        // appears.
                        flowOf<State>(
                            value = state.copy(
                                warning = State.Loaded.Ready.Warning.DeviceBehaviourIsNotChanged,
                            ),
                        )
                            .onCompletion { cause ->
                                if (cause == null) {
                                    // The warning is shown; wait for the user's decision
                                    when (_actions.filterIsInstance<Action.HandleWarning>().first()) {
                                        // Only a HandleWarning sent after the wait began counts,
                                        // since the stream has no replay. Cancelling clears the
                                        // warning and returns to the editable Ready state, from
                                        // which Save can be pressed again.
                                        Action.HandleWarning.CancelDueToWarning -> {
                                            emit(state.copy(warning = null))
                                        }
                                        // Proceeding runs the same steps as the direct save path,
                                        // using the script captured when Save was taken.
                                        Action.HandleWarning.ProceedDespiteWarning -> {
                                            emit(State.Loaded.Saving.InProgress(script = state.script))
                                            state.script.save()
                                            emit(State.Done(scriptType = state.script.scriptType))
                                        }
                                    }
                                }
                            }
                            .catch(SaveFlowCatch(this@ScriptSetupViewModel, state))
                    }
                }
                else -> emptyFlow()
            }
        }
    }

    /**
     * True when at least one switch in any group does something, that is, is neither
     * Toggle.NoChange nor Camera.NoChange. An empty map, or groups whose lists are empty, give
     * false.
     */
    private fun State.Loaded.Script.changesDeviceBehaviour(): Boolean {
        return switchGroups.values
            .flatMap { switchGroup -> switchGroup.scriptActionSwitches }
            .firstOrNull { scriptActionSwitch ->
                scriptActionSwitch.switch !is ScriptActionSwitch.Switch.Toggle.NoChange &&
                    scriptActionSwitch.switch !is ScriptActionSwitch.Switch.Camera.NoChange
            } != null
    }

    /**
     * Suspends for the switch write and, for the away-from-home script, the geo updates; any
     * exception propagates to the caller's catch.
     */
    internal suspend fun State.Loaded.Script.save() {
        // Groups are concatenated in map order, which is the display order. An empty map saves an
        // empty switch list.
        val savedCount = setScriptActionSwitches(
            scriptType,
            switchGroups.values
                .map { switchGroup -> switchGroup.scriptActionSwitches }
                .flatten(),
        )
        // Only the away-from-home script, with the geo toggle on, touches geo settings and geofences
        // (the gate under which the load reads them).
        if (scriptType != ScriptType.OutHome || !featureToggle.isEnabled(FeatureToggleType.IN_OUT_HOME_GEO)) {
            return
        }
        // Takes the holder's first state value, or null; a null group skips saving geo settings,
        // and geoEnabled is then null, so no geofence is added or removed.
        val group = outHomeGeoContentHolder.state.firstOrNull()
        val address = group?.address
        // Enabled geo stays enabled only if something was saved
        val geoEnabled = group?.isGeoEnabled?.takeIf { it }?.let { savedCount > 0 } ?: group?.isGeoEnabled
        if (group != null) {
            outHomeGeoContentHolder.save(
                group.copy(isGeoEnabled = geoEnabled ?: group.isGeoEnabled),
            )
        }
        // geoEnabled true implies a non-null group, which the assertion on group relies on; the
        // geofence is added only when an address is set, with the group's radius as a float and an
        // exit trigger.
        if (geoEnabled == true) {
            if (address != null) {
                addGeofence(
                    Geofence(
                        group!!.script!!.locationId,
                        address.geoLat,
                        address.geoLon,
                        group.radius.toFloat(),
                        Geofence.Trigger.EXIT,
                    ),
                )
            }
        } else if (geoEnabled == false) {
            // With geo off, the geofence of the script's location is removed; nothing happens when
            // the group has no script.
            group?.script?.locationId?.let { locationId ->
                removeGeofence(locationId)
            }
        }
    }

    /**
     * Projects every State onto what the screen draws. Idle and Cancelled map to null, which
     * mapNotNull drops, so the screen keeps its previous UiState while leaving; both saving states
     * and Loading show the loading UI.
     */
    private fun produceUiState() {
        viewModelScope.launch {
            _state
                .mapNotNull { state ->
                    when (state) {
                        is State.Idle -> {
                            null
                        }
                        is State.Done -> {
                            UiState.Done
                        }
                        is State.Cancelled -> {
                            null
                        }
                        is State.Loading -> {
                            UiState.Loading
                        }
                        is State.Loaded -> {
                            when (state) {
                                is State.Loaded.Ready -> {
                                    state.toUiReadyState()
                                }
                                is State.Loaded.Saving -> {
                                    UiState.Loading
                                }
                            }
                        }
                        is State.LoadingFailed -> {
                            UiState.Error
                        }
                        is State.Saving -> {
                            UiState.Loading
                        }
                    }
                }
                .collect { uiState ->
                    _uiState.value = uiState
                }
        }
    }

    /**
     * Builds the ready screen from the script. Rows follow the iteration order of switchGroups,
     * and only device types with a branch below get a row. The geo block is passed only for the
     * away-from-home script, and the warning only while it is set.
     */
    internal fun State.Loaded.Ready.toUiReadyState(): UiState {
        return UiState.Ready(
            header = getString(
                when (script.scriptType) {
                    ScriptType.InHome -> {
                        R.string.scripts_in_out_home_setup_at_home_header
                    }
                    ScriptType.OutHome -> {
                        R.string.scripts_in_out_home_setup_away_from_home_header
                    }
                },
            ),
            description = getString(
                when (script.scriptType) {
                    ScriptType.InHome -> {
                        R.string.scripts_in_out_home_setup_at_home_description
                    }
                    ScriptType.OutHome -> {
                        R.string.scripts_in_out_home_setup_away_from_home_description
                    }
                },
            ),
            actions = script.switchGroups
                .mapNotNull { (deviceType, switchGroup) ->
                    when (deviceType) {
                        // Every row gets its subtitle from toSwitchString over the group's
                        // switches; only the icon and title differ per type.
                        15050 -> {
                            UiState.Ready.Action(
                                type = deviceType,
                                iconRes = R.drawable.ic_video_review_size_24_style_fill,
                                title = getString(R.string.scripts_in_out_home_setup_cameras),
                                subTitle = switchGroup.scriptActionSwitches.toSwitchString(),
                            )
                        }
                        10036 -> {
                            UiState.Ready.Action(
                                type = deviceType,
                                iconRes = R.drawable.ic_security_light_bulb,
                                title = getString(R.string.scripts_in_out_home_setup_light),
                                subTitle = switchGroup.scriptActionSwitches.toSwitchString(),
                            )
                        }
                        10035 -> {
                            UiState.Ready.Action(
                                type = deviceType,
                                iconRes = R.drawable.ic_security_socket,
                                title = getString(R.string.scripts_in_out_home_setup_sockets),
                                subTitle = switchGroup.scriptActionSwitches.toSwitchString(),
                            )
                        }
                        15046 -> {
                            UiState.Ready.Action(
                                type = deviceType,
                                iconRes = R.drawable.ic_conditioner_size_24_style_fill,
                                title = getString(R.string.scripts_in_out_home_setup_climate),
                                subTitle = switchGroup.scriptActionSwitches.toSwitchString(),
                            )
                        }
                        10038 -> {
                            UiState.Ready.Action(
                                type = deviceType,
                                iconRes = R.drawable.ic_shield_check_size_24_style_fill,
                                title = getString(R.string.scripts_in_out_home_setup_guard),
                                subTitle = switchGroup.scriptActionSwitches.toSwitchString(),
                            )
                        }
                        else -> null
                    }
                },
            getNotification = script.geofence.takeIf { script.scriptType == ScriptType.OutHome },
            warning = if (warning == State.Loaded.Ready.Warning.DeviceBehaviourIsNotChanged) {
                // The subtitle string takes the script's title as its format argument.
                UiState.Ready.Warning(
                    title = getString(
                        R.string.scripts_in_out_home_behaviour_does_not_change_warning_title,
                    ),
                    subTitle = getString(
                        R.string.scripts_in_out_home_behaviour_does_not_change_warning_sub_title,
                        getString(script.scriptType.getScriptTitleRes()),
                    ),
                )
            } else {
                null
            },
        )
    }

    /**
     * Handlers for clicks and the address picker are rebuilt for each new Ready state through
     * flatMapLatest, so a click uses the latest Ready snapshot. Since the upstream sees only Ready
     * states, these handlers stay subscribed after the state moves on, until another Ready
     * arrives.
     */
    private fun produceEffects() {
        viewModelScope.launch {
            // A click on a type with no group yields no effect. The editor gets the group's
            // switches keyed by objectId; if two switches share an objectId, associateBy keeps the
            // last. Done becomes LaunchScriptSaved and Cancelled becomes Close.
            merge(
                _state
                    .filterIsInstance<State.Loaded.Ready>()
                    .flatMapLatest { state ->
                        merge<Effect>(
                            _actions
                                .filterIsInstance<Action.HandleActionClicked>()
                                .mapNotNull { action ->
                                    state.script.switchGroups[action.deviceType]?.let { switchGroup ->
                                        Effect.LaunchActionConfiguration(
                                            pageTitle = getString(state.script.scriptType.getScriptTitleRes()),
                                            pageSubtitle = switchGroup.scriptActionSwitches.toSwitchString(),
                                            scriptType = state.script.scriptType,
                                            deviceType = action.deviceType,
                                            actionSwitchMap = switchGroup.scriptActionSwitches
                                                .associateBy { scriptActionSwitch -> scriptActionSwitch.objectId },
                                        )
                                    }
                                },
                            _actions
                                .filterIsInstance<Action.PickAddress>()
                                .map { Effect.LaunchAddressPicker },
                        )
                    },
                _state
                    .filterIsInstance<State.Done>()
                    .map<State.Done, Effect> { state ->
                        Effect.LaunchScriptSaved(type = state.scriptType)
                    },
                _state
                    .filterIsInstance<State.Cancelled>()
                    .map<State.Cancelled, Effect> {
                        Effect.Close
                    },
            )
                .collect(_effects::emit)
        }
    }

    /**
     * Since _state drops a value equal to the current one, passing through Idle lets a later Done
     * for the same type, or a second Cancelled, be emitted and turned into an effect again. Idle
     * also leaves the UiState untouched.
     */
    private fun consumeEffects() {
        viewModelScope.launch {
            _effects.collect { effect ->
                // The screen is left after these effects, so the model goes idle
                when (effect) {
                    is Effect.Close,
                    is Effect.LaunchScriptSaved,
                    -> _state.value = State.Idle
                    else -> Unit
                }
            }
        }
    }

    /**
     * Summarises a group as one text. Each element is reduced to its switch value, other
     * ScriptActionSwitch kinds counting as Camera.NoChange, and duplicates are removed. The list
     * has to be non-empty, as first() on an empty set throws. Example: [TurnOn, TurnOn] gives the
     * set {TurnOn} and the turn-on text; [TurnOn, TurnOff] has size 2 and gives the mixed-settings
     * text.
     */
    private fun List<ScriptActionSwitch>.toSwitchString(): String {
        val switches = map { scriptActionSwitch ->
            when (scriptActionSwitch) {
                is ScriptActionSwitch.SecurityToggle -> {
                    scriptActionSwitch.switch
                }
                is ScriptActionSwitch.Device.Toggle -> {
                    scriptActionSwitch.switch
                }
                is ScriptActionSwitch.Device.Camera -> {
                    scriptActionSwitch.switch
                }
                else -> {
                    ScriptActionSwitch.Switch.Camera.NoChange
                }
            }
        }.toSet()
        // toSet keeps insertion order, so this is the first element's switch and its kind picks
        // the branch; a set mixing Toggle and Camera values has more than one entry and gives the
        // mixed text either way.
        val switch = switches.first()
        return getString(
            when (switch) {
                is ScriptActionSwitch.Switch.Camera -> {
                    when (switches.size) {
                        1 -> {
                            when (switch) {
                                ScriptActionSwitch.Switch.Camera.NoChange -> {
                                    R.string.scripts_in_out_home_setup_will_remain_as_is
                                }
                                ScriptActionSwitch.Switch.Camera.StreamOnly -> {
                                    R.string.scripts_in_out_home_setup_camera_stream_only
                                }
                                ScriptActionSwitch.Switch.Camera.Record -> {
                                    R.string.scripts_in_out_home_setup_camera_record
                                }
                                ScriptActionSwitch.Switch.Camera.RecordAndNotify -> {
                                    R.string.scripts_in_out_home_setup_camera_record_and_notify
                                }
                            }
                        }
                        else -> {
                            R.string.scripts_in_out_home_setup_mixed_user_settings
                        }
                    }
                }
                is ScriptActionSwitch.Switch.Toggle -> {
                    when (switches.size) {
                        1 -> {
                            when (switch) {
                                // Both kinds of NoChange share the same remain-as-is text.
                                ScriptActionSwitch.Switch.Toggle.NoChange -> {
                                    R.string.scripts_in_out_home_setup_will_remain_as_is
                                }
                                ScriptActionSwitch.Switch.Toggle.TurnOn -> {
                                    R.string.scripts_in_out_home_setup_will_turn_on
                                }
                                ScriptActionSwitch.Switch.Toggle.TurnOff -> {
                                    R.string.scripts_in_out_home_setup_will_turn_off
                                }
                            }
                        }
                        else -> {
                            R.string.scripts_in_out_home_setup_mixed_user_settings
                        }
                    }
                }
            },
        )
    }

    /**
     * Loaded states carry the script being edited; the others carry at most the script type. Done
     * and Cancelled last until consumeEffects resets to Idle.
     */
    sealed interface State {

        object Idle : State

        data class Loading(
            val scriptType: ScriptType,
        ) : State

        sealed interface Loaded : State {
            val script: Script

            /**
             * Ready is the only state that accepts edits, Save and row clicks. warning is set only
             * after a Save that changes no device, carried through edits and cleared on
             * CancelDueToWarning.
             */
            data class Ready(
                override val script: Script,
                val warning: Warning? = null,
            ) : Loaded {

                sealed interface Warning {
                    object DeviceBehaviourIsNotChanged : Warning
                }
            }

            sealed interface Saving : Loaded {

                data class InProgress(
                    override val script: Script,
                ) : Saving
            }

            /**
             * Iteration order of switchGroups is both the row order on screen and the order in
             * which switches are concatenated on save; geofence reaches the screen only for the
             * away-from-home script.
             */
            data class Script(
                val scriptType: ScriptType,
                val switchGroups: Map<Int, SwitchGroup>,
                val geofence: OutHomeGeoControllerGroup?,
            ) {
                /**
                 * A plain class, not a data class, so two groups with equal content compare
                 * unequal and equality falls back to identity.
                 */
                class SwitchGroup(
                    val type: Int,
                    val scriptActionSwitches: List<ScriptActionSwitch>,
                )
            }
        }

        /**
         * Shown as Loading, like Loaded.Saving, but carries only the script type.
         */
        data class Saving(
            val scriptType: ScriptType,
        ) : State

        /**
         * Mapped to UiState.Error; the error itself is not passed on to the screen.
         */
        data class LoadingFailed(
            val scriptType: ScriptType,
            val error: Throwable,
        ) : State

        data class Done(
            val scriptType: ScriptType,
        ) : State

        /**
         * Produces no UiState and becomes the Close effect.
         */
        object Cancelled : State
    }

    /**
     * Loading covers both loading and saving; Done follows a successful save.
     */
    sealed interface UiState {

        object Done : UiState

        object Loading : UiState

        object Error : UiState

        /**
         * getNotification is null for the at-home script; warning is non-null only while the
         * no-change warning is shown.
         */
        data class Ready(
            val header: String,
            val description: String,
            val actions: List<Action>,
            val getNotification: OutHomeGeoControllerGroup?,
            val warning: Warning? = null,
        ) : UiState {

            /**
             * type is the same key as in switchGroups, so a HandleActionClicked carrying it finds
             * the group.
             */
            data class Action(
                @Device.CommonType val type: Int,
                val iconRes: Int,
                val title: String,
                val subTitle: String,
            )

            data class Notification(
                val enabled: Boolean,
                val address: String,
            )

            data class Warning(
                val title: String,
                val subTitle: String,
            )
        }
    }

    /**
     * One-shot events delivered through _effects; Close and LaunchScriptSaved also reset the state
     * to Idle.
     */
    sealed interface Effect {
        object Close : Effect

        /**
         * Opens the editor for one device group; actionSwitchMap holds its switches keyed by
         * objectId.
         */
        data class LaunchActionConfiguration(
            val pageTitle: String,
            val pageSubtitle: String,
            val scriptType: ScriptType,
            @Device.CommonType val deviceType: Int,
            val actionSwitchMap: Map<String, ScriptActionSwitch>,
        ) : Effect

        object LaunchAddressPicker : Effect

        data class LaunchScriptSaved(
            val type: ScriptType,
        ) : Effect
    }

    /**
     * Inputs from the screen, all sent through handleAction.
     */
    sealed class Action {
        data class Load(
            val scriptType: ScriptType,
        ) : Action()

        object HandleGroupSetupClicked : Action()

        data class HandleActionClicked(
            @Device.CommonType val deviceType: Int,
        ) : Action()

        /**
         * Replaces the whole switch list of one device group; it applies only while the state is
         * Ready.
         */
        data class UpdateDeviceGroupSwitches(
            @Device.CommonType val deviceType: Int,
            val switches: List<ScriptActionSwitch>,
        ) : Action()

        object PickAddress : Action()

        /**
         * Answers to the no-change warning; per warning, only the first answer sent after it
         * appears is read.
         */
        sealed class HandleWarning : Action() {

            object ProceedDespiteWarning : HandleWarning()

            object CancelDueToWarning : HandleWarning()
        }

        /**
         * Ignored unless the state is Ready.
         */
        object Save : Action()

        /**
         * Works in any state: it maps straight to Cancelled and then to the Close effect.
         */
        object Cancel : Action()
    }
}
