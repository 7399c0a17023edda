/*
 * A chat item the app cannot render, kept with its id, timestamp and date and never marked new.
 */
package ru.telvolin.support_chat

data class UnsupportedItem(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate
) : ChatItem() {
    /**
     * Constant, so equality and the hash never depend on newness.
     */
    override val isNew: Boolean
        get() = false


    // isNew всегда false и входит в хеш как константа
    override fun hashCode(): Int =
        ((id.hashCode() * 31 + timestamp.hashCode()) * 31 + date.hashCode()) * 31 + false.hashCode()

    override fun toString(): String =
        "Unsupported(id=$id, timestamp=$timestamp, date=$date, isNew=false)"
}
