/*
 * Builds a screen path by prefixing each part with "/" after stripping slashes from its ends, so
 * "home/" then "room" gives "/home/room", and no parts gives an empty string.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

class AnalyticsScreenNameBuilder {

    companion object {
        const val ANALYTICS_SCREEN_NAME_DELIMITER = "/"
    }

    private val name = StringBuilder()

    fun appendPart(part: String): AnalyticsScreenNameBuilder {
        val preparePart =
            part.trim(*ANALYTICS_SCREEN_NAME_DELIMITER.toCharArray())
        name.append(ANALYTICS_SCREEN_NAME_DELIMITER)
        name.append(preparePart)
        return this
    }

    fun build(): String = name.toString()
}
