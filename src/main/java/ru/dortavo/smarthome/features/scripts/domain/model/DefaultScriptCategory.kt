/*
 * Fixed script categories, each carrying the string tag that stands for it.
 */
package ru.dortavo.smarthome.features.scripts.domain.model

enum class DefaultScriptCategory(val tag: String) {
    SECURITY("security"),
    WATER_LEAK("leak"),
    GAS_LEAK("gas"),
    SMOKE("smoke"),
    IN_HOME("inHome"),
    OUT_HOME("outHome"),
}
