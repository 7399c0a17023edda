/*
 * User actions the security widget reports to its holder's event handler.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui

enum class SecurityWidgetEvents {
    TOGGLE_GUARD,
    GO_TO_PANEL,
    GO_TO_GUARD_ON_BOARDING
}
