/*
 * Script property kinds, each mapped to the name a Script property is matched by.
 */
package ru.dortavo.smarthome.features.scripts.domain.model

enum class ScriptProperty(val propertyName: String) {
    SHOW("show"),
    RADIUS("radius"),
    LATEST_RUN_TIMESTAMP("script_run_timestamp")
}
