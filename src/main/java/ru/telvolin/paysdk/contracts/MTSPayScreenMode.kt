package ru.telvolin.paysdk.contracts

/**
 * Режим отображения SDK
 */
public enum class MTSPayScreenMode {
    /**
     * Only two display modes exist: DYNAMIC and TOP.
     */
    DYNAMIC,
    TOP,
}
