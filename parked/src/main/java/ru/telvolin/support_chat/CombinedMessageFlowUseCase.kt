package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Exposes one flow of all chat messages: every local message table for the source's user_key and
 * slave_id, plus the remote messages.
 */
class CombinedMessageFlowUseCase(
    private val mapper: MessageTimeChecker,
    private val repository: ChatRepository
) : ChatProcessor<Unit, Flow<List<ChatMessage>>> {

    /**
     * Each table gets its own Room flow. The flow re-runs its query whenever the table named in
     * its array changes. The false argument means the query runs outside a transaction.
     */
    suspend fun observeMessages(): Flow<List<ChatMessage>> {
        // Only ChatRepositoryImpl is supported here. Any other ChatRepository makes this cast
        // throw ClassCastException.
        val repositoryImpl = repository as ChatRepositoryImpl

        // Every message table is observed on its own, then all of them are merged into one list
        val systemMessageSource = repositoryImpl.systemMessageSource
        val systemMessageDao = systemMessageSource.dao as SystemMessageRoomDao
        // The 2 passed to acquire is the argument count. It must match the two placeholders, which
        // are bound by 1-based index below.
        val systemMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM system_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        // userKey and slaveId are read once, when this flow is built. If they change later,
        // observeMessages must be called again for the new keys to take effect.
        systemMessagesQuery.bindString(1, systemMessageSource.userKey)
        systemMessagesQuery.bindString(2, systemMessageSource.slaveId)
        val systemMessages = SystemMessagesFlow(
            CoroutinesRoom.createFlow(
                systemMessageDao.db,
                false,
                arrayOf("system_message"),
                SystemMessagesCallable(systemMessageDao, systemMessagesQuery)
            ),
            systemMessageSource
        )

        val clientTextMessageSource = repositoryImpl.clientTextMessageSource
        val clientTextMessageDao = clientTextMessageSource.dao as ClientTextMessageRoomDao
        val clientTextMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM client_text_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        clientTextMessagesQuery.bindString(1, clientTextMessageSource.userKey)
        clientTextMessagesQuery.bindString(2, clientTextMessageSource.slaveId)
        val clientTextMessages = ClientTextMessagesFlow(
            CoroutinesRoom.createFlow(
                clientTextMessageDao.db,
                false,
                arrayOf("client_text_message"),
                ClientTextMessagesCallable(clientTextMessageDao, clientTextMessagesQuery)
            ),
            clientTextMessageSource
        )

        val operatorTextMessageSource = repositoryImpl.operatorTextMessageSource
        val operatorTextMessageDao = operatorTextMessageSource.dao as OperatorTextMessageRoomDao
        val operatorTextMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_text_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        operatorTextMessagesQuery.bindString(1, operatorTextMessageSource.userKey)
        operatorTextMessagesQuery.bindString(2, operatorTextMessageSource.slaveId)
        val operatorTextMessages = OperatorTextMessagesFlow(
            CoroutinesRoom.createFlow(
                operatorTextMessageDao.db,
                false,
                arrayOf("operator_text_message"),
                OperatorTextMessagesCallable(operatorTextMessageDao, operatorTextMessagesQuery)
            ),
            operatorTextMessageSource
        )

        val clientImageMessageSource = repositoryImpl.clientImageMessageSource
        val clientImageMessageDao = clientImageMessageSource.dao as ClientImageMessageRoomDao
        val clientImageMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM client_image_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        clientImageMessagesQuery.bindString(1, clientImageMessageSource.userKey)
        clientImageMessagesQuery.bindString(2, clientImageMessageSource.slaveId)
        val clientImageMessages = ClientImageMessagesFlow(
            CoroutinesRoom.createFlow(
                clientImageMessageDao.db,
                false,
                arrayOf("client_image_message"),
                ClientImageMessagesCallable(clientImageMessageDao, clientImageMessagesQuery)
            ),
            clientImageMessageSource
        )

        val clientFileMessageSource = repositoryImpl.clientFileMessageSource
        val clientFileMessageDao = clientFileMessageSource.dao as ClientFileMessageRoomDao
        val clientFileMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM client_file_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        clientFileMessagesQuery.bindString(1, clientFileMessageSource.userKey)
        clientFileMessagesQuery.bindString(2, clientFileMessageSource.slaveId)
        val clientFileMessages = ClientFileMessagesFlow(
            CoroutinesRoom.createFlow(
                clientFileMessageDao.db,
                false,
                arrayOf("client_file_message"),
                ClientFileMessagesCallable(clientFileMessageDao, clientFileMessagesQuery)
            ),
            clientFileMessageSource
        )

        val operatorImageMessageSource = repositoryImpl.operatorImageMessageSource
        val operatorImageMessageDao = operatorImageMessageSource.dao as OperatorImageMessageRoomDao
        val operatorImageMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_image_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        operatorImageMessagesQuery.bindString(1, operatorImageMessageSource.userKey)
        operatorImageMessagesQuery.bindString(2, operatorImageMessageSource.slaveId)
        val operatorImageMessages = OperatorImageMessagesFlow(
            CoroutinesRoom.createFlow(
                operatorImageMessageDao.db,
                false,
                arrayOf("operator_image_message"),
                OperatorImageMessagesCallable(operatorImageMessageDao, operatorImageMessagesQuery)
            ),
            operatorImageMessageSource
        )

        val operatorFileMessageSource = repositoryImpl.operatorFileMessageSource
        val operatorFileMessageDao = operatorFileMessageSource.dao as OperatorFileMessageRoomDao
        val operatorFileMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_file_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        operatorFileMessagesQuery.bindString(1, operatorFileMessageSource.userKey)
        operatorFileMessagesQuery.bindString(2, operatorFileMessageSource.slaveId)
        val operatorFileMessages = OperatorFileMessagesFlow(
            CoroutinesRoom.createFlow(
                operatorFileMessageDao.db,
                false,
                arrayOf("operator_file_message"),
                OperatorFileMessagesCallable(operatorFileMessageDao, operatorFileMessagesQuery)
            ),
            operatorFileMessageSource
        )

        // Remote messages come from their own source's observe(), not from a Room query. No
        // user_key or slave_id filter is applied here.
        val remoteMessages = repositoryImpl.remoteMessageSource.observe()

        val botTextMessageSource = repositoryImpl.botTextMessageSource
        val botTextMessageDao = botTextMessageSource.dao as BotTextMessageRoomDao
        // Only bot text rows get a defined order, by `index` descending. The other tables return
        // rows in whatever order SQLite yields.
        val botTextMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM bot_text_message WHERE user_key = ? AND slave_id = ? ORDER BY `index` DESC",
            2
        )
        botTextMessagesQuery.bindString(1, botTextMessageSource.userKey)
        botTextMessagesQuery.bindString(2, botTextMessageSource.slaveId)
        val botTextMessages = BotTextMessagesFlow(
            CoroutinesRoom.createFlow(
                botTextMessageDao.db,
                false,
                arrayOf("bot_text_message"),
                BotTextMessagesCallable(botTextMessageDao, botTextMessagesQuery)
            ),
            botTextMessageSource
        )

        val buttonsSource = repositoryImpl.buttonsSource
        val buttonsDao = buttonsSource.dao as ButtonsRoomDao
        val buttonsQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM buttons WHERE user_key = ? AND slave_id = ?",
            2
        )
        buttonsQuery.bindString(1, buttonsSource.userKey)
        buttonsQuery.bindString(2, buttonsSource.slaveId)
        val buttons = ButtonsFlow(
            CoroutinesRoom.createFlow(
                buttonsDao.db,
                false,
                arrayOf("buttons"),
                ButtonsCallable(buttonsDao, buttonsQuery)
            ),
            buttonsSource
        )

        val unsupportedMessageSource = repositoryImpl.unsupportedMessageSource
        val unsupportedMessageDao = unsupportedMessageSource.dao as UnsupportedMessageRoomDao
        val unsupportedMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM unsupported WHERE user_key = ? AND slave_id = ?",
            2
        )
        unsupportedMessagesQuery.bindString(1, unsupportedMessageSource.userKey)
        unsupportedMessagesQuery.bindString(2, unsupportedMessageSource.slaveId)
        val unsupportedMessages = UnsupportedMessagesFlow(
            CoroutinesRoom.createFlow(
                unsupportedMessageDao.db,
                false,
                arrayOf("unsupported"),
                UnsupportedMessagesCallable(unsupportedMessageDao, unsupportedMessagesQuery)
            ),
            unsupportedMessageSource
        )

        // combine emits nothing until all 11 flows have emitted at least once. After that, any
        // single emission re-flattens the latest list from every source. The result is grouped by
        // argument order, not by time: 2 system rows and 3 client text rows give 5 items, with
        // system first. flowOn moves the queries and this merge onto Dispatchers.IO.
        val combinedFlow =
            combine(
                systemMessages,
                clientTextMessages,
                operatorTextMessages,
                clientImageMessages,
                clientFileMessages,
                operatorImageMessages,
                operatorFileMessages,
                remoteMessages,
                botTextMessages,
                buttons,
                unsupportedMessages
            ) { types: Array<List<ChatMessage>> ->
                types.flatMap { it }
            }.flowOn(Dispatchers.IO)

        // mapper.checkTimeMessage is applied downstream of flowOn, so it runs in the collector's
        // context, not on IO.
        return combinedFlow.mapList {
            mapper.checkTimeMessage(it)
        }
    }

    override suspend fun process(input: Unit): Flow<List<ChatMessage>> {
        throw NullPointerException()
    }
}
