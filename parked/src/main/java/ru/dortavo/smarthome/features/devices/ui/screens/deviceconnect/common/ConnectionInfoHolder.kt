package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo

/**
 * Holds the connection instructions (steps, images) of the device type being connected; a sync
 * loads all instructions and keeps the one of [deviceType].
 */
class ConnectionInfoHolder @Inject constructor(
    private val connectRepository: ConnectRepository,
) : BaseContentHolder<ConnectionInfo>() {

    private var deviceType: Int? = null

    fun setDeviceType(deviceType: Int) {
        this.deviceType = deviceType
    }

    private val info = MutableStateFlow<ConnectionInfo?>(null)

    override val content: Flow<ConnectionInfo> = info.filterNotNull()

    override suspend fun syncContent(force: Boolean) {
        val type = deviceType ?: return
        // A type without instructions is an error of the sync, shown by the screen's error state.
        info.value = connectRepository.connectionInfo.firstOrNull { it.deviceType == type }
            ?: throw NoSuchElementException("No connection info for device type $type")
    }
}
