package ru.dortavo.smarthome.features.devices.ui.screens.device

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

class DeviceInfoHolder @Inject constructor(
    private val devicesRepository: DevicesRepository
) : BaseContentHolder<DeviceInfoUi>() {

    /**
     * Must be assigned before getContent or syncContent is called, because both read it first.
     */
    lateinit var deviceInfo: DeviceInfoUi
    var isThermohead = false

    override fun getContent(): Flow<DeviceInfoUi?> {
        return devicesRepository
            .trackDevice(deviceInfo.id)
            .map { deviceWithRelations ->
                deviceWithRelations?.let { device ->
                    DeviceInfoUi(
                        device = device,
                        name = device.name ?: devicesRepository.getDefaultDeviceName(device.type),
                        isNeedShowCalibrationSuccess = deviceInfo.isNeedShowCalibrationSuccess
                    )
                }
            }
            .onStart {
                // Shows the last known info at once, before the repository emits anything.
                emit(deviceInfo)
            }
            .onEach {
                // A null emission keeps the previous info instead of clearing it.
                it?.let { deviceInfo = it }
            }
    }

    override suspend fun syncContent(force: Boolean) {
        when (devicesRepository.getCommonType(deviceInfo.type)) {
            // Common device type of a thermohead
            10037 -> {
                // Only ever set to true here, and nothing resets it.
                isThermohead = true
            }
        }
        devicesRepository.syncDevice(
            id = deviceInfo.id,
            type = deviceInfo.type,
        )
    }
}
