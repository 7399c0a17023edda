/*
 * Joins parts into one hyphen-separated event name and strips hyphens from each part's ends, so
 * appendPart("-a-") then appendPart("b") builds "a-b".
 */
package ru.dortavo.smarthome.core.infra.analytics.model

class AnalyticsEventNameBuilder() {

    companion object {
        const val ANALYTICS_EVENT_NAME_DELIMITER = "-"
    }

    private val name = StringBuilder()

    fun appendPart(part: String): AnalyticsEventNameBuilder {
        val preparePart =
            part.trim(*ANALYTICS_EVENT_NAME_DELIMITER.toCharArray())
        // The check puts a hyphen only between parts, never before the first one.
        if (name.isNotEmpty()) {
            name.append(ANALYTICS_EVENT_NAME_DELIMITER)
        }
        name.append(preparePart)
        return this
    }

    fun build(): String = name.toString()
}
