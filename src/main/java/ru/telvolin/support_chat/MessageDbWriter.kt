package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * Local source of the system messages (table system_message) of one user and slave id. A null
 * slave id becomes an empty string, so null and "" read and write the same rows.
 */
class MessageDbWriter(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?
) {
    internal val userKey: String = userId.guid
    internal val slaveId: String = slaveId.orEmpty()
    internal val dao: ChatMessageHandler = database.getLoggerStore()

    /** Keys bound after the message id in this table's statements: user key, then slave id. */
    internal val firstKey: String get() = userKey
    internal val secondKey: String get() = slaveId
}
