package ru.dortavo.smarthome.features.devices.domain.usecase

/**
 * Алгоритмы управления ключами аутентификации для Wi-Fi сетей.
 *
 * - [IEEE8021X] - IEEE 802.1x аутентификация
 * - [EAP] - Extensible Authentication Protocol
 * - [PSK] - Pre-Shared Key
 * - [WEP] - Wired Equivalent Privacy
 * - [SAE] - Simultaneous Authentication of Equals
 * - [OWE] - Opportunistic Wireless Encryption
 * - [NONE] - без аутентификации
 */
enum class KeyManagementAlgorithm {

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal and compareTo
     * results.
     */
    IEEE8021X,

    EAP,

    PSK,

    WEP,

    SAE,

    OWE,

    NONE,

}
