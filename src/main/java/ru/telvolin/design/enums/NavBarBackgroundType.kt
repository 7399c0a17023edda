package ru.telvolin.design.enums

/**
 * Фон на экране
 *
 *  @param NEUTRAL фон цвета: greyscale_0
 *  @param TRANSPARENT нулевой прозрачность
 */
enum class NavBarBackgroundType {
    NEUTRAL,
    TRANSPARENT;

    companion object {
        fun valueOf(value: Int): NavBarBackgroundType {
            // Ordinal 0 is NEUTRAL and 1 is TRANSPARENT; any other value gives NEUTRAL. Reordering
            // the constants swaps these codes.
            return when (value) {
                NEUTRAL.ordinal -> { NEUTRAL }
                TRANSPARENT.ordinal -> { TRANSPARENT }
                else -> { NEUTRAL }
            }
        }
    }
}
