/*
 * Keeps the current switch state for the feature in memory, starting from TURNED_OFF. Callers
 * change it through update, and readers observe it through content.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.content

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
class DeviceStateSwitchHolder @Inject constructor() : BaseContentHolder<DeviceStateSwitch.State>() {

    private val _content = MutableStateFlow(DeviceStateSwitch.State.TURNED_OFF)
    override val content: Flow<DeviceStateSwitch.State>
        get() = _content

    /**
     * MutableStateFlow.update retries the action until its compare-and-set succeeds, so under
     * concurrent updates the action may run more than once.
     */
    fun update(action: (DeviceStateSwitch.State) -> DeviceStateSwitch.State) = _content.update(action)

    /**
     * Does nothing for either value of force, because the state lives only in memory.
     */
    override suspend fun syncContent(force: Boolean) = Unit
}
