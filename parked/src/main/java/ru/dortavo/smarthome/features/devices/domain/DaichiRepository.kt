package ru.dortavo.smarthome.features.devices.domain

import ru.dortavo.smarthome.features.devices.data.remote.model.CreateDeviceResponse
import ru.dortavo.smarthome.features.devices.domain.model.Point

/**
 * The device calls take baseUrl as an argument instead of storing it, so one instance can serve
 * any device address. connectDeviceToHomeWifi takes no baseUrl and does not address the device
 * through it.
 */
interface DaichiRepository {

    /**
     * Получает информацию о прошивке устройства по указанному URL-адресу
     */
    suspend fun getFirmWareInfo(baseUrl: String): Boolean

    /**
     * Получает список доступных сетей Wi-Fi по указанному URL-адресу
     *
     * @return Список доступных сетей Wi-Fi
     */
    suspend fun getWifiPoints(baseUrl: String): List<Point>

    /**
     * Сохраняет домашнюю сеть Wi-Fi на устройстве Daichi
     *
     * @param baseUrl URL-адрес устройства Daichi
     * @param wifiName Имя сети Wi-Fi
     * @param password Пароль от сети Wi-Fi
     */
    suspend fun saveHomeWifi(baseUrl: String, wifiName: String, password: String): Boolean

    /**
     * Добавляет устройство Daichi
     */
    suspend fun connectDeviceToHomeWifi(
        locationId: String,
        deviceType: Int,
        serialNumber: String,
        modelId: String?,
    ): CreateDeviceResponse
}
