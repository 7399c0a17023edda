/*
 * A chat message carrying only an id, an optional dialog id and a send time. The id doubles as its
 * text, sendAt as its creation time, and it is never closed. Equality, hash and string form all
 * use those three fields.
 */
package ru.telvolin.support_chat

class UnsupportedChatItem(
    val id: String,
    val dialogId: String?,
    val sendAt: Long
) : ChatMessage() {

    override val text: String
        get() = id

    override val createdAt: Long
        get() = sendAt

    override val isClosed: Boolean
        get() = false

    /**
     * This uses the 31-multiplier pattern over id, dialogId (0 when null) and sendAt, so items
     * that are equal under equals always hash alike.
     */
    override fun hashCode(): Int =
        (((31 * id.hashCode()) + (dialogId?.hashCode() ?: 0)) * 31) + sendAt.hashCode()

    override fun toString(): String =
        "Unsupported(id=$id, dialogId=$dialogId, sendAt=$sendAt)"

    override fun equals(other: Any?): Boolean =
        if (this !== other) {
            if (other !is UnsupportedChatItem) {
                false
            } else if (id != other.id) {
                false
            } else if (dialogId != other.dialogId) {
                false
            } else sendAt == other.sendAt
        } else {
            true
        }
}
