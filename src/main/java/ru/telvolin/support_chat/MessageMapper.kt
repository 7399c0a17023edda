/*
 * Turns a list of chat history payloads from the network into the app's chat message models,
 * keeping the input order. mapPayloadsToMessages walks the payloads once. It picks a branch by
 * sender and then by message type, and appends zero, one or several models per payload to one
 * mutable list, which it returns. Times come from dateTimeHelper.parseIsoTimestamp, and the kind
 * of a file is decided by the extension of its original name. Payloads missing a required field
 * are dropped, mostly with a warning to the optional logger, while payloads of a type the branch
 * cannot render become UnsupportedChatItem placeholders.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.MessageTypeDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.QuestionTypeDto
import ru.telvolin.support_chat.data.network.dto.Sender
import ru.telvolin.support_chat.data.network.dto.SuggestionTypeDto
import ru.telvolin.support_chat.data.network.dto.isNotRead
import ru.telvolin.support_chat.data.network.dto.toFileInfo
import ru.telvolin.support_chat.data.network.dto.toMessageStatus
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Keeps no mutable state between calls, so one instance can map any number of history pages. With
 * chatLogger null, the same payloads are still skipped or replaced, only without warnings.
 */
class MessageMapper(
    private val dateTimeHelper: ChatDateTimeHelper,
    private val chatFileUtils: ChatFileUtils,
    private val chatLogger: ChatLogger?
) {

    /**
     * Returns a MutableList<ChatMessage>, and an empty input gives an empty list. Each
     * return@forEach ends only the current payload, so one bad entry never stops the rest from
     * mapping. Example: [client text, bot suggestion with two text suggestions, operator file with
     * null fileInfo] gives TextMessage, BotText, BotText, BotButtons.
     */
    fun mapPayloadsToMessages(payloads: List<PayloadDto>) = mutableListOf<ChatMessage>().apply {
        payloads.forEach { item ->
            val agent = item.agent?.let { agent ->
                Agent(
                    id = agent.id,
                    avatarUrl = agent.avatar,
                    name = agent.name
                )
            }
            // Any sender other than the four handled here falls to the final else and becomes a
            // placeholder.
            when (item.from) {
                Sender.CLIENT -> {
                    // Client items need a status for their delivery state. Without one the payload
                    // is dropped outright, not turned into a placeholder.
                    val status = item.status
                    if (status == null) {
                        chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: MessageStatus can't be null for SenderType.CLIENT")
                        return@forEach
                    }
                    when (item.type) {
                        // Client items always get false in the fourth argument, where operator and
                        // bot items get status.isNotRead(). A client text without text is kept as "".
                        MessageTypeDto.TEXT -> {
                            add(
                                TextMessage(
                                    item.id,
                                    null,
                                    dateTimeHelper.parseIsoTimestamp(item.sendAt),
                                    false,
                                    item.text.orEmpty(),
                                    status.toMessageStatus()
                                )
                            )
                        }

                        MessageTypeDto.FILE -> {
                            // A client file payload without fileInfo is dropped, since the name
                            // needed to classify it is missing.
                            val fileInfo = item.fileInfo
                            if (fileInfo == null) {
                                chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: FileInfo can't be null for MessageType.FILE")
                                return@forEach
                            }
                            // originalFilename is the only input to the extension checks below;
                            // nothing else in fileInfo is consulted.
                            val fileName = fileInfo.originalFilename
                            when {
                                // Document extensions are tested before image ones, so a name that
                                // matched both lists would become a FileItem.
                                ChatFileUtils.matchesExtension(fileName, DocumentFileTypes.extensions) -> {
                                    add(
                                        FileItem(
                                            item.id,
                                            null,
                                            dateTimeHelper.parseIsoTimestamp(item.sendAt),
                                            false,
                                            fileInfo.toFileInfo(),
                                            status.toMessageStatus(),
                                            Progress.INITIAL
                                        )
                                    )
                                }

                                ChatFileUtils.matchesExtension(fileName, ImageFileTypes.extensions) -> {
                                    add(
                                        ClientImageMessage(
                                            item.id,
                                            null,
                                            dateTimeHelper.parseIsoTimestamp(item.sendAt),
                                            false,
                                            fileInfo.toFileInfo(),
                                            status.toMessageStatus(),
                                            Progress(Progress.INITIAL)
                                        )
                                    )
                                }

                                else -> {
                                    // Unlike a missing fileInfo, an unknown extension still yields
                                    // an UnsupportedChatItem carrying the payload's id and time.
                                    chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: Unsupported file extension")
                                    add(
                                        UnsupportedChatItem(
                                            item.id,
                                            null,
                                            dateTimeHelper.parseIsoTimestamp(item.sendAt)
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            // Client payloads of any type other than TEXT or FILE end up here as
                            // placeholders.
                            chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: Client message can't be ${item.type} file type")
                            add(
                                UnsupportedChatItem(
                                    item.id,
                                    null,
                                    dateTimeHelper.parseIsoTimestamp(item.sendAt)
                                )
                            )
                        }
                    }
                }

                // Follows the client branch, but the unread flag comes from status.isNotRead() and
                // the agent is attached to each model.
                Sender.OPERATOR -> {
                    val status = item.status
                    if (status == null) {
                        chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: status can't be null for sender Operator")
                        return@forEach
                    }

                    when (item.type) {
                        MessageTypeDto.TEXT -> {
                            // A missing text becomes an empty string, so the event is still added
                            // rather than dropped.
                            val text = item.text.orEmpty()
                            add(
                                OperatorTextEvent(
                                    item.id,
                                    null,
                                    dateTimeHelper.parseIsoTimestamp(item.sendAt),
                                    status.isNotRead(),
                                    status.toMessageStatus(),
                                    agent,
                                    text
                                )
                            )
                        }

                        // As on the client side, a file payload without fileInfo is dropped, not
                        // replaced by a placeholder.
                        MessageTypeDto.FILE -> {
                            val fileInfo = item.fileInfo
                            if (fileInfo == null) {
                                chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: FileInfo can't be null for MessageType.FILE")
                                return@forEach
                            }
                            val fileName = fileInfo.originalFilename
                            when {
                                // Same test order as for clients: documents become FileMessage,
                                // images OperatorFileMessage, and any other name becomes a
                                // placeholder.
                                ChatFileUtils.matchesExtension(fileName, DocumentFileTypes.extensions) -> {
                                    add(
                                        FileMessage(
                                            item.id,
                                            null,
                                            dateTimeHelper.parseIsoTimestamp(item.sendAt),
                                            status.isNotRead(),
                                            status.toMessageStatus(),
                                            agent,
                                            fileInfo.toFileInfo(),
                                            Progress.INITIAL
                                        )
                                    )
                                }

                                ChatFileUtils.matchesExtension(fileName, ImageFileTypes.extensions) -> {
                                    add(
                                        OperatorFileMessage(
                                            item.id,
                                            null,
                                            dateTimeHelper.parseIsoTimestamp(item.sendAt),
                                            status.isNotRead(),
                                            status.toMessageStatus(),
                                            agent,
                                            fileInfo.toFileInfo(),
                                            Progress.INITIAL
                                        )
                                    )
                                }

                                else -> {
                                    chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: Unsupported file extension $fileName")
                                    add(
                                        UnsupportedChatItem(
                                            item.id,
                                            null,
                                            dateTimeHelper.parseIsoTimestamp(item.sendAt)
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: Client message can't be ${item.type} file type")
                            add(
                                UnsupportedChatItem(
                                    item.id,
                                    null,
                                    dateTimeHelper.parseIsoTimestamp(item.sendAt)
                                )
                            )
                        }
                    }
                }

                // Bot payloads must carry a status and be of type SUGGESTION. Failing either check
                // drops the payload rather than adding a placeholder.
                Sender.BOT -> {
                    val status = item.status
                    if (status == null) {
                        chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: status can't be null for sender Bot")
                        return@forEach
                    }

                    if (item.type != MessageTypeDto.SUGGESTION) {
                        chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: type can't be not SUGGESTION for sender Bot")
                        return@forEach
                    }

                    // Expands one suggestion payload into several items that share its id. Only
                    // TEXT suggestions become BotText, and index counts within those alone.
                    // Example: suggestions [TEXT a, BUTTON b, TEXT c, INLINEBUTTON d] at time 1000
                    // give BotText(index 0, a) and BotText(index 1, c) at 1000, then BotButtons
                    // with [b, d] at 1001.
                    buildList {
                        item.suggestions?.filter { it.type == SuggestionTypeDto.TEXT }
                            ?.forEachIndexed { index, suggestion ->
                                add(
                                    BotText(
                                        item.id,
                                        null,
                                        dateTimeHelper.parseIsoTimestamp(item.sendAt),
                                        status.isNotRead(),
                                        status.toMessageStatus(),
                                        agent,
                                        index,
                                        suggestion.text
                                    )
                                )
                            }
                        // BUTTON and INLINEBUTTON suggestions are merged into one list, and their
                        // type is not kept. If suggestions is null, buttons is null too.
                        val buttons =
                            item.suggestions?.filter { it.type == SuggestionTypeDto.BUTTON || it.type == SuggestionTypeDto.INLINEBUTTON }
                                ?.map { BotButtonData(it.text, it.link) }
                        // A BotButtons item is added for every accepted bot payload, even when
                        // buttons is null or empty.
                        add(
                            BotButtons(
                                item.id,
                                null,
                                // keeps the buttons right after the suggestion texts
                                dateTimeHelper.parseIsoTimestamp(item.sendAt) + 1,
                                false,
                                buttons
                            )
                        )
                    }.let { mapSuggestions ->
                        addAll(mapSuggestions)
                    }
                }

                // System payloads skip the upfront status check; only surveys require a status.
                Sender.SYSTEM -> {
                    when (item.type) {
                        MessageTypeDto.COMMAND -> {
                            val commandType = item.commandType
                            // A command without commandType is dropped silently, the one rejection
                            // path here with no log.
                            if (commandType != null) {
                                add(
                                    SystemMessage3(
                                        item.id, null, dateTimeHelper.parseIsoTimestamp(item.sendAt),
                                        false, commandType
                                    )
                                )
                            }
                        }

                        // Surveys check surveyInfo, then sendAt, then status, and the first
                        // missing one drops the payload with its own warning. Only this branch
                        // rejects a null sendAt; other branches hand sendAt to the parser
                        // unchecked.
                        MessageTypeDto.SURVEY -> {
                            val surveyInfo = item.surveyInfo
                            val status = item.status
                            if (surveyInfo == null) {
                                chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: surveyInfo can't be null for MessageType.SURVEY")
                                return@forEach
                            }
                            if (item.sendAt == null) {
                                chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: sendAt can't be null for MessageType.SURVEY")
                                return@forEach
                            }
                            if (status == null) {
                                chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: status can't be null for MessageType.SURVEY")
                                return@forEach
                            }
                            // Exhaustive over QuestionTypeDto with no else, so a new DTO value
                            // will not compile until it is mapped here.
                            val questionType = when (surveyInfo.questionType) {
                                QuestionTypeDto.NPS -> QuestionType.NPS
                                QuestionTypeDto.FCR -> QuestionType.FCR
                                QuestionTypeDto.MESSAGE -> QuestionType.MESSAGE
                            }
                            // Null answers stay null; otherwise each answer keeps its order as a
                            // value plus title.
                            val answers = surveyInfo.answers?.map { answer ->
                                AnswerOption(answer.value, answer.title)
                            }
                            add(
                                Survey2(
                                    item.id,
                                    dateTimeHelper.parseIsoTimestamp(item.sendAt),
                                    status.isNotRead(),
                                    status.toMessageStatus(),
                                    questionType,
                                    surveyInfo.question,
                                    answers,
                                    surveyInfo.dateEnd,
                                    surveyInfo.questionNumber,
                                    surveyInfo.questionQuantity
                                )
                            )
                        }

                        else -> {
                            // System payloads of any type other than COMMAND or SURVEY become
                            // placeholders.
                            chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: unknown Sender")
                            add(
                                UnsupportedChatItem(
                                    item.id,
                                    null,
                                    dateTimeHelper.parseIsoTimestamp(item.sendAt)
                                )
                            )
                        }
                    }
                }

                else -> {
                    chatLogger?.w(tag = "MapHistoryPayloadToMessage", message = "UnsupportedOperation: unknown SenderType")
                    add(
                        UnsupportedChatItem(
                            item.id,
                            null,
                            dateTimeHelper.parseIsoTimestamp(item.sendAt)
                        )
                    )
                }
            }
        }
    }
}
