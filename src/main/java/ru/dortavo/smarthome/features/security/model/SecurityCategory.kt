/*
 * Links each security category to its default script category tag and a list of integer device
 * types. SECURITY lists two types; each other category lists one.
 */
package ru.dortavo.smarthome.features.security.model

import ru.dortavo.smarthome.features.scripts.domain.model.DefaultScriptCategory

enum class SecurityCategory(val value: String, val types: List<Int>) {
    SECURITY(
        value = DefaultScriptCategory.SECURITY.tag,
        types = listOf(10014, 10038)
    ),
    SMOKE(
        value = DefaultScriptCategory.SMOKE.tag,
        types = listOf(10044)
    ),
    LEAK(
        value = DefaultScriptCategory.WATER_LEAK.tag,
        types = listOf(10017)
    ),
    GAS(
        value = DefaultScriptCategory.GAS_LEAK.tag,
        types = listOf(10047)
    )
}
