package ru.dortavo.smarthome.features.devices.manager.wifi

/**
 * Frequencies are compared in MHz: 2437 passes the limit, and 5180 does not.
 */
object WifiConfig {
    /**
     * Верхняя граница частоты Wi-Fi в МГц: используются только частоты ниже диапазона 5 ГГц.
     */
    const val WIFI_MAX_FREQUENCY_MHZ = 4999
}
