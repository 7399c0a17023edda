package ru.dortavo.smarthome.features.security.model

enum class GuardScriptState(val value: String) {
    ON(value = "on"),
    OFF(value = "off"),
    /**
     * A lookup by value must use "run", not "alarm".
     */
    ALARM(value = "run"),
}
