package ru.telvolin.design.enums

/**
 * Состояние SearchView
 *
 *  @param DISABLED выключенное состояние (по умолчанию)
 *  @param ENABLED включенное состояние
 */
enum class NavBarSearchViewState {
    DISABLED,
    ENABLED;

    companion object {
        fun valueOf(value: Int): NavBarSearchViewState {
            // Ordinal 0 is DISABLED and 1 is ENABLED; any other value gives DISABLED. Reordering
            // the constants swaps these codes.
            return when (value) {
                DISABLED.ordinal -> { DISABLED }
                ENABLED.ordinal -> { ENABLED }
                else -> { DISABLED }
            }
        }
    }
}
