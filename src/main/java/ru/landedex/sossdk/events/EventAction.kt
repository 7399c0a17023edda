package ru.landedex.sossdk.events

/**
 * toString returns the lowercase value, which asEvent writes into Event.eventAction.
 */
internal enum class EventAction(val value: String) {

    ButtonTap("button_tap"),
    ElementTap("element_tap"),
    LinkTap("link_tap");

    override fun toString(): String {
        return value
    }
}
