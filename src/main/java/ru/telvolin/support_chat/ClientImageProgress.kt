package ru.telvolin.support_chat

class ClientImageProgress(
    @JvmField
    val messageId: String,
    @JvmField
    val progress: Int
): ChatMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientImageProgress) return false
        if (messageId != other.messageId) return false
        if (!Progress.areEqual(progress, other.progress)) return false
        return true
    }

    /**
     * Progress.hashCodeOf must give one hash for any two values that Progress.areEqual treats as
     * equal, or equal markers would fall into different hash buckets.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + Progress.hashCodeOf(progress)
        return result
    }

    override fun toString(): String {
        return "ClientImageProgress(messageId=$messageId, progress=${Progress.toString(progress)})"
    }
}
