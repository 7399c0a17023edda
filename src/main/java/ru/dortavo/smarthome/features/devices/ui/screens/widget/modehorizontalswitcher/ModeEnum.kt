package ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher

import androidx.annotation.StringRes

/**
 * Интерфейс для работы с переключателем режимов - любой enum, который его реализет
 * может быть использован в этом переключателе.
 * Пример использования можно посмотреть в [ModeLampEnum]
 */
interface ModeEnum {
    /**Возвращает название режима*/
    @get:StringRes
    val title: Int
    /**Возвращает индекс режима*/
    @Suppress("unused")
    val index: Int
}
