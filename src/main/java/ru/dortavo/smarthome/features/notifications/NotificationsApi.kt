/*
 * Contract the notifications feature exposes to other modules: a navigation screen for the
 * notifications card, its content holder and its repository.
 */
package ru.dortavo.smarthome.features.notifications

import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface NotificationsApi {

    /**
     * Вернуть экран карточки с уведомлениями
     */
    fun notifications(): SupportAppScreen

    val notificationsContentHolder: DeviceNotificationsContentHolder

    val notificationsRepository: NotificationsRepository
}
