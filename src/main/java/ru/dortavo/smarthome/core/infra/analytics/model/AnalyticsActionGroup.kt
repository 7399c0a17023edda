/*
 * Action groups whose type holds the lowercase string form, such as "non_interactions".
 */
package ru.dortavo.smarthome.core.infra.analytics.model

enum class AnalyticsActionGroup(val type: String) {
    INTERACTIONS("interactions"),
    CONVERSIONS("conversions"),
    NON_INTERACTIONS("non_interactions"),
}
