package ru.dortavo.smarthome.features.devices.domain.usecase

/**
 * IBSS, BSS and ESS are the IEEE 802.11 service set types.
 */
enum class TopologyMode {
    IBSS,
    BSS,
    ESS, // (extended service sets)
}
