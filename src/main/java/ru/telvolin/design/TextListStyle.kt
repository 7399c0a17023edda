package ru.telvolin.design

/**
 * Стиль отображения списка
 */
enum class TextListStyle {
    /**
     * BulletedTitle always uses BULLETED. Other items may take any of these.
     */
    BULLETED,
    NUMBERED,
    NUMBERED_ELEVATED
}
