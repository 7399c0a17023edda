package ru.dortavo.smarthome.features.devices.domain

/**
 * Only two states exist; an exhaustive when over this enum needs both branches.
 */
public enum class HeatingMode {

    /**
     * Режим обогрева
     */
    HEATING,

    /**
     * Режим выключено
     */
    SHUT
}
