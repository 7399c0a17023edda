package ru.dortavo.smarthome.features.devices.ui.screens.device.sensors

/**
 * Возможные состояния кнопки сброса тревоги.
 */
sealed class AlarmState {
    /**
     * Init. Кнопка видна.
     */
    object Init : AlarmState()

    /**
     * Активен. Кнопка видна.
     */
    object Active : AlarmState()

    /**
     * Загрузка. Кнопка видна и показывает загрузку.
     */
    object Loading : AlarmState()

    /**
     * Выключен. Кнопка скрыта.
     */
    object Canceled : AlarmState()
}
