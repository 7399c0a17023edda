package ru.dortavo.smarthome.features.devices.data

import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.dortavo.smarthome.features.devices.data.remote.DaichiRest
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest
import ru.dortavo.smarthome.features.devices.data.remote.model.CreateDeviceRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.CreateDeviceResponse
import ru.dortavo.smarthome.features.devices.data.remote.model.toDomain
import ru.dortavo.smarthome.features.devices.domain.DaichiRepository
import ru.dortavo.smarthome.features.devices.domain.model.Point

class DaichiRepositoryImpl @Inject constructor(
    private val deviceRest: DeviceRest,
) : DaichiRepository {
    override suspend fun getWifiPoints(baseUrl: String): List<Point> {
        val rest = createRest(baseUrl)
        return rest.getWifiPoints().toDomain()
    }

    override suspend fun saveHomeWifi(baseUrl: String, wifiName: String, password: String): Boolean {
        val rest = createRest(baseUrl)
        return rest.setConnection(wifiName, password).done
    }

    /**
     * Only the encryption-required flag is returned; the rest of the firmware info is dropped.
     */
    override suspend fun getFirmWareInfo(baseUrl: String): Boolean {
        val rest = createRest(baseUrl)
        return rest.getFirmwareInfo().isWiFiPasswordEncryptionRequired
    }

    override suspend fun connectDeviceToHomeWifi(
        locationId: String,
        deviceType: Int,
        serialNumber: String,
        modelId: String?,
    ): CreateDeviceResponse {
        return deviceRest.createMtsDevice(
            data = CreateDeviceRequest(
                locationId = locationId,
                deviceTypeId = deviceType,
                parameters = hashMapOf<String, Any?>().apply {
                    put(SERIAL_NUMBER_PARAM, serialNumber)
                    // A null modelId leaves the key out of the map rather than sending a null
                    // value.
                    modelId?.let { put(MODEL_ID_PARAM, it) }
                },
            ),
        )
    }

    /**
     * Builds a fresh client on every call because the base URL comes in with each request.
     * Retrofit rejects a base URL whose path does not end in "/".
     */
    private fun createRest(baseUrl: String): DaichiRest {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DaichiRest::class.java)
    }

    private companion object {
        const val SERIAL_NUMBER_PARAM = "serialNumber"
        const val MODEL_ID_PARAM = "modelId"
    }
}
