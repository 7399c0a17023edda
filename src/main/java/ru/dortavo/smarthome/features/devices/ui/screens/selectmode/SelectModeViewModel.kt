/*
 * Backs a mode-picker screen. It reads one of two Parcelable argument shapes stored under "data"
 * and publishes a SelectModeUi through a nullable state flow that emits nothing until it is first
 * set. When the user picks a mode, it either pushes a device property update with an optimistic
 * selection or returns the chosen index straight away. Argument parsing, the device lookup, picks
 * and rollbacks all share lastSucceedModeIndex as the last confirmed choice.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.selectmode

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens

class SelectModeViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel() {

    /**
     * Starts as null so that uiState, which filters out nulls, emits nothing until obtainArguments
     * has built a state.
     */
    private val _uiState = MutableStateFlow<SelectModeUi?>(null)

    val uiState: Flow<SelectModeUi> = _uiState.filterNotNull()

    /**
     * Set only for SelectModeNew arguments. The SelectMode branch keeps its arguments in a local
     * value, so this stays null and changeMode then returns the index directly.
     */
    private var args: DevicesScreens.SelectModeNew.Args? = null

    /**
     * Holds the last index confirmed by the device, by argument parsing or by a returned result. A
     * failed update reverts the highlighted row to this value.
     */
    private var lastSucceedModeIndex: Int? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // runCatching turns any exception thrown while reading the new format into null, so the
        // older SelectMode format is tried next.
        val scopeArgs = arguments?.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("data", DevicesScreens.SelectModeNew.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<DevicesScreens.SelectModeNew.Args>("data")
            }
        }?.getOrNull()
        if (scopeArgs != null) {
            args = scopeArgs
            lastSucceedModeIndex = scopeArgs.selectedItemId
            val contract = scopeArgs.contract
            // The device lookup runs asynchronously. Its result changes the selection only if
            // _uiState is already non-null when the device arrives.
            if (contract != null) {
                loadInitialState(contract.deviceId)
            }
            _uiState.value = SelectModeUi(
                toolbar = SelectModeUi.ToolbarUi(title = scopeArgs.title, subtitle = scopeArgs.subtitle),
                content = SelectModeUi.ModeList(
                    maxLines = scopeArgs.maxLines,
                    items = scopeArgs.items.map { it.uiItem },
                    selectedItemId = lastSucceedModeIndex ?: scopeArgs.selectedItemId,
                ),
                isInitial = true,
            )
        } else if (arguments != null) {
            // This local value shadows the args field, which therefore stays null for this
            // argument format.
            val args = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable<DevicesScreens.SelectMode.Args>("data", DevicesScreens.SelectMode.Args::class.java)
            } else {
                @Suppress("DEPRECATION") arguments.getParcelable<DevicesScreens.SelectMode.Args>("data")
            })
            if (args != null) {
                _uiState.value = SelectModeUi(
                    toolbar = SelectModeUi.ToolbarUi(title = args.title, subtitle = args.subtitle),
                    content = SelectModeUi.ModeList(
                        maxLines = args.maxLines,
                        items = args.items,
                        selectedItemId = lastSucceedModeIndex ?: args.selectedItemId,
                    ),
                    isInitial = true,
                )
            }
        }
    }

    /**
     * Asks the contract for the device's current mode index. If the device or the index is null,
     * the selection from the arguments is kept.
     */
    private fun loadInitialState(deviceId: String) {
        launchSuspendCatching {
            val device = devicesRepository.getDevice(deviceId)
            if (device != null && args != null) {
                val index = args!!.contract?.getCurrentModeIndex(device)
                if (index != null) {
                    lastSucceedModeIndex = index
                    _uiState.value?.let { state ->
                        _uiState.value = state.copy(
                            content = state.content.copy(
                                selectedItemId = index,
                            ),
                        )
                    }
                }
            }
        }
    }

    fun changeMode(selectedItemId: Int) {
        val newSelectedMode = args?.items?.get(selectedItemId)
        val command = newSelectedMode?.command
        // The selection is applied before the request, so the row is highlighted at once and
        // isInitial turns false.
        if (command is SelectModeItem.Command.UpdateProperty) {
            _uiState.value?.let {
                _uiState.value = it.copy(
                    content = it.content.copy(
                        selectedItemId = selectedItemId,
                    ),
                    isInitial = false,
                )
            }
            // Analytics is tracked before the update. For example, with a confirmed index of 1,
            // picking 3 highlights 3 at once; if the update fails, an error is shown and the
            // highlight returns to 1.
            launchSuspendCatching(
                action = {
                    trackChangeEvent()
                    devicesRepository.updateDeviceProperties(
                        deviceId = command.deviceId,
                        deviceType = command.deviceType,
                        properties = listOf(command.property),
                    )
                },
                onSuccess = {
                    lastSucceedModeIndex = selectedItemId
                    if (command.requireResult) {
                        setIndexResult(selectedItemId)
                    }
                },
                onFailure = {
                    showError(resources)
                    _uiState.value?.let { state ->
                        _uiState.value = state.copy(
                            content = state.content.copy(
                                selectedItemId = lastSucceedModeIndex ?: state.content.selectedItemId,
                            ),
                            isInitial = false,
                        )
                    }
                },
            )
        } else {
            // Items without a property update, or a screen with no SelectModeNew arguments, return
            // the index without a repository call.
            setIndexResult(selectedItemId)
        }
    }

    private fun trackChangeEvent() {
        args?.changeEvent?.let { analyticsEventTracker.trackEvent(it.resolveAnalyticsEvent()) }
    }

    fun setCloseResult() {
        // Result code 0 is sent with no data bundle.
        setResult(0)
    }

    fun onScreenEvent() {
        args?.screenName?.let { analyticsEventTracker.trackScreenEvent(it) }
    }

    /**
     * Records the index as confirmed and clears isInitial before delivering the result.
     */
    private fun setIndexResult(selectedIndex: Int) {
        lastSucceedModeIndex = selectedIndex
        _uiState.value?.let { state ->
            _uiState.value = state.copy(
                content = state.content.copy(
                    selectedItemId = lastSucceedModeIndex ?: state.content.selectedItemId,
                ),
                isInitial = false,
            )
        }
        // Result code -1 carries the chosen index under the key "id".
        setResult(-1, bundleOf("id" to selectedIndex), false, false)
    }
}
