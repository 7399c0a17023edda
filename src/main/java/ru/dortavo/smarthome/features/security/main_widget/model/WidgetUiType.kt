/*
 * Lists the four display variants of the security widget.
 */
package ru.dortavo.smarthome.features.security.main_widget.model

enum class WidgetUiType {
    ARMED,
    SECURITY_ON,
    SECURITY_OFF,
    INACTIVE
}
