package ru.telvolin.design.enums

/**
 * Передача состояния заголовка и подзаголовока в зависимости от состояния кнопки закрыть в flow
 *
 *  @param TITLE_TOP атрибут для заголовка вверху и подзаголовка внизу
 *  @param SUBTITLE_TOP атрибут для заголовка внизу и подзаголовка вверху
 *  @param TITLE_ACTION атрибут для расположения кнопки закрыть напротив Title
 */
enum class NavBarTitlePositionState {
    TITLE_TOP,
    SUBTITLE_TOP,
    TITLE_ACTION;

    companion object {
        fun valueOf(value: Int): NavBarTitlePositionState {
            // Ordinals 0..2 map TITLE_TOP, SUBTITLE_TOP and TITLE_ACTION in declaration order, and
            // other values give TITLE_TOP. Reordering the constants changes what each stored
            // integer means.
            return when (value) {
                TITLE_TOP.ordinal -> { TITLE_TOP }
                SUBTITLE_TOP.ordinal -> { SUBTITLE_TOP }
                TITLE_ACTION.ordinal -> { TITLE_ACTION }
                else -> { TITLE_TOP }
            }
        }
    }
}
