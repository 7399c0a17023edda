/*
 * Exposes the switch state to the demo screen by reading it from DeviceStateSwitchHolder, which
 * other screens can update.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.content.DeviceStateSwitchHolder

class DeviceStateSwitchViewModel @Inject constructor(
    private val stateHolder: DeviceStateSwitchHolder
) : BaseViewModel() {

    /**
     * Each read builds a fresh mapped flow that passes only the content of the holder's state,
     * which may be null.
     */
    val state: Flow<DeviceStateSwitch.State?>
        get() = stateHolder.state.map { it.content }
}
