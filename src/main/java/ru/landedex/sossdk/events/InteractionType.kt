package ru.landedex.sossdk.events

/**
 * toString returns the lowercase value, which asEvent writes into Event.interactionType.
 */
internal enum class InteractionType(val value: String) {

    Interactions("interactions");

    override fun toString(): String {
        return value
    }
}
