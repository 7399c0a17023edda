package ru.telvolin.analytics.sdk

/** One stored event (a row of common_events): its JSON payload, send attempts and in-flight flag. */
data class EventItem(
    val event: ByteArray,
    val id: Long = 0L,
    val attemptNumber: Int = 0,
    val isSending: Boolean = false,
) {
    override fun equals(other: Any?): Boolean = other is EventItem && other.id == id &&
        other.attemptNumber == attemptNumber && other.isSending == isSending && other.event.contentEquals(event)

    override fun hashCode(): Int = id.hashCode()
}
