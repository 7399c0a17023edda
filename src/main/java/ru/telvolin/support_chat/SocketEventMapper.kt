/*
 * Converts socket payload DTOs into chat domain events, with one method per kind of event. Each
 * mapper checks the payload fields its result needs. When one is missing, it logs a warning
 * through the optional logger and returns null instead of throwing, so callers must handle null.
 * Send times go through dateTimeHelper's ISO parser. A payload's read status becomes both an isNew
 * flag and a message status. The agent is copied only when the payload has one.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.QuestionTypeDto
import ru.telvolin.support_chat.data.network.dto.Sender
import ru.telvolin.support_chat.data.network.dto.isNotRead
import ru.telvolin.support_chat.data.network.dto.toFileInfo
import ru.telvolin.support_chat.data.network.dto.toMessageStatus
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class SocketEventMapper(
    val dateTimeHelper: ChatDateTimeHelper,
    val chatFileUtils: ChatFileUtils,
    val logger: ChatLogger?,
) {

    /**
     * Has no checks and cannot return null: only the id and parsed send time are kept, and the
     * second field stays null.
     */
    fun mapUnsupported(socketEventDto: PayloadDto) = Unsupported(
        UnsupportedChatItem(
            socketEventDto.id,
            null,
            dateTimeHelper.parseTimestampFromIso(socketEventDto.sendAt),
        )
    )

    /**
     * Returns null only when status is missing; a missing text becomes empty text rather than
     * null.
     */
    fun mapOperatorTextMessage(socketEventDto: PayloadDto): OperatorTextEvent? {
        val status = socketEventDto.status
        if (status == null) {
            logger?.w(
                message = "UnsupportedOperation: status can't be null for sender Operator",
                tag = "MapSocketEventToChatSocketEvent",
            )
            return null
        }
        // The second slot is the dialog id, as the order in EventCommandRunner's rebuild shows;
        // the payload gives none here, so it stays null.
        return OperatorTextEvent(
            socketEventDto.id,
            null,
            dateTimeHelper.parseTimestampFromIso(socketEventDto.sendAt),
            status.isNotRead(),
            status.toMessageStatus(),
            socketEventDto.agent?.let { Agent(it.id, it.avatar, it.name) },
            socketEventDto.text ?: "",
        )
    }

    /**
     * Checks fileInfo before status, so a payload missing both logs only the fileInfo warning and
     * returns null.
     */
    fun mapOperatorFileMessage(socketEventDto: PayloadDto): OperatorFileMessage? {
        if (socketEventDto.fileInfo == null) {
            logger?.w(
                message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                tag = "MapSocketEventToChatSocketEvent",
            )
            return null
        }
        val status = socketEventDto.status
        if (status == null) {
            logger?.w(
                message = "UnsupportedOperation: status can't be null for sender Operator",
                tag = "MapSocketEventToChatSocketEvent",
            )
            return null
        }
        // A freshly mapped file message always starts at Progress.INITIAL; progress events update
        // it afterwards by message id.
        return OperatorFileMessage(
            socketEventDto.id,
            null,
            dateTimeHelper.parseTimestampFromIso(socketEventDto.sendAt),
            status.isNotRead(),
            status.toMessageStatus(),
            socketEventDto.agent?.let { Agent(it.id, it.avatar, it.name) },
            socketEventDto.fileInfo.toFileInfo(),
            Progress.INITIAL,
        )
    }

    /**
     * Runs the same two checks and builds the same fields as mapOperatorFileMessage, but the
     * result is a FileMessage.
     */
    fun mapFileMessage(socketEventDto: PayloadDto): FileMessage? {
        if (socketEventDto.fileInfo == null) {
            logger?.w(
                message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                tag = "MapSocketEventToChatSocketEvent",
            )
            return null
        }
        val status = socketEventDto.status
        if (status == null) {
            logger?.w(
                message = "UnsupportedOperation: status can't be null for sender Operator",
                tag = "MapSocketEventToChatSocketEvent",
            )
            return null
        }
        return FileMessage(
            socketEventDto.id,
            null,
            dateTimeHelper.parseTimestampFromIso(socketEventDto.sendAt),
            status.isNotRead(),
            status.toMessageStatus(),
            socketEventDto.agent?.let { Agent(it.id, it.avatar, it.name) },
            socketEventDto.fileInfo.toFileInfo(),
            Progress.INITIAL,
        )
    }

    /**
     * Runs four checks in order: the sender must be SYSTEM, then surveyInfo, sendAt and status
     * must each be present, and the first failure logs a warning and returns null. For example, a
     * SYSTEM payload with surveyInfo but no sendAt stops at the third check, and its status is
     * never read.
     */
    fun mapSurvey(socketEventDto: PayloadDto): SurveyMessage? {
        if (socketEventDto.from != Sender.SYSTEM) {
            logger?.w(
                message = "UnsupportedOperation: Survey can't be not from System",
                tag = "MapSocketEventToChatSocketEvent",
            )
            return null
        }
        if (socketEventDto.surveyInfo == null) {
            logger?.w(
                message = "UnsupportedOperation: surveyInfo can't be null for MessageType.SURVEY",
                tag = "MapSocketEventToChatSocketEvent",
            )
            return null
        }
        if (socketEventDto.sendAt == null) {
            logger?.w(
                message = "UnsupportedOperation: sendAt can't be null for MessageType.SURVEY",
                tag = "MapSocketEventToChatSocketEvent",
            )
            return null
        }
        val status = socketEventDto.status
        if (status == null) {
            logger?.w(
                message = "UnsupportedOperation: status can't be null for Survey",
                tag = "MapSocketEventToChatSocketEvent",
            )
            return null
        }
        // answers stays null when the payload has none; otherwise each answer keeps its value and
        // title. Unlike the other mappers, this one gives the parser a sendAt that is already
        // known to be present.
        return SurveyMessage(
            Survey2(
                id = socketEventDto.id,
                sendAt = dateTimeHelper.parseTimestampFromIso(socketEventDto.sendAt),
                isNew = status.isNotRead(),
                status = status.toMessageStatus(),
                questionType = when (socketEventDto.surveyInfo.questionType) {
                    // The when is used as a value and lists every QuestionTypeDto case with no
                    // else, so any new enum value stops this file from compiling until it is
                    // mapped.
                    QuestionTypeDto.NPS -> QuestionType.NPS
                    QuestionTypeDto.FCR -> QuestionType.FCR
                    QuestionTypeDto.MESSAGE -> QuestionType.MESSAGE
                },
                question = socketEventDto.surveyInfo.question,
                answers = socketEventDto.surveyInfo.answers?.map { answer ->  AnswerOption(answer.value, answer.title) },
                dateEnd = socketEventDto.surveyInfo.dateEnd,
                questionNumber = socketEventDto.surveyInfo.questionNumber,
                questionQuantity = socketEventDto.surveyInfo.questionQuantity
            )
        )
    }
}
