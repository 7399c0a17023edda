package ru.telvolin.design.enums

/**
 * Передача состояния Хэдера
 *
 *  @param NAVBAR атрибут для обычного режима NavBar
 *  @param PROFILE атрибут для режима Account
 */
enum class NavBarHeaderState {
    NAVBAR,
    PROFILE;

    companion object {
        fun valueOf(value: Int): NavBarHeaderState {
            // Ordinal 0 is NAVBAR and 1 is PROFILE; any other value gives NAVBAR. Reordering the
            // constants swaps these codes.
            return when (value) {
                NAVBAR.ordinal -> { NAVBAR }
                PROFILE.ordinal -> { PROFILE }
                else -> { NAVBAR }
            }
        }
    }
}
