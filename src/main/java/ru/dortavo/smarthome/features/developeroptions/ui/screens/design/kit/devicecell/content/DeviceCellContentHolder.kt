/*
 * Keeps one DeviceCellUi in a state flow, starting from its defaults, and exposes it read-only as
 * content. Only update changes it, and syncContent does nothing, so force has no effect.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.content

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.kit.devicecell.DeviceCellUi
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
class DeviceCellContentHolder @Inject constructor(
) : BaseContentHolder<DeviceCellUi>() {
    private val _content = MutableStateFlow(DeviceCellUi())

    override val content: Flow<DeviceCellUi>
        get() = _content

    override suspend fun syncContent(force: Boolean) {
    }

    fun update(action: DeviceCellUi.() -> DeviceCellUi) {
        // The flow's update may rerun action when writes race, so action should not have side
        // effects.
        _content.update(action)
    }
}
