/*
 * Supplies one device's content to the base holder by tracking it in DevicesRepository and syncing
 * it, and remembers the device type from the first full sync. id must be set before content or
 * syncContent is used.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

class DeviceSettingsHolder @Inject constructor(private val devicesRepository: DevicesRepository) : BaseContentHolder<DeviceWithRelations>(false, true) {

    lateinit var id: String
    private var type: Int? = null

    override val content: Flow<DeviceWithRelations?>
        get() = devicesRepository.trackDevice(id)

    override suspend fun syncContent(force: Boolean) {
        // With a known type, a typed sync is enough; otherwise a full sync also learns the type
        type?.let { if (devicesRepository.syncDevice(id, it) != null) return }
        // A null sync result leaves type null, so the next call does a full sync again.
        type = devicesRepository.syncDevice(id)?.type
    }
}
