package ru.telvolin.support_chat

/**
 * Reloads the message whose header is found by `text` and saves it again, with `notify` as its new
 * flag and `session` as its status.
 */
class SubmitMessageJob(
    private val store: ChatRepository,
    private val text: String,
    private val notify: Boolean,
    private val session: MessageStatus,
) {
    suspend fun submit() {
        val enabled = notify
        // If no header matches, the job ends without changing anything.
        val header = store.commonMessageDao.loadMessage(text)
            ?: return
        // Each message kind is reloaded from its own store and saved again with the new flag and status
        when (header.messageType.ordinal) {
            // Branches go by enum ordinal, so reordering the message type constants changes which
            // store each type is written to.
            0 -> {
                // A header whose message is missing from its own store is skipped silently, as in
                // every branch.
                val message = store.operatorTextMessageDao.findMessage(header.messageId)
                    ?: return
                val updated = message.copy(
                    isNew = enabled,
                    deliveryStatus = session,
                )
                (store.operatorTextMessageDao.dao as OperatorMessageDao)
                    .saveInTransaction(
                        store.operatorTextMessageDao.toEntity(updated),
                        MessageSourceInfo(
                            store.operatorTextMessageDao.userKey,
                            updated.messageId,
                            store.operatorTextMessageDao.slaveId,
                            MessageSource.OPERATOR_TEXT,
                            updated.sendAt
                        )
                    )
            }

            1 -> {
                val message = store.operatorImageMessageDao.findMessage(header.messageId)
                    ?: return
                // The image and file copies also reset relatedEventId to 0. The text, bot and
                // survey copies keep their own.
                val updated = message.copy(
                    isNew = enabled,
                    deliveryStatus = session,
                    relatedEventId = 0,
                )
                store.operatorImageMessageDao.saveMessage(updated)
            }

            2 -> {
                val message = store.operatorFileMessageDao.findById(header.messageId)
                    ?: return
                val updated = message.copy(
                    isNew = enabled,
                    deliveryStatus = session,
                    relatedEventId = 0,
                )
                store.operatorFileMessageDao.insertFile(updated)
            }

            6 -> {
                val botMessage = store.botTextMessageDao.findMessage(header.messageId)
                    ?: return
                val updated = botMessage.copy(
                    isNew = enabled,
                    deliveryStatus = session,
                )
                (store.botTextMessageDao.dao as ChatDao)
                    .insertMessageTransaction(
                        store.botTextMessageDao.toEntity(updated),
                        MessageSourceInfo(
                            store.botTextMessageDao.userKey,
                            updated.messageId,
                            store.botTextMessageDao.slaveId,
                            MessageSource.BOT_TEXT,
                            updated.sendAt
                        )
                    )

                // The bot's button payload is deleted only when the flag is cleared, and only
                // after the text message is saved.
                if (!enabled) {
                    store.botButtonsMessageDao.deletePayload(botMessage.messageId)
                }
            }

            7 -> {
                val survey = store.surveyDao.getSurveyById(header.messageId)
                    ?: return
                // The survey keeps the delivery status in its `status` field.
                val updated = survey.copy(
                    isNew = enabled,
                    status = session,
                )
                (store.surveyDao.dao as SurveyMessageDao).saveInTransaction(
                    entity = SurveyMessageEntity(
                        store.surveyDao.userKey,
                        updated.id,
                        store.surveyDao.slaveId,
                        updated.surveyId,
                        updated.title,
                        updated.questions,
                        updated.answers,
                        updated.result,
                        updated.sendAt,
                        updated.isNew,
                        updated.status,
                    ),
                    source = MessageSourceInfo(
                        store.surveyDao.userKey,
                        updated.id,
                        store.surveyDao.slaveId,
                        MessageSource.SURVEY,
                        updated.sendAt
                    )
                )
            }

            // Ordinals 3, 4 and 5 are left untouched. Any ordinal not listed throws.
            3, 4, 5 -> Unit

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
