/*
 * Context strings for events, such as period, tip, menu or location list; several equal values in
 * Labels.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

object EventContext {
    const val PERIOD: String = "period"
    const val TIP: String = "tip"
    const val ICON: String = "icon"
    const val MENU: String = "menu"
    const val DATA: String = "data"
    const val BEZOPASNOST: String = "bezopasnost"
    const val SPISOK_LOKATSIY: String = "spisok_lokatsiy"
    const val PODDERZHKA: String = "podderzhka"
    const val PODTVERDIT: String = "podtverdit"
}
