/*
 * String constants for where a control sits, such as header, popup, screen or modal.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

object ButtonLocation {
    const val HEADER: String = "header"
    const val POPUP: String = "popup"
    const val SCREEN: String = "screen"
    const val SCREEN_POPUP = "screen | popup"
    const val MODAL: String = "modal"
}
