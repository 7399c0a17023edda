package ru.dortavo.smarthome.features.security.main_widget.model

/**
 * Each value selects one visual state of the security widget.
 */
internal enum class WidgetUiType {
    ARMED,
    SECURITY_ON,
    SECURITY_OFF,
    INACTIVE
}
