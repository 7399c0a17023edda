/*
 * Builds the list for the door opener About screen: three label-and-value cells for model, MAC
 * address and firmware version. The labels come from getString, which the class takes from its
 * ResourcesProvider by delegation. setArguments must run before syncContent; if it has not run, or
 * a field is null, that cell's value is an empty string.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.SimpleCellUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens

class DoorOpenerAboutContentHolder @Inject constructor(
    private val resourcesProvider: ResourcesProvider
) : BaseContentHolder<List<Group>>(),
    ResourcesProvider by resourcesProvider {

    /**
     * Read only inside syncContent, so a later setArguments call does not change content until the
     * next sync.
     */
    private var arguments: DoorOpenerScreens.DoorOpenerAbout.Arguments? = null

    /**
     * Starts as an empty list, so collectors see no rows until the first sync.
     */
    private val _content = MutableStateFlow(listOf<Group>())

    override val content: Flow<List<Group>> get() = _content

    /**
     * force is not read: each call rebuilds the same three cells from the current arguments and
     * replaces the whole list.
     */
    override suspend fun syncContent(force: Boolean) {
        _content.value = listOf(
            SimpleCellUi(
                label = getString(R.string.model),
                data = arguments?.model.orEmpty()
            ),
            SimpleCellUi(
                label = getString(R.string.mac_address),
                data = arguments?.serialNumber.orEmpty()
            ),
            SimpleCellUi(
                label = getString(R.string.device_info_firmware_version),
                data = arguments?.firmwareCurrentVersion.orEmpty()
            )
        )
    }

    fun setArguments(arguments: DoorOpenerScreens.DoorOpenerAbout.Arguments?) {
        this.arguments = arguments
    }
}
