/*
 * Saves a stored message again with a new isNew flag and status. The message is found through
 * commonMessageDao by text, and the ordinal of its messageType picks the DAO for that kind. The
 * record is copied with isNew = notify and the given status, then saved. If any lookup returns
 * null, the call ends without changes.
 */
package ru.telvolin.support_chat

class SubmitMessageJob(
    private val store: ChatRepository,
    private val text: String,
    private val notify: Boolean,
    private val session: MessageStatus,
) {
    suspend fun submit() {
        val enabled = notify
        // No common record for this text means there is nothing to update.
        val header = store.commonMessageDao.loadMessage(text)
            ?: return
        // Each message kind is reloaded from its own store and saved again with the new flag and status
        when (header.messageType.ordinal) {
            0 -> {
                val message = store.operatorTextMessageDao.findMessage(header.id)
                    ?: return
                val updated = message.copy(
                    isNew = enabled,
                    deliveryStatus = session,
                )
                store.operatorTextMessageDao.saveMessage(updated)
            }

            1 -> {
                val message = store.operatorImageMessageDao.findMessage(header.id)
                    ?: return
                // The image and file copies also reset progress to 0. The text, bot and survey
                // copies keep their own.
                val updated = message.copy(
                    isNew = enabled,
                    status = session,
                    progress = 0,
                )
                store.operatorImageMessageDao.saveMessage(updated)
            }

            2 -> {
                val message = store.operatorFileMessageDao.findById(header.id)
                    ?: return
                val updated = message.copy(
                    isNew = enabled,
                    status = session,
                    progress = 0,
                )
                store.operatorFileMessageDao.insertFile(updated)
            }

            // Bot text is written through ChatDao.insertMessageTransaction, which stores the
            // message entity together with a fresh CommonMessageEntity. That entity uses the DAO's
            // userKey and slaveId, the BOT_TEXT source and the message's sendAt.
            6 -> {
                val botMessage = store.botTextMessageDao.findMessage(header.id)
                    ?: return
                val updated = botMessage.copy(
                    isNew = enabled,
                    status = session,
                )
                (store.botTextMessageDao.dao as ChatDao)
                    .insertMessageTransaction(
                        store.botTextMessageDao.toEntity(updated),
                        CommonMessageEntity(
                            store.botTextMessageDao.userKey,
                            updated.id,
                            store.botTextMessageDao.slaveId,
                            MessageSource.BOT_TEXT,
                            updated.sendAt
                        )
                    )

                // When the flag is false, the button payload stored for this bot message is
                // deleted as well.
                if (!enabled) {
                    store.botButtonsMessageDao.deletePayload(botMessage.id)
                }
            }

            7 -> {
                val survey = store.surveyDao.getSurveyById(header.id)
                    ?: return
                val updated = survey.copy(
                    isNew = enabled,
                    status = session,
                )
                store.surveyDao.saveSurvey(updated)
            }

            // Ordinals 3, 4 and 5 are left unchanged on purpose; any ordinal without a branch
            // throws NoWhenBranchMatchedException.
            3, 4, 5 -> Unit

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
