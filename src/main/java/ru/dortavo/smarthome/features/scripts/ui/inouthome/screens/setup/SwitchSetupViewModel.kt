/*
 * Drives a screen where the user picks, for each device of one device type, what a script should
 * do with it. Actions go into a shared flow. collectState turns each LoadActionGroups into a
 * stream of State values through LoadActionGroupsTransform. collectUiState maps each State to a
 * UiState for rendering. collectEffects sends the chosen switches back as one-shot effects.
 * obtainArguments starts the whole chain by emitting the first load action.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptActionSwitches

class SwitchSetupViewModel @Inject constructor(
    internal val getScriptActionSwitches: GetScriptActionSwitches,
    private val resourcesProvider: ResourcesProvider,
) :
    BaseViewModel(),
    ResourcesProvider by resourcesProvider {

    /**
     * One-shot events for the screen, delivered through the effects channel rather than kept as
     * state.
     */
    interface Effect {

        /**
         * Carries every device's current switch for the device type, taken from the map values of
         * a ready state.
         */
        data class PassSwitchState(
            @Device.CommonType val deviceType: Int,
            val switches: List<ScriptActionSwitch>,
        ) : Effect
    }

    sealed class Action {

        data class SetActionSwitch(val deviceId: DeviceId, val switch: ScriptActionSwitch.Switch) : Action()

        class LoadActionGroups(
            val scriptType: ScriptType,
            @Device.CommonType val deviceType: Int,
            val initialSwitches: ScriptActionSwitchMap
        ) : Action()
    }

    /**
     * Internal model that UiState is derived from; Idle and SwitchesError carry an empty map, so
     * only Loading and SwitchesReady hold real choices.
     */
    internal sealed class State(open val actionSwitchMap: ScriptActionSwitchMap) {

        object Idle : State(emptyMap())

        data class Loading(
            @Device.CommonType val deviceType: Int,
            val scriptType: String,
            override val actionSwitchMap: ScriptActionSwitchMap = mutableMapOf()
        ) : State(actionSwitchMap)

        object SwitchesError : State(emptyMap())

        data class SwitchesReady(
            @Device.CommonType val deviceType: Int,
            override val actionSwitchMap: ScriptActionSwitchMap,
        ) : State(actionSwitchMap)
    }

    sealed interface UiState {

        object Loading : UiState

        data class Ready(val devices: List<Device>) : UiState {

            data class Device(
                val id: DeviceId,
                val description: Description? = null,
                val switchOptions: List<SwitchOption>
            ) {

                data class Description(
                    val title: String,
                    val subTitle: String
                )

                /**
                 * enabled is true only for the option equal to the device's current switch, so
                 * exactly one option per device is marked when that switch is in its list.
                 */
                data class SwitchOption(
                    val id: Long,
                    val switch: ScriptActionSwitch.Switch,
                    val name: String,
                    val enabled: Boolean
                )
            }
        }
    }

    /**
     * A shared flow with no replay, so an action emitted while nothing collects it is dropped.
     */
    internal val _actions = MutableSharedFlow<Action>()
    internal val _state = MutableStateFlow<State>(State.Idle)

    internal val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: Flow<UiState> = _uiState.asStateFlow()

    /**
     * A rendezvous channel: send suspends until the screen collects, and receiveAsFlow hands each
     * effect to a single collector.
     */
    internal val _effects = Channel<Effect>()
    val effects: Flow<Effect> = _effects.receiveAsFlow()

    /**
     * The collectors are started here, before any action can be emitted, so the first load action
     * has a subscriber.
     */
    init {
        collectState()
        collectUiState()
        collectEffects()
    }

    private fun collectState() {
        viewModelScope.launch {
            _actions
                .filterIsInstance<Action.LoadActionGroups>()
                .flatMapLatest { action ->
                    // The device type's switches, with the initially chosen values applied, then each
                    // choice the user makes; a failed load becomes SwitchesError.
                    flow<State> { LoadActionGroupsTransform(this@SwitchSetupViewModel)(this, action) }
                        .catch { emit(State.SwitchesError) }
                }.collect {
                    // flatMapLatest cancels the running transform when a new LoadActionGroups
                    // arrives, so only the newest load writes state.
                    _state.value = it
                }
        }
    }

    private fun collectUiState() {
        viewModelScope.launch {
            // Errors, Idle and Loading all render as the loader; only SwitchesReady produces
            // device rows.
            _state.map {
                when (it) {
                    is State.SwitchesReady -> UiState.Ready(
                        devices = it.actionSwitchMap.toUi()
                    )
                    is State.SwitchesError -> UiState.Loading
                    is State.Idle -> UiState.Loading
                    is State.Loading -> UiState.Loading
                }
            }.collect {
                _uiState.value = it
            }
        }
    }

    /**
     * Builds one UI device per map entry, in the map's iteration order.
     */
    internal fun ScriptActionSwitchMap.toUi() =
        this.map { (deviceIdentifier, actionSwitch) ->
            UiState.Ready.Device(
                id = deviceIdentifier,
                description = if (actionSwitch is ScriptActionSwitch.SecurityToggle) null else {
                    // SecurityToggle entries get no title or subtitle; every other entry shows its
                    // device and room names.
                    UiState.Ready.Device.Description(
                        title = actionSwitch.deviceName,
                        subTitle = actionSwitch.deviceRoomName
                    )
                },
                switchOptions = actionSwitch.getSortedSwitches().toOptions(actionSwitch)
            )
        }

    /**
     * Option ids are the objectId hash plus the position: a camera whose objectId hashes to 100
     * gets ids 100, 101, 102 and 103 for its four options.
     */
    private fun List<ScriptActionSwitch.Switch>.toOptions(actionSwitch: ScriptActionSwitch) = this.mapIndexed { index, switch ->
        UiState.Ready.Device.SwitchOption(
            id = (actionSwitch.objectId.hashCode() + index).toLong(),
            switch = switch,
            name = when (switch) {
                // Each switch value is matched to its localized label; both NoChange variants
                // share the same "remain as is" text.
                ScriptActionSwitch.Switch.Toggle.TurnOn -> getString(R.string.scripts_in_out_home_setup_will_turn_on)
                ScriptActionSwitch.Switch.Toggle.TurnOff -> getString(R.string.scripts_in_out_home_setup_will_turn_off)
                ScriptActionSwitch.Switch.Camera.StreamOnly -> getString(R.string.scripts_in_out_home_setup_camera_stream_only)
                ScriptActionSwitch.Switch.Camera.Record -> getString(R.string.scripts_in_out_home_setup_camera_record)
                ScriptActionSwitch.Switch.Camera.RecordAndNotify -> getString(R.string.scripts_in_out_home_setup_camera_record_and_notify)
                ScriptActionSwitch.Switch.Toggle.NoChange,
                ScriptActionSwitch.Switch.Camera.NoChange -> getString(R.string.scripts_in_out_home_setup_will_remain_as_is)
            },
            enabled = actionSwitch.switch == switch
        )
    }

    private fun collectEffects() {
        viewModelScope.launch {
            // Skip the first ready state
            _state.filterIsInstance<State.SwitchesReady>().drop(1).map {
                // drop(1) skips the first SwitchesReady, the one built from the initial switches,
                // so only later changes are reported. Because _state is a StateFlow, a ready state
                // equal to the previous one is not re-emitted. The drop applies once for the
                // collector's lifetime, so a second load's first ready state is sent.
                Effect.PassSwitchState(
                    deviceType = it.deviceType,
                    switches = it.actionSwitchMap.values.toList()
                )
            }.collect {
                // Suspends until the screen receives the effect, which holds back further effects
                // until then.
                _effects.send(it)
            }
        }
    }

    override fun obtainArguments(arguments: Bundle?) {
        // Throws IllegalArgumentException when the screen was opened without arguments.
        requireNotNull(arguments)
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one.
        val data =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelable(
                "data",
                SwitchSetupFragment.Args::class.java
            ) else arguments.getParcelable<SwitchSetupFragment.Args>(
                "data"
            )
        // Fails with a NullPointerException if the bundle has no Args under "data".
        val args = data!!
        handleAction(Action.LoadActionGroups(args.scriptType, args.deviceType, args.actionSwitchMap))
    }

    /**
     * Emits in a new coroutine, so callers on the UI side never suspend.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch {
            _actions.emit(action)
        }
    }

    companion object {

        /**
         * Fixed display order of options per kind: four for cameras, three for security and device
         * toggles, none for Unsupported, which then shows no options.
         */
        internal fun ScriptActionSwitch.getSortedSwitches(): List<ScriptActionSwitch.Switch> = when (this) {
            is ScriptActionSwitch.Device.Camera -> listOf(
                ScriptActionSwitch.Switch.Camera.StreamOnly,
                ScriptActionSwitch.Switch.Camera.Record,
                ScriptActionSwitch.Switch.Camera.RecordAndNotify,
                ScriptActionSwitch.Switch.Camera.NoChange,
            )
            is ScriptActionSwitch.SecurityToggle,
            is ScriptActionSwitch.Device.Toggle -> listOf(
                ScriptActionSwitch.Switch.Toggle.TurnOn,
                ScriptActionSwitch.Switch.Toggle.TurnOff,
                ScriptActionSwitch.Switch.Toggle.NoChange,
            )
            is ScriptActionSwitch.Unsupported -> emptyList()
        }
    }
}
