/*
 * Adapts the device-cell content holder's state into the ContentState of Groupie groups that the
 * fragment's list handler consumes.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.content.DeviceCellContentHolder

class DeviceCellViewModel @Inject constructor(
    private val deviceCellContentHolder: DeviceCellContentHolder,
) : BaseViewModel(), ContentHolder<List<Group>> {

    /**
     * Each emission keeps its progress and error flags. Non-null content becomes a one-element
     * list, and null content stays null. Every read of this getter builds a new mapped flow.
     */
    override val state: Flow<ContentState<List<Group>>>
        get() = deviceCellContentHolder.state.map { value ->
            ContentState(
                isInProgress = value.isInProgress,
                error = value.error,
                content = value.content?.let { listOf<Group>(it) },
            )
        }
}
