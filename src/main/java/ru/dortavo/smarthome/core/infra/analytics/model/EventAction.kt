/*
 * Action strings for events; CONFIRMED and REJECTED also take the verb slot in EventCategory
 * names, as in "dobUstroistva-confirmed-ustroistvo_gotovo".
 */
package ru.dortavo.smarthome.core.infra.analytics.model

object EventAction {
    const val BUTTON_CLICK: String = "button_click"
    const val ELEMENT_CLICK: String = "element_click"
    const val ELEMENT_STATUS: String = "element_status"
    const val ELEMENT_TAP: String = "element_tap"
    const val ELEMENT_CHANGE: String = "element_change"
    const val BUTTON_TAP: String = "button_tap"
    const val CHECKBOX_TAP: String = "checkbox_tap"
    const val CARD_TAP: String = "card_tap"
    const val BANNER_TAP: String = "banner_tap"
    const val LINK_TAP: String = "link_tap"
    const val TABBAR_TAP: String = "tabbar_tap"
    const val MENU_TAP: String = "menu_tap"
    const val FILTER_TAP: String = "filter_tap"
    /**
     * This and REJECTED take the place of "tap" wherever EventCategory uses them.
     */
    const val CONFIRMED: String = "confirmed"
    const val REJECTED: String = "rejected"
}
