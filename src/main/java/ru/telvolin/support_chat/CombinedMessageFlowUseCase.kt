/*
 * Builds one live list of the current user's chat messages. Each message table gets a Room query
 * bound to its store's user key and slave id, and Room turns that query into a flow that re-runs
 * whenever the table changes. A per-table helper at the bottom maps the entity rows to chat
 * messages. The ten table flows and the survey flow are merged with combine, flattened in argument
 * order, and passed through the time checker before reaching the collector. Every store is read
 * off the repository after it is cast to ChatRepositoryImpl.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CombinedMessageFlowUseCase(
    private val mapper: MessageTimeChecker,
    private val repository: ChatRepository
) : ChatProcessor<Unit, Flow<List<ChatMessage>>> {

    /**
     * Nothing is queried when this returns. Each Room query runs when the returned flow is
     * collected, and again after each write to its table for as long as collection lasts.
     */
    suspend fun observeMessages(): Flow<List<ChatItem>> {
        // The per-table stores and their daos are properties of this concrete class, so any other
        // ChatRepository makes this cast throw ClassCastException.
        val repositoryImpl = repository as ChatRepositoryImpl

        // Every message table is observed on its own, then all of them are merged into one list
        val systemMessageSource = repositoryImpl.systemMessageDao
        // The system store reaches the shared database through the survey dao it is given.
        val systemMessageDao = systemMessageSource.dao as CommonMessageDaoHolder
        // acquire takes a query from Room's pool sized for two arguments, matching the two
        // placeholders. bindString positions start at 1, so 1 fills user_key and 2 fills slave_id.
        val systemMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM system_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        systemMessagesQuery.bindString(1, systemMessageSource.userKey)
        systemMessagesQuery.bindString(2, systemMessageSource.slaveId)
        // The false argument means the callable does not run inside a transaction. The table-name
        // array is what Room watches, so a write to system_message re-emits this flow while writes
        // to other tables do not.
        val systemMessages = SystemMessagesFlow(
            CoroutinesRoom.createFlow(
                systemMessageDao.database,
                false,
                arrayOf("system_message"),
                CommandListQuery(systemMessageDao, systemMessagesQuery)
            ),
            systemMessageSource
        )

        val clientTextMessageSource = repositoryImpl.clientTextMessageDao
        val clientTextMessageDao = clientTextMessageSource.dao as ChatDatabase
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
                MessageListQuery(clientTextMessageDao, clientTextMessagesQuery)
            ),
            clientTextMessageSource
        )

        val operatorTextMessageSource = repositoryImpl.operatorTextMessageDao
        val operatorTextMessageDao = operatorTextMessageSource.dao as OperatorMessageDao
        val operatorTextMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_text_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        operatorTextMessagesQuery.bindString(1, operatorTextMessageSource.userKey)
        operatorTextMessagesQuery.bindString(2, operatorTextMessageSource.slaveId)
        val operatorTextMessages = OperatorTextMessagesFlow(
            CoroutinesRoom.createFlow(
                operatorTextMessageDao.database,
                false,
                arrayOf("operator_text_message"),
                TextMessagesQuery(operatorTextMessageDao, operatorTextMessagesQuery)
            ),
            operatorTextMessageSource
        )

        val clientImageMessageSource = repositoryImpl.clientImageMessageDao
        val clientImageMessageDao = clientImageMessageSource.dao as ChatRepositoryImpl2
        val clientImageMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM client_image_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        clientImageMessagesQuery.bindString(1, clientImageMessageSource.userKey)
        clientImageMessagesQuery.bindString(2, clientImageMessageSource.slaveId)
        val clientImageMessages = ClientImageMessagesFlow(
            CoroutinesRoom.createFlow(
                clientImageMessageDao.database,
                false,
                arrayOf("client_image_message"),
                CommonMessageQuery(clientImageMessageDao, clientImageMessagesQuery)
            ),
            clientImageMessageSource
        )

        val clientFileMessageSource = repositoryImpl.clientFileMessageDao
        val clientFileMessageDao = clientFileMessageSource.dao as SupportChatDao
        val clientFileMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM client_file_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        clientFileMessagesQuery.bindString(1, clientFileMessageSource.userKey)
        clientFileMessagesQuery.bindString(2, clientFileMessageSource.slaveId)
        val clientFileMessages = ClientFileMessagesFlow(
            CoroutinesRoom.createFlow(
                clientFileMessageDao.database,
                false,
                arrayOf("client_file_message"),
                QueryMessagesCallable(clientFileMessageDao, clientFileMessagesQuery)
            ),
            clientFileMessageSource
        )

        val operatorImageMessageSource = repositoryImpl.operatorImageMessageDao
        val operatorImageMessageDao = operatorImageMessageSource.dao as SurveyDao
        val operatorImageMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_image_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        operatorImageMessagesQuery.bindString(1, operatorImageMessageSource.userKey)
        operatorImageMessagesQuery.bindString(2, operatorImageMessageSource.slaveId)
        val operatorImageMessages = OperatorImageMessagesFlow(
            CoroutinesRoom.createFlow(
                operatorImageMessageDao.database,
                false,
                arrayOf("operator_image_message"),
                FileMessagesQuery(operatorImageMessageDao, operatorImageMessagesQuery)
            ),
            operatorImageMessageSource
        )

        val operatorFileMessageSource = repositoryImpl.operatorFileMessageDao
        val operatorFileMessageDao = operatorFileMessageSource.dao as MessageRepository
        val operatorFileMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_file_message WHERE user_key = ? AND slave_id = ?",
            2
        )
        operatorFileMessagesQuery.bindString(1, operatorFileMessageSource.userKey)
        operatorFileMessagesQuery.bindString(2, operatorFileMessageSource.slaveId)
        // This dao exposes its database as __db, but the flow still watches only
        // operator_file_message.
        val operatorFileMessages = OperatorFileMessagesFlow(
            CoroutinesRoom.createFlow(
                operatorFileMessageDao.__db,
                false,
                arrayOf("operator_file_message"),
                FileMessageQuery(operatorFileMessageDao, operatorFileMessagesQuery)
            ),
            operatorFileMessageSource
        )

        // The survey flow is taken as the dao returns it, with no Room query or row mapping here,
        // and fills the eighth slot of combine.
        val remoteMessages = repositoryImpl.surveyDao.observeSurvey()

        val botTextMessageSource = repositoryImpl.botTextMessageDao
        val botTextMessageDao = botTextMessageSource.dao as ChatDao
        // This is the only query here that sorts, putting the highest index first. `index` is
        // backquoted because INDEX is an SQL keyword. The order carries into the bot section of
        // the merged list.
        val botTextMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM bot_text_message WHERE user_key = ? AND slave_id = ? ORDER BY `index` DESC",
            2
        )
        botTextMessagesQuery.bindString(1, botTextMessageSource.userKey)
        botTextMessagesQuery.bindString(2, botTextMessageSource.slaveId)
        val botTextMessages = BotTextMessagesFlow(
            CoroutinesRoom.createFlow(
                botTextMessageDao.database,
                false,
                arrayOf("bot_text_message"),
                BotMessageQuery(botTextMessageDao, botTextMessagesQuery)
            ),
            botTextMessageSource
        )

        val buttonsSource = repositoryImpl.botButtonsMessageDao
        val buttonsDao = buttonsSource.dao as TransactionalMessageDao
        val buttonsQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM buttons WHERE user_key = ? AND slave_id = ?",
            2
        )
        buttonsQuery.bindString(1, buttonsSource.userKey)
        buttonsQuery.bindString(2, buttonsSource.slaveId)
        // Button rows take the via path, so MessageListMapper decides what reaches the downstream
        // collector for each row list.
        val buttons = ButtonsFlow(
            CoroutinesRoom.createFlow(
                buttonsDao.database,
                false,
                arrayOf("buttons"),
                LoadBotTextMessagesCallable(buttonsDao, buttonsQuery)
            ),
            buttonsSource
        )

        val unsupportedMessageSource = repositoryImpl.unsupportedDao
        val unsupportedMessageDao = unsupportedMessageSource.dao as AppealDaoImpl
        val unsupportedMessagesQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM unsupported WHERE user_key = ? AND slave_id = ?",
            2
        )
        // This store supplies userGuid and userLabel for the user_key and slave_id placeholders,
        // in that order.
        unsupportedMessagesQuery.bindString(1, unsupportedMessageSource.userGuid)
        unsupportedMessagesQuery.bindString(2, unsupportedMessageSource.userLabel)
        val unsupportedMessages = UnsupportedMessagesFlow(
            CoroutinesRoom.createFlow(
                unsupportedMessageDao.database,
                false,
                arrayOf("unsupported"),
                MessageListCallable(unsupportedMessageDao, unsupportedMessagesQuery)
            ),
            unsupportedMessageSource
        )

        // combine emits nothing until all eleven flows have emitted at least once. After that, any
        // single table change re-emits the whole list built from each flow's latest value. flatMap
        // keeps argument order: with 2 system rows, 3 client text rows and every other flow empty,
        // the result is 5 items with the system ones first. flowOn runs the merging and row
        // mapping on the IO dispatcher, while the map below runs in the collector's context.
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

        // checkTimeMessage receives the whole flattened list on each emission, and its result is
        // what the collector gets.
        return combinedFlow.map {
            mapper.checkTimeMessage(it)
        }
    }

    override suspend fun process(input: Unit): Flow<List<ChatMessage>> {
        throw NullPointerException()
    }
}

// Each table's Room flow gives entity rows; these turn them into the chat's messages, through the
// row mappers the stores already have where there is one.

@Suppress("UNCHECKED_CAST")
private fun <E, M> Flow<*>.rows(toMessage: (E) -> M): Flow<List<M>> = map { (it as List<E>).map(toMessage) }

/**
 * Unlike rows, which maps a list element by element, via hands the downstream collector to mapper
 * and collects the Room rows into the collector it returns. That collector alone decides what is
 * emitted and when, and a new one is built each time the flow is collected.
 */
@Suppress("UNCHECKED_CAST")
private fun <E, M> Flow<*>.via(mapper: (FlowCollector<List<M>>) -> FlowCollector<List<E>>): Flow<List<M>> =
    flow { (this@via as Flow<List<E>>).collect(mapper(this)) }

/**
 * The system rows are handed, with their store, to TransformedMessageFlow, whose result is cast to
 * a flow of SystemMessage3 lists with no check at this point.
 */
@Suppress("UNCHECKED_CAST")
private fun SystemMessagesFlow(rows: Flow<*>, source: MessageDbWriter) =
    TransformedMessageFlow(rows, source) as Flow<List<SystemMessage3>>

/**
 * Client text rows go through via, so MessageMappingCollector, built around the downstream
 * collector and the store, emits the TextMessage lists.
 */
private fun ClientTextMessagesFlow(rows: Flow<*>, source: ClientTextMessageRepository) =
    rows.via<ClientTextMessageEntity, TextMessage> { MessageMappingCollector(it, source) }

private fun OperatorTextMessagesFlow(rows: Flow<*>, source: OperatorTextMessageRepository) =
    rows.rows<OperatorTextMessageEntity, OperatorTextEvent> {
        // Operator id, avatar URL and name are gathered into one Agent, and the remaining row
        // fields map one to one.
        OperatorTextEvent(it.id, it.dialogId, it.sendAt, it.isNew, it.status, Agent(it.operatorId, it.avatarUrl, it.operatorName), it.text)
    }

private fun ClientImageMessagesFlow(rows: Flow<*>, source: ClientImageMessageRepository) =
    rows.rows<ClientImageMessageEntity, ClientImageMessage> {
        // File URL, name and size form the Attachment. The raw progress goes through
        // Progress.validate before it is wrapped in Progress.
        ClientImageMessage(
            it.id, it.dialogId, it.sendAt, it.isNew, Attachment(it.fileUrl, it.fileName, it.fileSize), it.status,
            Progress(Progress.validate(it.progress))
        )
    }

private fun ClientFileMessagesFlow(rows: Flow<*>, source: ClientFileRepository) =
    rows.rows<ClientFileMessageEntity, FileItem> {
        // Uses the same Attachment as client images, but the validated progress is passed as it
        // is, without the Progress wrapper.
        FileItem(it.id, it.dialogId, it.sendAt, it.isNew, Attachment(it.fileUrl, it.fileName, it.fileSize), it.status, Progress.validate(it.progress))
    }

private fun OperatorImageMessagesFlow(rows: Flow<*>, source: OperatorImageMessageRepository) =
    rows.rows<OperatorImageMessageEntity, OperatorFileMessage> {
        // Operator image rows become OperatorFileMessage, with the operator fields in an Agent and
        // the file fields in an Attachment.
        OperatorFileMessage(
            it.id, it.dialogId, it.sendAt, it.isNew, it.status, Agent(it.operatorId, it.avatarUrl, it.operatorName),
            Attachment(it.fileUrl, it.fileName, it.fileSize), Progress.validate(it.progress)
        )
    }

private fun OperatorFileMessagesFlow(rows: Flow<*>, source: OperatorFileMessageRepository) =
    rows.rows<OperatorFileMessageEntity, FileMessage>(OperatorFileMessageRepository::toDomain)

private fun BotTextMessagesFlow(rows: Flow<*>, source: MessageDao) =
    rows.rows<BotTextMessageEntity, BotText> {
        // payloadId becomes the first field, and bot id, avatar and name form the Agent. The row's
        // index is kept, so the query's descending order can still be read from each BotText.
        BotText(it.payloadId, it.dialogId, it.sendAt, it.isNew, it.status, Agent(it.botId, it.avatarUrl, it.botName), it.index, it.text)
    }

private fun ButtonsFlow(rows: Flow<*>, source: PayloadStorage) =
    rows.via<ButtonEntity, BotButtons> { MessageListMapper(it, source) }

private fun UnsupportedMessagesFlow(rows: Flow<*>, source: ChatUserConfig) =
    rows.rows<UnsupportedEntity, UnsupportedChatItem> { UnsupportedChatItem(it.id, it.dialogId, it.sendAt) }
