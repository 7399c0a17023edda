package ru.dortavo.smarthome.features.developeroptions.ui.screens.info

import ru.dortavo.smarthome.BackendHost

/**
 * Модель хоста запроса
 *
 * @property host адрес
 * @property url URL (позволяет протащить кастомный адрес)
 */
data class BackendHostData(
    val host: BackendHost,
    val url: String
)
