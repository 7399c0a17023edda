package ru.telvolin.support_chat

// runs the chat DAO transaction for the user key and slave id of the current chat
class SaveChatLambda(
    private val owner: ChatRepository
) {
    suspend operator fun invoke() {
        // Reads the chat once, so key and id come from one object.
        val chat = owner.chat
        chat.chatDao.runInTransaction(chat.userKey, chat.slaveId)
    }
}
