/*
 * Stores an unsupported chat item as an UnsupportedEntity through insertWithDeletion, keyed by the
 * DAO holder's userGuid and userLabel.
 */
package ru.telvolin.support_chat

class InsertSurveyLambda(
    private val chatRepository: ChatRepository,
    private val item: UnsupportedChatItem
) {
    suspend operator fun invoke() {
        with(chatRepository.unsupportedDao) {
            dao.insertWithDeletion(UnsupportedEntity(userGuid, item.id, item.dialogId, userLabel, item.sendAt))
        }
    }

}
