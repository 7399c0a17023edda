/*
 * Names the four tab switches, one per bottom tab.
 */
package ru.dortavo.smarthome.app.mainflow.tab

enum class MainFlowTabEvents {
    GO_TO_SOLUTIONS,
    GO_TO_DEVICES,
    GO_TO_PROFILE,
    GO_TO_HOME,
    ;
}
