/*
 * Wraps a survey as a chat marker with a shortened toString.
 */
package ru.telvolin.support_chat

data class SurveyMessage(val message: Survey2) : ChatMarker {
    override fun toString(): String = "Survey(message=$message)"
}
