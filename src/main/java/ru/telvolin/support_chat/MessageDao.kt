/*
 * Reads and writes bot text messages in Room on behalf of one user key and slave id. Lookups run a
 * raw query through CoroutinesRoom and map the row back to a BotText. Saves convert a BotText to
 * an entity and insert it together with a matching common row. Both paths scope rows by userKey
 * and slaveId, so a message saved under one pair is found only through the same pair.
 */
package ru.telvolin.support_chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import ru.telvolin.support_chat.publicapi.id.UserId

class MessageDao(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?
) {
    internal val userKey: String = userId.guid
    /**
     * A null slaveId is turned into orEmpty's result, so a null id and an empty id read and write
     * the same rows.
     */
    internal val slaveId: String = slaveId.orEmpty()
    internal val dao: ChatMarker8 = database.getSessionStore()

    suspend fun findMessage(payloadId: String): BotText? {
        val chatDao = dao as ChatDao
        // The query has three placeholders, bound in the order below: user key, payload id, slave
        // id.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM bot_text_message WHERE user_key = ? AND payload_id = ? AND slave_id = ?",
            3
        )
        query.bindString(1, userKey)
        query.bindString(2, payloadId)
        query.bindString(3, slaveId)
        // The signal lets cancelling the calling coroutine also cancel the running query.
        val signal: CancellationSignal? = createCancellationSignal()
        val entity: BotTextMessageEntity? = CoroutinesRoom.execute(
            chatDao.database,
            false,
            signal,
            FindBotTextMessageCallable(chatDao, query)
        )
        // Returns null when no row matches. Otherwise each field maps back, and botId, avatarUrl
        // and botName are rebuilt into an Agent.
        return entity?.run {
            BotText(
                id = this.payloadId,
                dialogId = dialogId,
                sendAt = sendAt,
                isNew = isNew,
                status = status,
                agent = Agent(botId, avatarUrl, botName),
                index = index,
                text = text
            )
        }
    }

    fun toEntity(md: BotText): BotTextMessageEntity =
        BotTextMessageEntity(
            index = md.index,
            userKey = userKey,
            payloadId = md.id,
            slaveId = slaveId,
            dialogId = md.dialogId,
            text = md.text,
            sendAt = md.sendAt,
            isNew = md.isNew,
            status = md.status,
            botId = md.agent?.id,
            avatarUrl = md.agent?.avatarUrl,
            botName = md.agent?.name
        )

    /** Writes the bot text and its common row (BOT_TEXT, same send time) in one transaction. */
    suspend fun saveMessage(message: BotText) {
        (dao as ChatDao).insertMessageTransaction(
            toEntity(message),
            CommonMessageEntity(userKey, message.id, slaveId, MessageSource.BOT_TEXT, message.sendAt)
        )
    }
}
