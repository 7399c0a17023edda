/*
 * Extra analytics context for change events: an optional screen-name suffix and a required mode
 * tag.
 */
package ru.dortavo.smarthome.features.devices.ui.analytics

interface AnalyticsChangeEventMeta {
    val screenNamePostfix: String?
    val modeTag: String
}
