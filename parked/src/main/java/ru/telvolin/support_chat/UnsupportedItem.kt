package ru.telvolin.support_chat

data class UnsupportedItem(
    private val id: String,
    private val timestamp: Long,
    private val date: ChatLocalDate
) : ChatItem() {

    override fun getTitle(): String {
        return id
    }

    override fun getState(): ChatLocalDate {
        return date
    }

    /**
     * Unsupported items are always disabled.
     */
    override fun isEnabled() = false
    override fun getTimestamp() = timestamp

    // isNew всегда false и входит в хеш как константа
    override fun hashCode(): Int =
        ((id.hashCode() * 31 + timestamp.hashCode()) * 31 + date.hashCode()) * 31 + false.hashCode()

    /**
     * isNew is printed as a fixed false, matching the constant in the hash.
     */
    override fun toString(): String =
        "Unsupported(id=$id, timestamp=$timestamp, date=$date, isNew=false)"
}
